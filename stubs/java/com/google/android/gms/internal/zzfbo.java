/*
 * Stands in for part of the Firestore client's bundled protobuf runtime: the write result message, with
 * only the members the protocol classes call.
 */
package com.google.android.gms.internal;

public final class zzfbo extends UnknownFieldsMessage<zzfbo, zzfbo.zza> implements zzfhg {
    private static final zzfbo DEFAULT_INSTANCE = new zzfbo();

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static final class zza extends zzffu.zza<zzfbo, zzfbo.zza> implements zzfhg {
        private zza() {
            super(DEFAULT_INSTANCE);
        }
    }

    private zzfbo() {
    }

    public static zzfbo zzcuk() {
        return DEFAULT_INSTANCE;
    }

    @Override
    zzfbo newMessage() {
        return new zzfbo();
    }

    @Override
    zza newBuilder() {
        return new zza();
    }
}
