/*
 * Holds a string as field 1, an int list as field 2 and a zzfik message as field 4, and converts
 * them to and from the protobuf wire format through the zzffu base class. zzho adds up the fields
 * in number order and caches the sum in zzpgs. It saves the list's packed payload length in zzooa
 * for zza(zzffg), which calls zzho before writing fields 1, 2 and 4 and then zzpgr. zza(int,
 * Object, Object) dispatches through zzezg.zzbbi to create, merge, parse or look up the default
 * instance and the lazy zzbbk.
 */
package com.google.android.gms.internal;

import java.io.IOException;
import java.util.List;

public final class zzezf extends zzffu<zzezf, zzezf.zza> implements zzfhg {
    /**
     * Lazily set in case 8 under the class lock, and volatile for the unlocked check.
     */
    private static volatile zzfhk<zzezf> zzbbk;
    /**
     * Default instance from the static block; it seeds the builder and is returned by cases 2 and
     * 7.
     */
    private static final zzezf zzoog;
    private int zzlwy;
    /**
     * Packed payload length of the field-2 list, or -1 until zzho runs; zza(zzffg) writes it as
     * the prefix.
     */
    private int zzooa = -1;
    /**
     * Field 1; an empty string counts as unset.
     */
    private String zzooc = "";
    /**
     * Field-2 values; the parse cases can replace this with the list zzlu returns.
     */
    private zzfgc zzonz = zzcxn();
    private zzfik zznsq;

    public static final class zza extends zzffu.zza<zzezf, zzezf.zza> implements zzfhg {
        private zza() {
            super(zzezf.zzoog);
        }
    }

    static {
        zzezf instance = new zzezf();
        zzoog = instance;
        zzoog.zza(zzg.zzphh, null, null);
        // After zzg.zzphh runs on the default instance, zzpgr gets zzbiy.
        zzoog.zzpgr.zzbiy();
    }

    private zzezf() {
    }

    /**
     * Returns the list held in the field, so callers see its later contents.
     */
    public final List<Integer> zzcoc() {
        return this.zzonz;
    }

    public final String zzcof() {
        return this.zzooc;
    }

    @Override
    public final int zzho() {
        // Returns the cached total unless zzpgs is still -1.
        int i = this.zzpgs;
        if (i != -1) {
            return i;
        }
        // Field 1 adds its tagged size only when non-empty.
        i = !this.zzooc.isEmpty() ? zzffg.zzo(1, this.zzooc) + 0 : 0;
        int i2 = 0;
        for (int i3 = 0; i3 < this.zzonz.size(); i3++) {
            i2 += zzffg.zzlh(this.zzonz.getInt(i3));
        }
        i += i2;
        if (!this.zzonz.isEmpty()) {
            // One byte for tag 18 plus zzffg.zzlh(i2) for the length prefix, added only for a
            // non-empty list; for example, i2 = 4 adds 4 + 1 + zzlh(4).
            i += zzffg.zzlh(i2) + 1;
        }
        this.zzooa = i2;
        // Field 4 is sized after the list, matching the order of the writes.
        if (this.zznsq != null) {
            i += zzffg.zzc(4, this.zznsq == null ? zzfik.zzczr() : this.zznsq);
        }
        i += this.zzpgr.zzho();
        this.zzpgs = i;
        return i;
    }

    @Override
    public final void zza(zzffg output) throws IOException {
        // Fills zzooa, which the packed prefix below depends on.
        zzho();
        if (!this.zzooc.isEmpty()) {
            output.zzn(1, this.zzooc);
        }
        if (this.zzonz.size() > 0) {
            // 18 is field 2 with wire type 2 (2 << 3 | 2), the packed form.
            output.zzld(18);
            output.zzld(this.zzooa);
        }
        for (int i = 0; i < this.zzonz.size(); i++) {
            output.zzlc(this.zzonz.getInt(i));
        }
        if (this.zznsq != null) {
            // Written only when set; otherwise field 4 is absent from the output.
            output.zza(4, this.zznsq == null ? zzfik.zzczr() : this.zznsq);
        }
        this.zzpgr.zza(output);
    }

    @Override
    protected final Object zza(int methodIndex, Object first, Object second) {
        // zzezg.zzbbi maps methodIndex to the cases; a mapped value without a case falls to
        // default and throws UnsupportedOperationException.
        switch (zzezg.zzbbi[methodIndex - 1]) {
            case 1:
                return new zzezf();
            case 2:
                return zzoog;
            case 3:
                // zzbiy is applied to the list only.
                this.zzonz.zzbiy();
                return null;
            case 4:
                return new zza();
            case 5:
                zzezf other = (zzezf) second;
                // zzh receives the non-empty flags of both strings along with their values.
                this.zzooc = ((zzh) first).zza(!this.zzooc.isEmpty(), this.zzooc, !other.zzooc.isEmpty(), other.zzooc);
                this.zzonz = ((zzh) first).zza(this.zzonz, other.zzonz);
                this.zznsq = ((zzh) first).zza(this.zznsq, other.zznsq);
                // OR-ing zzlwy happens only when the visitor is zzf.zzphb.
                if (first == zzf.zzphb) {
                    this.zzlwy |= other.zzlwy;
                }
                return this;
            case 6:
                boolean done;
                zzffb input = (zzffb) first;
                zzffm registry = (zzffm) second;
                // A null registry means no parsing, just the NullPointerException further down.
                if (registry != null) {
                    done = false;
                    while (!done) {
                        try {
                            int tag = input.zzcvt();
                            zzffu.zza builder;
                            int limit;
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    this.zzooc = input.zzcwa();
                                    break;
                                // 16 is field 2 as one unpacked value (2 << 3 | 0), added to the
                                // same list as packed values.
                                case 16:
                                    // When zzcvi reports false, zzlu supplies a list with room for
                                    // 10 values if it was empty, or double its size; for example,
                                    // 5 becomes 10.
                                    if (!this.zzonz.zzcvi()) {
                                        int size = this.zzonz.size();
                                        this.zzonz = this.zzonz.zzlu(size == 0 ? 10 : size << 1);
                                    }
                                    this.zzonz.zzlv(input.zzcvw());
                                    break;
                                case 18:
                                    // packed list: read values until the pushed limit is reached
                                    limit = input.zzks(input.zzcwi());
                                    if (!this.zzonz.zzcvi() && input.zzcwk() > 0) {
                                        int size = this.zzonz.size();
                                        this.zzonz = this.zzonz.zzlu(size == 0 ? 10 : size << 1);
                                    }
                                    while (input.zzcwk() > 0) {
                                        this.zzonz.zzlv(input.zzcvw());
                                    }
                                    // Restores the limit that zzks returned, so the outer input
                                    // continues.
                                    input.zzkt(limit);
                                    break;
                                case 34:
                                    builder = null;
                                    // A field 4 already present is merged with the new one through
                                    // a builder rather than overwritten.
                                    if (this.zznsq != null) {
                                        zzffu.zza current = (zzffu.zza) this.zznsq.zza(zzg.zzphj, null, null);
                                        current.zza(this.zznsq);
                                        builder = (zzfik.zza) current;
                                    }
                                    this.zznsq = input.zza(zzfik.zzczr(), registry);
                                    if (builder == null) {
                                        break;
                                    }
                                    builder.zza(this.zznsq);
                                    this.zznsq = (zzfik) builder.zzcxs();
                                    break;
                                default:
                                    // Tags not handled above go to zza(tag, input), and parsing
                                    // ends if it returns false.
                                    if (zza(tag, input)) {
                                        break;
                                    }
                                    done = true;
                                    break;
                            }
                        } catch (zzfge e) {
                            // Parse errors leave as a RuntimeException wrapping zzfge, with this
                            // message given to zzi.
                            throw new RuntimeException(e.zzi(this));
                        } catch (IOException e2) {
                            // A plain IOException is converted to a zzfge with the same message.
                            throw new RuntimeException(new zzfge(e2.getMessage()).zzi(this));
                        }
                    }
                    // after parsing, the default instance is handed back
                    return zzoog;
                }
                throw new NullPointerException();
            case 7:
                return zzoog;
            case 8:
                // The lock is taken only while zzbbk is null, and the check is repeated inside it.
                if (zzbbk == null) {
                    Class cls = zzezf.class;
                    synchronized (cls) {
                        if (zzbbk == null) {
                            zzbbk = new zzb(zzoog);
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
     * The same default instance is returned on every call.
     */
    public static zzezf zzcom() {
        return zzoog;
    }
}
