/*
 * Stands in for part of the Firestore client's bundled protobuf runtime: the visitor a message's
 * dispatcher hands each of its fields to, with the other message's value, when it merges that
 * message in (code zzg.zzphf). The scalar forms take whether each side is set.
 */
package com.google.android.gms.internal;

public interface zzh {
    int zza(boolean thisSet, int thisValue, boolean otherSet, int otherValue);

    String zza(boolean thisSet, String thisValue, boolean otherSet, String otherValue);

    zzfes zza(boolean thisSet, zzfes thisValue, boolean otherSet, zzfes otherValue);

    /**
     * A message field; null where it is not set.
     */
    <T extends zzfhg> T zza(T thisValue, T otherValue);

    <T> zzfgd<T> zza(zzfgd<T> thisValue, zzfgd<T> otherValue);

    zzfgc zza(zzfgc thisValue, zzfgc otherValue);

    /**
     * A one-of whose other side holds a message; thisInCase tells whether this side holds one too.
     */
    Object zzg(boolean thisInCase, Object thisValue, Object otherValue);

    /**
     * A one-of whose other side holds a string.
     */
    Object zze(boolean thisInCase, Object thisValue, Object otherValue);

    /**
     * A one-of that the other side does not set.
     */
    void zzdf(boolean thisInCase);
}
