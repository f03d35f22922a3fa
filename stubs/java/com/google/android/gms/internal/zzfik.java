/*
 * Stands in for part of the Firestore client's bundled protobuf runtime: the timestamp message, with
 * only the members the protocol classes call.
 */
package com.google.android.gms.internal;

public final class zzfik extends UnknownFieldsMessage<zzfik, zzfik.zza> implements zzfhg {
    private static final zzfik DEFAULT_INSTANCE = new zzfik();

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static final class zza extends zzffu.zza<zzfik, zzfik.zza> implements zzfhg {
        private zza() {
            super(DEFAULT_INSTANCE);
        }
    }

    private zzfik() {
    }

    public static zzfik zzczr() {
        return DEFAULT_INSTANCE;
    }

    @Override
    zzfik newMessage() {
        return new zzfik();
    }

    @Override
    zza newBuilder() {
        return new zza();
    }
}
