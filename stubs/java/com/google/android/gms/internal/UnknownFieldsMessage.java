/*
 * Stands in for part of the Firestore client's bundled protobuf runtime: the base of the messages
 * whose fields are not modelled (zzeyx, zzfik, zzfbi, zzfbo, zzfkg). Their content travels as
 * unknown fields, so a parsed message is written back byte for byte.
 */
package com.google.android.gms.internal;

import java.io.IOException;

abstract class UnknownFieldsMessage<M extends UnknownFieldsMessage<M, B>, B extends zzffu.zza<M, B>> extends zzffu<M, B> {

    abstract M newMessage();

    abstract B newBuilder();

    @Override
    @SuppressWarnings("unchecked")
    protected Object zza(int method, Object firstArg, Object secondArg) {
        switch (method) {
            case zzg.zzphi:
                return newMessage();
            case zzg.zzphj:
                return newBuilder();
            case zzg.zzphg:
                mergeUnknownFields((zzffb) firstArg);
                return null;
            case zzg.zzphl:
                return new zzffu.zzb<>((M) this);
            case zzg.zzphh:
            case zzg.zzphf:
                // no field of its own to make immutable or to merge
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public void zza(zzffg output) throws IOException {
        this.zzpgr.zza(output);
    }

    @Override
    public int zzho() {
        return this.zzpgr.zzho();
    }
}
