/*
 * Stands in for part of the Firestore client's bundled protobuf runtime: zzeyn's switch map from a
 * zzg code to its dispatcher's case label.
 */
package com.google.android.gms.internal;

final class zzeyo {
    static final int[] zzbbi = zzg.switchMap();
}
