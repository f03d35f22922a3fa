/*
 * Stands in for part of the Firestore client's bundled protobuf runtime: the document message, with
 * only the members the protocol classes call.
 */
package com.google.android.gms.internal;

public final class zzeyx extends UnknownFieldsMessage<zzeyx, zzeyx.zza> implements zzfhg {
    private static final zzeyx DEFAULT_INSTANCE = new zzeyx();

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static final class zza extends zzffu.zza<zzeyx, zzeyx.zza> implements zzfhg {
        private zza() {
            super(DEFAULT_INSTANCE);
        }
    }

    private zzeyx() {
    }

    public static zzeyx zzcnz() {
        return DEFAULT_INSTANCE;
    }

    @Override
    zzeyx newMessage() {
        return new zzeyx();
    }

    @Override
    zza newBuilder() {
        return new zza();
    }
}
