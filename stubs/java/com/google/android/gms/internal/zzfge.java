/*
 * Stands in for part of the Firestore client's bundled protobuf runtime: the error of a parse.
 */
package com.google.android.gms.internal;

import java.io.IOException;

public final class zzfge extends IOException {
    public zzfge(String message) {
        super(message);
    }

    /**
     * Returns this error, raised while reading the given, partly filled, message.
     */
    public zzfge zzi(zzfhg unfinishedMessage) {
        return this;
    }
}
