/*
 * Stands in for part of the Firestore client's bundled protobuf runtime: zzfaz's switch map from a
 * zzg code to its dispatcher's case label.
 */
package com.google.android.gms.internal;

final class zzfba {
    static final int[] zzbbi = zzg.switchMap();
}
