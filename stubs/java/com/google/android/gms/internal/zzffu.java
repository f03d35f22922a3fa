/*
 * Stands in for part of the Firestore client's bundled protobuf runtime: the base of every
 * message. A message keeps the fields it does not know in zzpgr and caches its size in zzpgs; its
 * dispatcher zza(int, Object, Object) does the lifecycle work named by the zzg codes. The wire
 * format itself is protobuf-javalite's. parseFrom and toByteArray are the way in and out.
 */
package com.google.android.gms.internal;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import java.io.IOException;

public abstract class zzffu<M extends zzffu<M, B>, B extends zzffu.zza<M, B>> implements zzfhg {
    protected UnknownFields zzpgr = new UnknownFields(ByteString.EMPTY);
    /**
     * The serialized size, -1 until zzho has computed it.
     */
    protected int zzpgs = -1;

    protected abstract Object zza(int method, Object firstArg, Object secondArg);

    public abstract void zza(zzffg output) throws IOException;

    public abstract int zzho();

    /**
     * Keeps a field this message does not know, tag included, in zzpgr; false at an end-group tag.
     */
    protected boolean zza(int tag, zzffb input) throws IOException {
        return this.zzpgr.read(tag, input);
    }

    protected static zzfgc zzcxn() {
        return zzfgc.EMPTY;
    }

    protected static <E> zzfgd<E> zzcxo() {
        return zzfgd.empty();
    }

    /**
     * Parses one message from the whole of bytes through the parser of defaultInstance.
     */
    @SuppressWarnings("unchecked")
    public static <M extends zzffu<M, ?>> M parseFrom(M defaultInstance, byte[] bytes) throws zzfge {
        zzffb input = new zzffb(CodedInputStream.newInstance(bytes));
        zzfhk<M> parser = (zzfhk<M>) defaultInstance.zza(zzg.zzphl, null, null);
        M message = parser.parsePartialFrom(input, new zzffm());
        try {
            input.in.checkLastTagWas(0);
        } catch (InvalidProtocolBufferException e) {
            throw new zzfge(e.getMessage()).zzi(message);
        }
        return message;
    }

    public final byte[] toByteArray() {
        byte[] bytes = new byte[zzho()];
        CodedOutputStream output = CodedOutputStream.newInstance(bytes);
        try {
            zza(new zzffg(output));
        } catch (IOException e) {
            throw new IllegalStateException("writing to a byte array failed", e);
        }
        output.checkNoSpaceLeft();
        return bytes;
    }

    final void makeImmutable() {
        zza(zzg.zzphh, null, null);
        this.zzpgr.zzbiy();
    }

    /**
     * The whole of a parse for a message whose fields are all kept as unknown fields.
     */
    final void mergeUnknownFields(zzffb input) {
        try {
            int tag = input.zzcvt();
            while (tag != 0 && zza(tag, input)) {
                tag = input.zzcvt();
            }
        } catch (IOException e) {
            throw new RuntimeException(new zzfge(e.getMessage()).zzi(this));
        }
    }

    /**
     * The fields a message did not know, as the bytes they were read from.
     */
    public static final class UnknownFields {
        ByteString bytes;
        private boolean mutable = true;

        UnknownFields(ByteString bytes) {
            this.bytes = bytes;
        }

        /**
         * Appends the field that tag starts, tag included; false at an end-group tag.
         */
        @SuppressWarnings("deprecation") // the skipField that copies what it skips
        boolean read(int tag, zzffb input) throws IOException {
            if (!this.mutable) {
                throw new UnsupportedOperationException("the unknown fields are immutable");
            }
            ByteString.Output field = ByteString.newOutput();
            CodedOutputStream output = CodedOutputStream.newInstance(field);
            boolean more = input.in.skipField(tag, output);
            output.flush();
            this.bytes = this.bytes.concat(field.toByteString());
            return more;
        }

        public void zzbiy() {
            this.mutable = false;
        }

        public void zza(zzffg output) throws IOException {
            output.out.writeRawBytes(this.bytes);
        }

        public int zzho() {
            return this.bytes.size();
        }
    }

    public abstract static class zza<M extends zzffu<M, B>, B extends zza<M, B>> implements zzfhg {
        protected M zzpgv;
        private boolean built;

        @SuppressWarnings("unchecked")
        protected zza(M defaultInstance) {
            this.zzpgv = (M) defaultInstance.zza(zzg.zzphi, null, null);
        }

        /**
         * Replaces a message already handed out by zzcxs with a copy, so that it is never changed.
         */
        @SuppressWarnings("unchecked")
        protected final void zzcxr() {
            if (this.built) {
                M copy = (M) this.zzpgv.zza(zzg.zzphi, null, null);
                merge(copy, this.zzpgv);
                this.zzpgv = copy;
                this.built = false;
            }
        }

        @SuppressWarnings("unchecked")
        public final B zza(M other) {
            zzcxr();
            merge(this.zzpgv, other);
            return (B) this;
        }

        public final M zzcxs() {
            if (!this.built) {
                this.zzpgv.makeImmutable();
                this.built = true;
            }
            return this.zzpgv;
        }

        private static <M extends zzffu<M, ?>> void merge(M target, M other) {
            target.zza(zzg.zzphf, zzf.zzphb, other);
            target.zzpgr = zzf.zzphb.zza(target.zzpgr, other.zzpgr);
        }
    }

    public static final class zzb<T extends zzffu<T, ?>> implements zzfhk<T> {
        private final T defaultInstance;

        public zzb(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }

        @Override
        @SuppressWarnings("unchecked")
        public T parsePartialFrom(zzffb input, zzffm extensionRegistry) throws zzfge {
            T message = (T) this.defaultInstance.zza(zzg.zzphi, null, null);
            try {
                message.zza(zzg.zzphg, input, extensionRegistry);
            } catch (RuntimeException e) {
                // the dispatcher wraps its parse error, tied to the partly read message
                if (e.getCause() instanceof zzfge) {
                    throw (zzfge) e.getCause();
                }
                throw e;
            }
            message.makeImmutable();
            return message;
        }
    }
}
