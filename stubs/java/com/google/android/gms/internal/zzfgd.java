/*
 * Stands in for part of the Firestore client's bundled protobuf runtime: the list behind a
 * repeated field. It can be changed until zzbiy makes it immutable; a message that must change an
 * immutable list replaces it by a mutable copy from zzly.
 */
package com.google.android.gms.internal;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.RandomAccess;

public class zzfgd<E> extends AbstractList<E> implements RandomAccess {
    private static final zzfgd<Object> EMPTY = new zzfgd<>(new ArrayList<>(0));

    static {
        EMPTY.zzbiy();
    }

    private final ArrayList<E> items;
    private boolean mutable = true;

    zzfgd(ArrayList<E> items) {
        this.items = items;
    }

    /**
     * The shared empty immutable list.
     */
    @SuppressWarnings("unchecked")
    static <E> zzfgd<E> empty() {
        return (zzfgd<E>) EMPTY;
    }

    @Override
    public E get(int index) {
        return this.items.get(index);
    }

    @Override
    public int size() {
        return this.items.size();
    }

    @Override
    public void add(int index, E element) {
        if (!this.mutable) {
            throw new UnsupportedOperationException("the list is immutable");
        }
        this.items.add(index, element);
        this.modCount++;
    }

    public boolean zzcvi() {
        return this.mutable;
    }

    /**
     * A mutable copy with room for capacity items.
     */
    public zzfgd<E> zzly(int capacity) {
        return new zzfgd<>(copy(capacity));
    }

    public void zzbiy() {
        this.mutable = false;
    }

    final ArrayList<E> copy(int capacity) {
        ArrayList<E> copy = new ArrayList<>(Math.max(capacity, this.items.size()));
        copy.addAll(this.items);
        return copy;
    }
}
