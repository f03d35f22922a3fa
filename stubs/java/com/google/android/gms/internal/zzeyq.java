/*
 * Stands in for part of the Firestore client's bundled protobuf runtime: zzeyp's switch map from a
 * zzg code to its dispatcher's case label.
 */
package com.google.android.gms.internal;

final class zzeyq {
    static final int[] zzbbi = zzg.switchMap();
}
