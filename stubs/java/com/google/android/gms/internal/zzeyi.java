/*
 * Stands in for part of the Firestore client's bundled protobuf runtime: zzeyh's switch map from a
 * zzg code to its dispatcher's case label.
 */
package com.google.android.gms.internal;

final class zzeyi {
    static final int[] zzbbi = zzg.switchMap();

    /**
     * From the ordinal of zzeyh.zzb to the case label of zzeyh's one-of merge.
     */
    static final int[] $SwitchMap$com$google$android$gms$internal$zzeyh$zzb = new int[zzeyh.zzb.values().length];

    static {
        $SwitchMap$com$google$android$gms$internal$zzeyh$zzb[zzeyh.zzb.FOUND.ordinal()] = 1;
        $SwitchMap$com$google$android$gms$internal$zzeyh$zzb[zzeyh.zzb.MISSING.ordinal()] = 2;
        $SwitchMap$com$google$android$gms$internal$zzeyh$zzb[zzeyh.zzb.RESULT_NOT_SET.ordinal()] = 3;
    }
}
