/*
 * Stands in for part of the Firestore client's bundled protobuf runtime: an enum with wire numbers.
 */
package com.google.android.gms.internal;

public interface zzfga {
    int zzhq();
}
