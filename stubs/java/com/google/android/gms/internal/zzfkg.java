/*
 * Stands in for part of the Firestore client's bundled protobuf runtime: the status message, with
 * only the members the protocol classes call.
 */
package com.google.android.gms.internal;

public final class zzfkg extends UnknownFieldsMessage<zzfkg, zzfkg.zza> implements zzfhg {
    private static final zzfkg DEFAULT_INSTANCE = new zzfkg();

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static final class zza extends zzffu.zza<zzfkg, zzfkg.zza> implements zzfhg {
        private zza() {
            super(DEFAULT_INSTANCE);
        }
    }

    private zzfkg() {
    }

    public static zzfkg zzdap() {
        return DEFAULT_INSTANCE;
    }

    @Override
    zzfkg newMessage() {
        return new zzfkg();
    }

    @Override
    zza newBuilder() {
        return new zza();
    }
}
