/*
 * Stands in for part of the Firestore client's bundled protobuf runtime: the writer a message
 * writes itself to, over protobuf-javalite's CodedOutputStream, and the matching sizes.
 */
package com.google.android.gms.internal;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;
import java.io.IOException;

public final class zzffg {
    final CodedOutputStream out;

    zzffg(CodedOutputStream out) {
        this.out = out;
    }

    public void zza(int field, zzffu<?, ?> message) throws IOException {
        this.out.writeTag(field, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        this.out.writeUInt32NoTag(message.zzho());
        message.zza(this);
    }

    public void zza(int field, zzfes bytes) throws IOException {
        this.out.writeBytes(field, bytes.bytes);
    }

    public void zzn(int field, String value) throws IOException {
        this.out.writeString(field, value);
    }

    /**
     * A raw varint, such as a tag or a length.
     */
    public void zzld(int value) throws IOException {
        this.out.writeUInt32NoTag(value);
    }

    /**
     * An int32 value without its tag, as in a packed list.
     */
    public void zzlc(int value) throws IOException {
        this.out.writeInt32NoTag(value);
    }

    public void zzaa(int field, int value) throws IOException {
        this.out.writeEnum(field, value);
    }

    public static int zzc(int field, zzffu<?, ?> message) {
        int size = message.zzho();
        return CodedOutputStream.computeTagSize(field) + CodedOutputStream.computeUInt32SizeNoTag(size) + size;
    }

    public static int zzc(int field, zzfes bytes) {
        return CodedOutputStream.computeBytesSize(field, bytes.bytes);
    }

    public static int zzo(int field, String value) {
        return CodedOutputStream.computeStringSize(field, value);
    }

    /**
     * The size of an int32 value without its tag.
     */
    public static int zzlh(int value) {
        return CodedOutputStream.computeInt32SizeNoTag(value);
    }

    public static int zzag(int field, int value) {
        return CodedOutputStream.computeEnumSize(field, value);
    }
}
