/*
 * Holds one protobuf message with a change type, an int list, a target, a byte payload and a
 * child, and converts it to and from the wire format. zzho computes and caches the encoded size
 * and records the byte length of the packed int list, which zza(zzffg) then writes as a length
 * prefix, so serialisation calls zzho first. The zza(int, Object, Object) dispatcher creates
 * instances and builders, merges two messages through a visitor, parses fields by tag and lazily
 * builds a shared parser. A static block prepares the shared default instance that getters fall
 * back to for absent message fields.
 */
package com.google.android.gms.internal;

import java.io.IOException;
import java.util.List;

public final class zzfaz extends zzffu<zzfaz, zzfaz.zza> implements zzfhg {
    private static final zzfaz DEFAULT_INSTANCE;
    private static volatile zzfhk<zzfaz> PARSER;
    private int bitField0;
    private zzfik child;
    private int changeTypeValue;
    /**
     * Byte length of the packed values, without tag or length prefix; stays -1 until zzho has run.
     */
    private int memoizedValuesSize = -1;
    private zzfgc values = zzcxn();
    private zzfkg target;
    /**
     * Starts as the shared empty constant, which the merge in zza(int, ...) detects by identity to
     * decide whether a payload was set.
     */
    private zzfes payload = zzfes.zzpfg;

    private zzfaz() {
    }

    public enum zzb implements zzfga {
        NO_CHANGE(0),
        ADD(1),
        REMOVE(2),
        CURRENT(3),
        RESET(4),
        /**
         * Stands for numbers with no named constant; forNumber never returns it, and getChangeType
         * substitutes it for a null result.
         */
        UNRECOGNIZED(-1);

        private static final zzfgb<zzb> internalValueMap;
        private final int value;

        static {
            internalValueMap = new zzfbb();
        }

        zzb(int value) {
            this.value = value;
        }

        /**
         * Returns null for any number outside 0 to 4, including -1.
         */
        public static zzb forNumber(int value) {
            switch (value) {
                case 0:
                    return NO_CHANGE;
                case 1:
                    return ADD;
                case 2:
                    return REMOVE;
                case 3:
                    return CURRENT;
                case 4:
                    return RESET;
                default:
                    return null;
            }
        }

        @Override
        public final int zzhq() {
            // UNRECOGNIZED carries no real wire number, so asking for one is refused instead of
            // returning -1.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }
    }

    public static final class zza extends zzffu.zza<zzfaz, zzfaz.zza> implements zzfhg {
        private zza() {
            super(zzfaz.DEFAULT_INSTANCE);
        }
    }

    @Override
    public final void zza(zzffg output) throws IOException {
        // Must run before writing, because it refreshes memoizedValuesSize, which is used as the
        // packed length below.
        zzho();
        // Field 1 is omitted when it holds 0 (NO_CHANGE), so a default change type costs no bytes.
        if (this.changeTypeValue != zzb.NO_CHANGE.zzhq()) {
            output.zzaa(1, this.changeTypeValue);
        }
        if (this.values.size() > 0) {
            // Tag 18 is field 2 with wire type 2 ((2 << 3) | 2): the values go out as one packed,
            // length-prefixed block, and each element is then written without its own tag.
            output.zzld(18);
            output.zzld(this.memoizedValuesSize);
        }
        for (int i = 0; i < this.values.size(); i++) {
            output.zzlc(this.values.getInt(i));
        }
        if (this.target != null) {
            output.zza(3, this.target == null ? zzfkg.zzdap() : this.target);
        }
        if (!this.payload.isEmpty()) {
            output.zza(4, this.payload);
        }
        if (this.child != null) {
            output.zza(6, this.child == null ? zzfik.zzczr() : this.child);
        }
        this.zzpgr.zza(output);
    }

    @Override
    public final int zzho() {
        int i = 0;
        // zzpgs caches the total; -1 means it has not been computed yet.
        int size = this.zzpgs;
        if (size != -1) {
            return size;
        }
        int total;
        if (this.changeTypeValue != zzb.NO_CHANGE.zzhq()) {
            total = zzffg.zzag(1, this.changeTypeValue) + 0;
        } else {
            total = 0;
        }
        int i2 = 0;
        // Adds up the encoded size of each element into i2, the packed body length.
        while (i < this.values.size()) {
            i2 += zzffg.zzlh(this.values.getInt(i));
            i++;
        }
        int i3 = i2 + total;
        if (!this.values.isEmpty()) {
            // A non-empty list adds 1 byte for tag 18 plus the size of the length prefix; for two
            // elements of 1 and 2 bytes, i2 is 3 and the field costs 1 + zzlh(3) + 3.
            i3 = (i3 + 1) + zzffg.zzlh(i2);
        }
        // remembered for the length prefix written by zza(zzffg)
        this.memoizedValuesSize = i2;
        if (this.target != null) {
            total = zzffg.zzc(3, this.target == null ? zzfkg.zzdap() : this.target) + i3;
        } else {
            total = i3;
        }
        if (!this.payload.isEmpty()) {
            total += zzffg.zzc(4, this.payload);
        }
        if (this.child != null) {
            total += zzffg.zzc(6, this.child == null ? zzfik.zzczr() : this.child);
        }
        // Unknown fields kept from parsing are counted too, so they survive a re-encode.
        total += this.zzpgr.zzho();
        this.zzpgs = total;
        return total;
    }

    public static zzfaz getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final zzfes getPayload() {
        return this.payload;
    }

    public final zzfik getChild() {
        // Returns the shared default child rather than null when none is set; getTarget does the
        // same for the target.
        return this.child == null ? zzfik.zzczr() : this.child;
    }

    public final List<Integer> getValueList() {
        return this.values;
    }

    public final zzb getChangeType() {
        zzb forNumber = zzb.forNumber(this.changeTypeValue);
        // A stored number with no constant, such as 7, comes back as UNRECOGNIZED rather than
        // null.
        return forNumber == null ? zzb.UNRECOGNIZED : forNumber;
    }

    public final int getValuesCount() {
        return this.values.size();
    }

    public final zzfkg getTarget() {
        return this.target == null ? zzfkg.zzdap() : this.target;
    }

    @Override
    protected final Object zza(int methodToInvoke, Object arg0, Object arg1) {
        zzffu.zza targetBuilder;
        zzffu.zza childBuilder;
        // The operation code is translated through the zzfba.zzbbi table before selecting a case.
        switch (zzfba.zzbbi[methodToInvoke - 1]) {
            case 1:
                return new zzfaz();
            case 2:
                return DEFAULT_INSTANCE;
            case 3:
                this.values.zzbiy();
                return null;
            case 4:
                return new zzfaz.zza();
            case 5:
                zzh visitor = (zzh) arg0;
                zzfaz other = (zzfaz) arg1;
                // The visitor receives a presence flag for each scalar side: a non-zero change
                // type here, and a payload that is not the empty constant below.
                boolean z = this.changeTypeValue != 0;
                int i = this.changeTypeValue;
                boolean z2 = other.changeTypeValue != 0;
                this.changeTypeValue = visitor.zza(z, i, z2, other.changeTypeValue);
                this.values = visitor.zza(this.values, other.values);
                this.target = (zzfkg) visitor.zza(this.target, other.target);
                z = this.payload != zzfes.zzpfg;
                zzfes currentPayload = this.payload;
                z2 = other.payload != zzfes.zzpfg;
                this.payload = visitor.zza(z, currentPayload, z2, other.payload);
                this.child = (zzfik) visitor.zza(this.child, other.child);
                // The set-bit fields are combined only for the zzf.zzphb visitor.
                if (visitor == zzf.zzphb) {
                    this.bitField0 |= other.bitField0;
                }
                return this;
            case 6:
                zzfgc currentValues;
                zzffb input = (zzffb) arg0;
                zzffm registry = (zzffm) arg1;
                // A null registry is rejected before any input is read.
                if (registry == null) {
                    throw new NullPointerException();
                }
                int i2 = 0;
                // Reads tags until tag 0 or an unknown field that zza(tag, input) declines, either
                // of which sets i2 to end the loop.
                while (i2 == 0) {
                    int tag;
                    try {
                        tag = input.zzcvt();
                        switch (tag) {
                            case 0:
                                i2 = 1;
                                break;
                            case 8:
                                this.changeTypeValue = input.zzcwd();
                                break;
                            // Tag 16 is a single unpacked value of field 2, which is accepted
                            // alongside the packed form.
                            case 16:
                                if (!this.values.zzcvi()) {
                                    currentValues = this.values;
                                    int currentSize = currentValues.size();
                                    // When zzcvi() is false the list is replaced through zzlu,
                                    // given 10 for an empty list or double the current size, for
                                    // example 8 for 4 elements.
                                    this.values = currentValues.zzlu(currentSize == 0 ? 10 : currentSize << 1);
                                }
                                this.values.zzlv(input.zzcvw());
                                break;
                            case 18:
                                // Limits the input to the block's length and keeps the previous
                                // limit so it can be restored after the loop.
                                int oldLimit = input.zzks(input.zzcwi());
                                if (!this.values.zzcvi() && input.zzcwk() > 0) {
                                    currentValues = this.values;
                                    int size = currentValues.size();
                                    this.values = currentValues.zzlu(size == 0 ? 10 : size << 1);
                                }
                                // Reads elements until the limited region has no bytes left.
                                while (input.zzcwk() > 0) {
                                    this.values.zzlv(input.zzcvw());
                                }
                                input.zzkt(oldLimit);
                                break;
                            case 26:
                                // If a target already exists, a builder seeded with it merges the
                                // newly read one, so a repeated field 3 merges instead of
                                // replacing; field 6 below is handled the same way.
                                if (this.target != null) {
                                    zzffu currentTarget = this.target;
                                    targetBuilder = (zzffu.zza) currentTarget.zza(zzg.zzphj, null, null);
                                    targetBuilder.zza(currentTarget);
                                } else {
                                    targetBuilder = null;
                                }
                                this.target = (zzfkg) input.zza(zzfkg.zzdap(), registry);
                                if (targetBuilder != null) {
                                    targetBuilder.zza(this.target);
                                    this.target = (zzfkg) targetBuilder.zzcxs();
                                    break;
                                }
                                break;
                            case 34:
                                this.payload = input.zzcwb();
                                break;
                            case 50:
                                if (this.child != null) {
                                    zzffu currentChild = this.child;
                                    childBuilder = (zzffu.zza) currentChild.zza(zzg.zzphj, null, null);
                                    childBuilder.zza(currentChild);
                                } else {
                                    childBuilder = null;
                                }
                                this.child = (zzfik) input.zza(zzfik.zzczr(), registry);
                                if (childBuilder != null) {
                                    childBuilder.zza(this.child);
                                    this.child = (zzfik) childBuilder.zzcxs();
                                    break;
                                }
                                break;
                            default:
                                if (zza(tag, input)) {
                                    break;
                                }
                                i2 = 1;
                                break;
                        }
                    } catch (zzfge e) {
                        // Parse failures escape as unchecked exceptions wrapping a zzfge that
                        // carries this message.
                        throw new RuntimeException(e.zzi(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new zzfge(e2.getMessage()).zzi(this));
                    }
                }
                break;
            case 7:
                break;
            case 8:
                // Double-checked locking on the volatile PARSER so that only one parser is created
                // even under concurrent first calls.
                if (PARSER == null) {
                    synchronized (zzfaz.class) {
                        if (PARSER == null) {
                            PARSER = new zzffu.zzb<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case 9:
                // Always reports 1 for this operation.
                return Byte.valueOf((byte) 1);
            case 10:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
        // Reached after parsing (case 6) and for case 7.
        return DEFAULT_INSTANCE;
    }

    static {
        zzfaz defaultInstance = new zzfaz();
        DEFAULT_INSTANCE = defaultInstance;
        // Runs the zzg.zzphh operation on the new default instance before it is shared, and then
        // calls zzbiy on its unknown-field store.
        defaultInstance.zza(zzg.zzphh, null, null);
        defaultInstance.zzpgr.zzbiy();
    }
}
