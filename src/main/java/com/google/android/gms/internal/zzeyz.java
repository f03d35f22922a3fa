/*
 * Holds a nested zzeyx message as field 1 and two int lists as fields 5 and 6, and converts them
 * to and from the protobuf wire format through the zzffu base class. zzho works out the encoded
 * size and caches it in zzpgs. It also stores each list's packed payload length in zzony and
 * zzooa, and zza(zzffg) calls zzho before writing so those lengths are current. zza(zzffg) then
 * writes field 1, then each non-empty list as tag, length and values, then zzpgr. The switch in
 * zza(int, Object, Object) creates instances and builders, merges two messages, parses input, and
 * returns the shared default instance or the lazily built zzbbk.
 */
package com.google.android.gms.internal;

import java.io.IOException;
import java.util.List;

public final class zzeyz extends zzffu<zzeyz, zzeyz.zza> implements zzfhg {
    /**
     * Built at most once by case 8 while holding the class lock; volatile so the unlocked first
     * check sees a fully built object.
     */
    private static volatile zzfhk<zzeyz> zzbbk;
    /**
     * Shared default instance from the static block; the builder constructor starts from it, and
     * cases 2 and 7 return it.
     */
    private static final zzeyz zzoob;
    private int zzlwy;
    /**
     * Byte length of the packed field-5 payload, or -1 until zzho runs; zza(zzffg) writes it as
     * the length prefix, so it is only valid after zzho.
     */
    private int zzony = -1;
    /**
     * Same as zzony, but for the field-6 list.
     */
    private int zzooa = -1;
    private zzeyx zzonm;
    /**
     * Parsing may replace this field with the list zzlu returns, so a list obtained from zzcob
     * before a parse can stop being the one in use.
     */
    private zzfgc zzonx = zzcxn();
    private zzfgc zzonz = zzcxn();

    public static final class zza extends zzffu.zza<zzeyz, zzeyz.zza> implements zzfhg {
        private zza() {
            super(zzeyz.zzoob);
        }
    }

    static {
        zzeyz instance = new zzeyz();
        zzoob = instance;
        // Runs the zzg.zzphh action on the default instance, then calls zzbiy on its zzpgr before
        // any builder is created from it.
        zzoob.zza(zzg.zzphh, null, null);
        zzoob.zzpgr.zzbiy();
    }

    private zzeyz() {
    }

    /**
     * Never returns null: an unset field 1 reads as zzeyx.zzcnz().
     */
    public final zzeyx zzcgi() {
        return this.zzonm == null ? zzeyx.zzcnz() : this.zzonm;
    }

    /**
     * Returns the field's own list object, so callers see later changes to it.
     */
    public final List<Integer> zzcob() {
        return this.zzonx;
    }

    public final List<Integer> zzcoc() {
        return this.zzonz;
    }

    @Override
    public final int zzho() {
        // zzpgs caches the total size; -1 means it has not been computed, and any other value is
        // returned as it is.
        int i = this.zzpgs;
        if (i != -1) {
            return i;
        }
        // Field 1 adds to the size only when it is set, with zzffg.zzc giving its tagged size.
        i = this.zzonm != null ? zzffg.zzc(1, this.zzonm == null ? zzeyx.zzcnz() : this.zzonm) + 0 : 0;
        int i2 = 0;
        for (int i3 = 0; i3 < this.zzonx.size(); i3++) {
            i2 += zzffg.zzlh(this.zzonx.getInt(i3));
        }
        i += i2;
        // Only a non-empty list adds its tag byte (42 fits in one) and zzffg.zzlh(i2) for the
        // length prefix; for example, values whose sizes sum to i2 = 3 add 3 + 1 + zzlh(3).
        if (!this.zzonx.isEmpty()) {
            i = (i + 1) + zzffg.zzlh(i2);
        }
        this.zzony = i2;
        int i4 = 0;
        for (i2 = 0; i2 < this.zzonz.size(); i2++) {
            i4 += zzffg.zzlh(this.zzonz.getInt(i2));
        }
        i += i4;
        if (!this.zzonz.isEmpty()) {
            i = (i + 1) + zzffg.zzlh(i4);
        }
        this.zzooa = i4;
        // zzpgr is counted last, which matches the order zza(zzffg) writes it in.
        i += this.zzpgr.zzho();
        this.zzpgs = i;
        return i;
    }

    @Override
    public final void zza(zzffg output) throws IOException {
        // Must run first: it fills zzony and zzooa, which the length prefixes below read.
        zzho();
        if (this.zzonm != null) {
            output.zza(1, this.zzonm == null ? zzeyx.zzcnz() : this.zzonm);
        }
        // An empty list writes nothing, not even its tag, which keeps the output in step with the
        // size counted in zzho.
        if (this.zzonx.size() > 0) {
            // 42 is field 5 with wire type 2 (5 << 3 | 2), the packed form, so the values follow
            // with no tag of their own.
            output.zzld(42);
            output.zzld(this.zzony);
        }
        for (int i = 0; i < this.zzonx.size(); i++) {
            output.zzlc(this.zzonx.getInt(i));
        }
        if (this.zzonz.size() > 0) {
            // 50 is field 6 in packed form (6 << 3 | 2).
            output.zzld(50);
            output.zzld(this.zzooa);
        }
        for (int i2 = 0; i2 < this.zzonz.size(); i2++) {
            output.zzlc(this.zzonz.getInt(i2));
        }
        this.zzpgr.zza(output);
    }

    @Override
    protected final Object zza(int methodIndex, Object first, Object second) {
        // zzeza.zzbbi maps methodIndex to the case numbers below; a mapped value with no case
        // falls to default and throws UnsupportedOperationException.
        switch (zzeza.zzbbi[methodIndex - 1]) {
            case 1:
                return new zzeyz();
            case 2:
                return zzoob;
            case 3:
                // Only the two lists get zzbiy; zzonm is left as it is.
                this.zzonx.zzbiy();
                this.zzonz.zzbiy();
                return null;
            case 4:
                return new zza();
            case 5:
                zzeyz other = (zzeyz) second;
                // The zzh visitor decides how each field of this and other combine, and each field
                // is reassigned to its result.
                this.zzonm = ((zzh) first).zza(this.zzonm, other.zzonm);
                this.zzonx = ((zzh) first).zza(this.zzonx, other.zzonx);
                this.zzonz = ((zzh) first).zza(this.zzonz, other.zzonz);
                // zzlwy bits are OR-ed in only when the visitor is zzf.zzphb.
                if (first == zzf.zzphb) {
                    this.zzlwy |= other.zzlwy;
                }
                return this;
            case 6:
                boolean done;
                zzffb input = (zzffb) first;
                zzffm registry = (zzffm) second;
                // A null registry skips parsing entirely and reaches the NullPointerException
                // below.
                if (registry != null) {
                    done = false;
                    while (!done) {
                        try {
                            // A tag is field << 3 | wire type, and a tag of 0 stops the loop.
                            int tag = input.zzcvt();
                            zzffu.zza builder;
                            int limit;
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    builder = null;
                                    // When field 1 is already set, the newly read message goes
                                    // into a builder seeded from the current one, so repeated
                                    // occurrences are merged rather than replaced.
                                    if (this.zzonm != null) {
                                        zzffu.zza current = (zzffu.zza) this.zzonm.zza(zzg.zzphj, null, null);
                                        current.zza(this.zzonm);
                                        builder = (zzeyx.zza) current;
                                    }
                                    this.zzonm = input.zza(zzeyx.zzcnz(), registry);
                                    if (builder == null) {
                                        break;
                                    }
                                    builder.zza(this.zzonm);
                                    this.zzonm = (zzeyx) builder.zzcxs();
                                    break;
                                // 40 is field 5 sent as one unpacked value (5 << 3 | 0); it lands
                                // in the same list as the packed form.
                                case 40:
                                    // When zzcvi reports false, the list is replaced by zzlu with
                                    // room for 10 values if empty, or twice its size otherwise;
                                    // for example, 4 becomes 8.
                                    if (!this.zzonx.zzcvi()) {
                                        int size = this.zzonx.size();
                                        this.zzonx = this.zzonx.zzlu(size == 0 ? 10 : size << 1);
                                    }
                                    this.zzonx.zzlv(input.zzcvw());
                                    break;
                                case 42:
                                    // packed list: read values until the pushed limit is reached
                                    limit = input.zzks(input.zzcwi());
                                    // The list is replaced only when the packed block has bytes
                                    // left; an empty block leaves it untouched.
                                    if (!this.zzonx.zzcvi() && input.zzcwk() > 0) {
                                        int size = this.zzonx.size();
                                        this.zzonx = this.zzonx.zzlu(size == 0 ? 10 : size << 1);
                                    }
                                    while (input.zzcwk() > 0) {
                                        this.zzonx.zzlv(input.zzcvw());
                                    }
                                    // Restores the outer limit returned by zzks, so reading goes
                                    // on after the block.
                                    input.zzkt(limit);
                                    break;
                                case 48:
                                    if (!this.zzonz.zzcvi()) {
                                        int size = this.zzonz.size();
                                        this.zzonz = this.zzonz.zzlu(size == 0 ? 10 : size << 1);
                                    }
                                    this.zzonz.zzlv(input.zzcvw());
                                    break;
                                case 50:
                                    limit = input.zzks(input.zzcwi());
                                    if (!this.zzonz.zzcvi() && input.zzcwk() > 0) {
                                        int size = this.zzonz.size();
                                        this.zzonz = this.zzonz.zzlu(size == 0 ? 10 : size << 1);
                                    }
                                    while (input.zzcwk() > 0) {
                                        this.zzonz.zzlv(input.zzcvw());
                                    }
                                    input.zzkt(limit);
                                    break;
                                default:
                                    // Other tags go to zza(tag, input); when that returns false,
                                    // parsing stops.
                                    if (zza(tag, input)) {
                                        break;
                                    }
                                    done = true;
                                    break;
                            }
                        } catch (zzfge e) {
                            // Parse failures surface as a RuntimeException wrapping zzfge, with
                            // this message passed to zzi.
                            throw new RuntimeException(e.zzi(this));
                        } catch (IOException e2) {
                            // A plain IOException is first turned into a zzfge carrying the same
                            // message.
                            throw new RuntimeException(new zzfge(e2.getMessage()).zzi(this));
                        }
                    }
                    // after parsing, the default instance is handed back
                    return zzoob;
                }
                throw new NullPointerException();
            case 7:
                return zzoob;
            case 8:
                // The lock is taken only while zzbbk is still null, and the second check stops two
                // threads from both creating one.
                if (zzbbk == null) {
                    Class cls = zzeyz.class;
                    synchronized (cls) {
                        if (zzbbk == null) {
                            zzbbk = new zzb(zzoob);
                        }
                    }
                }
                return zzbbk;
            case 9:
                return Byte.valueOf((byte) 1);
            case 10:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Returns the same default instance on every call.
     */
    public static zzeyz zzcod() {
        return zzoob;
    }
}
