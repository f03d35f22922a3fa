/*
 * Stands in for part of the Firestore client's bundled protobuf runtime: the reader a message's
 * dispatcher parses from, over protobuf-javalite's CodedInputStream.
 */
package com.google.android.gms.internal;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import java.io.IOException;

public final class zzffb {
    final CodedInputStream in;

    zzffb(CodedInputStream in) {
        this.in = in;
    }

    /**
     * The next tag, or 0 at the end of the input or of the current limit.
     */
    public int zzcvt() throws IOException {
        return this.in.readTag();
    }

    public String zzcwa() throws IOException {
        return this.in.readStringRequireUtf8();
    }

    /**
     * Empty bytes come back as the very zzfes.zzpfg, which the merges test by identity.
     */
    public zzfes zzcwb() throws IOException {
        ByteString bytes = this.in.readBytes();
        return bytes.isEmpty() ? zzfes.zzpfg : new zzfes(bytes);
    }

    /**
     * An embedded message, parsed through the parser of its default instance.
     */
    @SuppressWarnings("unchecked")
    public <T extends zzffu<T, ?>> T zza(T defaultInstance, zzffm extensionRegistry) throws IOException {
        int oldLimit = this.in.pushLimit(this.in.readRawVarint32());
        zzfhk<T> parser = (zzfhk<T>) defaultInstance.zza(zzg.zzphl, null, null);
        T message = parser.parsePartialFrom(this, extensionRegistry);
        this.in.checkLastTagWas(0);
        this.in.popLimit(oldLimit);
        return message;
    }

    public int zzcvw() throws IOException {
        return this.in.readInt32();
    }

    public int zzcwd() throws IOException {
        return this.in.readEnum();
    }

    public int zzcwi() throws IOException {
        return this.in.readRawVarint32();
    }

    /**
     * Limits reading to the next byteLimit bytes and returns the limit to restore with zzkt.
     */
    public int zzks(int byteLimit) throws IOException {
        return this.in.pushLimit(byteLimit);
    }

    public void zzkt(int oldLimit) {
        this.in.popLimit(oldLimit);
    }

    public int zzcwk() {
        return this.in.getBytesUntilLimit();
    }
}
