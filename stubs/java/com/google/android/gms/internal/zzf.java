/*
 * Stands in for part of the Firestore client's bundled protobuf runtime: the visitor that merges
 * another message into this one. Where the other side is set it wins, lists are joined with this
 * side's items first, and messages set on both sides are merged field by field.
 */
package com.google.android.gms.internal;

public final class zzf implements zzh {
    public static final zzf zzphb = new zzf();

    private zzf() {
    }

    @Override
    public int zza(boolean thisSet, int thisValue, boolean otherSet, int otherValue) {
        return otherSet ? otherValue : thisValue;
    }

    @Override
    public String zza(boolean thisSet, String thisValue, boolean otherSet, String otherValue) {
        return otherSet ? otherValue : thisValue;
    }

    @Override
    public zzfes zza(boolean thisSet, zzfes thisValue, boolean otherSet, zzfes otherValue) {
        return otherSet ? otherValue : thisValue;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T extends zzfhg> T zza(T thisValue, T otherValue) {
        if (thisValue == null || otherValue == null) {
            return thisValue != null ? thisValue : otherValue;
        }
        zzffu.zza builder = (zzffu.zza) ((zzffu) thisValue).zza(zzg.zzphj, null, null);
        builder.zza((zzffu) thisValue);
        builder.zza((zzffu) otherValue);
        return (T) builder.zzcxs();
    }

    @Override
    public <T> zzfgd<T> zza(zzfgd<T> thisValue, zzfgd<T> otherValue) {
        if (otherValue.isEmpty()) {
            return thisValue;
        }
        zzfgd<T> joined = thisValue.zzcvi() ? thisValue : thisValue.zzly(thisValue.size() + otherValue.size());
        joined.addAll(otherValue);
        return joined;
    }

    @Override
    public zzfgc zza(zzfgc thisValue, zzfgc otherValue) {
        if (otherValue.isEmpty()) {
            return thisValue;
        }
        zzfgc joined = thisValue.zzcvi() ? thisValue : thisValue.zzlu(thisValue.size() + otherValue.size());
        joined.addAll(otherValue);
        return joined;
    }

    @Override
    public Object zzg(boolean thisInCase, Object thisValue, Object otherValue) {
        return thisInCase ? zza((zzfhg) thisValue, (zzfhg) otherValue) : otherValue;
    }

    @Override
    public Object zze(boolean thisInCase, Object thisValue, Object otherValue) {
        return otherValue;
    }

    @Override
    public void zzdf(boolean thisInCase) {
    }

    zzffu.UnknownFields zza(zzffu.UnknownFields thisValue, zzffu.UnknownFields otherValue) {
        return new zzffu.UnknownFields(thisValue.bytes.concat(otherValue.bytes));
    }
}
