/*
 * Stands in for part of the Firestore client's bundled protobuf runtime: the codes a message's
 * dispatcher zza(int, Object, Object) is called with, and the table that the switch-map classes
 * (zzeyi, zzeyo, ...) copy to turn a code into the dispatcher's case label.
 */
package com.google.android.gms.internal;

final class zzg {
    static final int zzphe = 1; // is it initialized
    static final int zzphf = 2; // visit: merge another message in
    static final int zzphg = 3; // merge from a stream
    static final int zzphh = 4; // make immutable
    static final int zzphi = 5; // new instance
    static final int zzphj = 6; // new builder
    static final int zzphk = 7; // default instance
    static final int zzphl = 8; // parser
    static final int zzphm = 9; // memoized is-initialized
    static final int zzphn = 10; // set the memoized is-initialized

    private zzg() {
    }

    /**
     * Indexed by code - 1; the labels 1 to 10 are the dispatchers' case labels, in their order.
     */
    static int[] switchMap() {
        int[] labels = new int[10];
        labels[zzphi - 1] = 1;
        labels[zzphe - 1] = 2;
        labels[zzphh - 1] = 3;
        labels[zzphj - 1] = 4;
        labels[zzphf - 1] = 5;
        labels[zzphg - 1] = 6;
        labels[zzphk - 1] = 7;
        labels[zzphl - 1] = 8;
        labels[zzphm - 1] = 9;
        labels[zzphn - 1] = 10;
        return labels;
    }
}
