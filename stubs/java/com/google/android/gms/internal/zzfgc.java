/*
 * Stands in for part of the Firestore client's bundled protobuf runtime: the list behind a repeated
 * int32 field, a zzfgd of Integer with int access.
 */
package com.google.android.gms.internal;

import java.util.ArrayList;

public final class zzfgc extends zzfgd<Integer> {
    static final zzfgc EMPTY = new zzfgc(new ArrayList<>(0));

    static {
        EMPTY.zzbiy();
    }

    private zzfgc(ArrayList<Integer> items) {
        super(items);
    }

    public int getInt(int index) {
        return get(index);
    }

    public void zzlv(int value) {
        add(value);
    }

    /**
     * A mutable copy with room for capacity values.
     */
    public zzfgc zzlu(int capacity) {
        return new zzfgc(copy(capacity));
    }
}
