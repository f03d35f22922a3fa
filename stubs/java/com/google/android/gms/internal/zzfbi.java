/*
 * Stands in for part of the Firestore client's bundled protobuf runtime: the write message, with
 * only the members the protocol classes call.
 */
package com.google.android.gms.internal;

public final class zzfbi extends UnknownFieldsMessage<zzfbi, zzfbi.zza> implements zzfhg {
    private static final zzfbi DEFAULT_INSTANCE = new zzfbi();

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static final class zza extends zzffu.zza<zzfbi, zzfbi.zza> implements zzfhg {
        private zza() {
            super(DEFAULT_INSTANCE);
        }
    }

    private zzfbi() {
    }

    public static zzfbi zzcuc() {
        return DEFAULT_INSTANCE;
    }

    @Override
    zzfbi newMessage() {
        return new zzfbi();
    }

    @Override
    zza newBuilder() {
        return new zza();
    }
}
