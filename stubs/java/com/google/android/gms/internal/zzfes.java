/*
 * Stands in for part of the Firestore client's bundled protobuf runtime: an immutable byte string,
 * over protobuf-javalite's ByteString.
 */
package com.google.android.gms.internal;

import com.google.protobuf.ByteString;

public final class zzfes {
    /**
     * The empty value; a bytes field holding this very object counts as not set.
     */
    public static final zzfes zzpfg = new zzfes(ByteString.EMPTY);

    final ByteString bytes;

    zzfes(ByteString bytes) {
        this.bytes = bytes;
    }

    public boolean isEmpty() {
        return this.bytes.isEmpty();
    }
}
