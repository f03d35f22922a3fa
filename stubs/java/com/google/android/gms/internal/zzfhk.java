/*
 * Stands in for part of the Firestore client's bundled protobuf runtime: a message parser.
 */
package com.google.android.gms.internal;

public interface zzfhk<M> {
    /**
     * Reads one message, up to the end of the input, the current limit or an end-group tag.
     */
    M parsePartialFrom(zzffb input, zzffm extensionRegistry) throws zzfge;
}
