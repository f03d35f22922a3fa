/*
 * Holds a string zzomj as field 1, a repeated list of zzfbi messages as field 2 and byte data
 * zzomv as field 3, and its builder appends items and sets the string on the message it wraps. The
 * dispatcher zza(int, Object, Object) routes through zzeyo.zzbbi to creation, the shared default
 * zzonf, calling zzbiy on the list, building, visitor merge and stream parsing. Writing and sizing
 * walk the fields in number order, skip an empty string and empty bytes, and zzho caches its total
 * in zzpgs.
 */
package com.google.android.gms.internal;

import java.io.IOException;

public final class zzeyn extends zzffu<zzeyn, zzeyn.zza> implements zzfhg {
    private static final zzeyn zzonf;
    private static volatile zzfhk<zzeyn> zzbbk;
    /**
     * Only ever changed by OR-ing in another message's bits during a zzf.zzphb merge.
     */
    private int zzlwy;
    private zzfes zzomv;
    private zzfgd<zzfbi> zznte;
    private String zzomj;

    public static final class zza extends com.google.android.gms.internal.zzffu.zza<zzeyn, zzeyn.zza> implements zzfhg {
        private zza() {
            super(zzeyn.zzonf);
        }

        /**
         * zzcxr runs before every change to the wrapped message zzpgv, and a null item is rejected
         * by zza(zzfbi) with NullPointerException.
         */
        public final zzeyn.zza zzd(zzfbi item) {
            zzcxr();
            ((zzeyn) this.zzpgv).zza(item);
            return this;
        }

        public final zzeyn.zza zzss(String label) {
            zzcxr();
            ((zzeyn) this.zzpgv).zzso(label);
            return this;
        }
    }

    private zzeyn() {
        this.zzomj = "";
        this.zznte = zzcxo();
        this.zzomv = zzfes.zzpfg;
    }

    static {
        zzeyn instance = new zzeyn();
        zzonf = instance;
        instance.zza(zzg.zzphh, null, null);
        zzonf.zzpgr.zzbiy();
    }

    /**
     * Reached only through the builder's zzd, after zzcxr.
     */
    private final void zza(zzfbi item) {
        if (item == null) {
            throw new NullPointerException();
        }
        // Replace an immutable list by a mutable copy with room to grow.
        if (!this.zznte.zzcvi()) {
            zzfgd<zzfbi> list = this.zznte;
            int size = list.size();
            // Growth rule: an empty list gets room for 10, otherwise capacity doubles, so 4 items
            // are copied into room for 8.
            this.zznte = list.zzly(size == 0 ? 10 : size << 1);
        }
        this.zznte.add(item);
    }

    /**
     * Gets a builder from the default through zzg.zzphj and loads the default into it, so each
     * call returns a fresh builder.
     */
    public static zzeyn.zza zzcng() {
        zzffu.zza builder = (zzffu.zza) zzonf.zza(zzg.zzphj, null, null);
        builder.zza(zzonf);
        return (zzeyn.zza) builder;
    }

    public static zzeyn zzcnh() {
        return zzonf;
    }

    /**
     * Null throws NullPointerException, while an empty label is accepted and just means field 1 is
     * not written.
     */
    private final void zzso(String label) {
        if (label == null) {
            throw new NullPointerException();
        }
        this.zzomj = label;
    }

    @Override
    protected final Object zza(int method, Object firstArg, Object secondArg) {
        boolean otherHasData = true;
        switch (zzeyo.zzbbi[method - 1]) {
            case 1:
                return new zzeyn();
            case 2:
                return zzonf;
            case 3:
                this.zznte.zzbiy();
                return null;
            case 4:
                return new zza();
            case 5:
                zzh visitor = (zzh) firstArg;
                zzeyn other = (zzeyn) secondArg;
                // A string counts as present only when non-empty, so merging an other with an
                // empty zzomj leaves this one's value in place.
                this.zzomj = visitor.zza(!this.zzomj.isEmpty(), this.zzomj, !other.zzomj.isEmpty(), other.zzomj);
                this.zznte = visitor.zza(this.zznte, other.zznte);
                // Bytes count as present only when the field is not the identical zzfes.zzpfg
                // object.
                boolean hasData = this.zzomv != zzfes.zzpfg;
                zzfes data = this.zzomv;
                if (other.zzomv == zzfes.zzpfg) {
                    otherHasData = false;
                }
                this.zzomv = visitor.zza(hasData, data, otherHasData, other.zzomv);
                if (visitor == zzf.zzphb) {
                    this.zzlwy |= other.zzlwy;
                }
                return this;
            case 6:
                zzffb input = (zzffb) firstArg;
                zzffm extensionRegistry = (zzffm) secondArg;
                if (extensionRegistry != null) {
                    boolean done = false;
                    while (!done) {
                        try {
                            // Tags 10, 18 and 26 are fields 1 to 3 with wire type 2, for example
                            // 18 = (2 << 3) | 2, and 0 ends the input.
                            int tag = input.zzcvt();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    this.zzomj = input.zzcwa();
                                    break;
                                case 18:
                                    // Each parsed item is appended under the same copy-and-grow
                                    // rule as zza(zzfbi), so a list from zzcxo() is replaced
                                    // before the first add.
                                    if (!this.zznte.zzcvi()) {
                                        zzfgd<zzfbi> list = this.zznte;
                                        int size = list.size();
                                        this.zznte = list.zzly(size == 0 ? 10 : size << 1);
                                    }
                                    this.zznte.add((zzfbi) input.zza(zzfbi.zzcuc(), extensionRegistry));
                                    break;
                                case 26:
                                    this.zzomv = input.zzcwb();
                                    break;
                                default:
                                    // Unknown tags go to the inherited zza(tag, input), and a
                                    // false result stops the loop.
                                    if (zza(tag, input)) {
                                        break;
                                    }
                                    done = true;
                                    break;
                            }
                        } catch (zzfge e) {
                            // Errors leave as RuntimeException around a zzfge linked by zzi to
                            // this partly parsed message.
                            throw new RuntimeException(e.zzi(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new zzfge(e.getMessage()).zzi(this));
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                } else {
                    throw new NullPointerException();
                }
                // After parsing, falls through and returns the default instance.
            case 7:
                return zzonf;
            case 8:
                // Lazily creates one shared zzffu.zzb under double-checked locking on the volatile
                // zzbbk.
                if (zzbbk == null) {
                    synchronized (zzeyn.class) {
                        if (zzbbk == null) {
                            zzbbk = new zzffu.zzb<>(zzonf);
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

    @Override
    public final void zza(zzffg output) throws IOException {
        if (!this.zzomj.isEmpty()) {
            output.zzn(1, this.zzomj);
        }
        // Each list element becomes its own field-2 entry, in list order.
        for (int i = 0; i < this.zznte.size(); i++) {
            output.zza(2, this.zznte.get(i));
        }
        if (!this.zzomv.isEmpty()) {
            output.zza(3, this.zzomv);
        }
        this.zzpgr.zza(output);
    }

    @Override
    public final int zzho() {
        int size = this.zzpgs;
        if (size != -1) {
            return size;
        }
        // Starts from the field-1 size only when the string is non-empty, then adds every list
        // element and the bytes, so an empty message sums to the zzpgr size alone.
        int total = !this.zzomj.isEmpty() ? zzffg.zzo(1, this.zzomj) + 0 : 0;
        for (int i = 0; i < this.zznte.size(); i++) {
            total += zzffg.zzc(2, this.zznte.get(i));
        }
        if (!this.zzomv.isEmpty()) {
            total += zzffg.zzc(3, this.zzomv);
        }
        size = this.zzpgr.zzho() + total;
        this.zzpgs = size;
        return size;
    }
}
