/*
 * Holds a repeated list of zzfbo messages as field 1 and an optional zzfik message as field 2,
 * read by index with zzis, counted with zzcnj, and zzcnk returns the zzfik default in place of
 * null. Like its siblings, it routes every lifecycle step through zza(int, Object, Object) using
 * the zzeyq.zzbbi table, and its parse case returns the default zzoni directly after reading.
 * Writing and sizing visit list elements and then the optional message, and zzho caches the total
 * in zzpgs.
 */
package com.google.android.gms.internal;

import java.io.IOException;

public final class zzeyp extends zzffu<zzeyp, zzeyp.zza> implements zzfhg {
    private static final zzeyp zzoni;
    private static volatile zzfhk<zzeyp> zzbbk = null;
    /**
     * Only changed by OR-ing in another message's bits during a zzf.zzphb merge.
     */
    private int zzlwy;
    /**
     * Starts as the list from zzcxo(), and appends first pass the copy-and-grow check on zzcvi().
     */
    private zzfgd<zzfbo> zzong = zzcxo();
    /**
     * Null means field 2 was never set, which writing and sizing both treat as absent.
     */
    private zzfik zzonh;

    public static final class zza extends com.google.android.gms.internal.zzffu.zza<zzeyp, zzeyp.zza> implements zzfhg {
        private zza() {
            super(zzeyp.zzoni);
        }
    }

    private zzeyp() {
    }

    static {
        zzeyp instance = new zzeyp();
        zzoni = instance;
        instance.zza(zzg.zzphh, null, null);
        zzoni.zzpgr.zzbiy();
    }

    public static zzeyp zzcnl() {
        return zzoni;
    }

    @Override
    protected final Object zza(int method, Object firstArg, Object secondArg) {
        switch (zzeyq.zzbbi[method - 1]) {
            case 1:
                return new zzeyp();
            case 2:
                return zzoni;
            case 3:
                // Calls zzbiy on the list before returning.
                this.zzong.zzbiy();
                return null;
            case 4:
                return new zza();
            case 5:
                zzh visitor = (zzh) firstArg;
                zzeyp other = (zzeyp) secondArg;
                // The list and the zzfik are merged by the visitor, and zzlwy bits are OR-ed only
                // for zzf.zzphb.
                this.zzong = visitor.zza(this.zzong, other.zzong);
                this.zzonh = (zzfik) visitor.zza(this.zzonh, other.zzonh);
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
                            // Tag 10 is field 1 and 18 is field 2, both length-delimited, and 0
                            // ends the input.
                            int tag = input.zzcvt();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    if (!this.zzong.zzcvi()) {
                                        zzfgd<zzfbo> list = this.zzong;
                                        int size = list.size();
                                        // An empty list gets room for 10, otherwise capacity
                                        // doubles, so 5 items go into room for 10.
                                        this.zzong = list.zzly(size == 0 ? 10 : size << 1);
                                    }
                                    this.zzong.add((zzfbo) input.zza(zzfbo.zzcuk(), extensionRegistry));
                                    break;
                                case 18:
                                    // Merge into the already present message, if any.
                                    com.google.android.gms.internal.zzfik.zza statusBuilder = null;
                                    if (this.zzonh != null) {
                                        statusBuilder = (zzfik.zza) this.zzonh.zza(zzg.zzphj, null, null);
                                        statusBuilder.zza(this.zzonh);
                                    }
                                    this.zzonh = (zzfik) input.zza(zzfik.zzczr(), extensionRegistry);
                                    // With no earlier zzfik, the freshly parsed one is kept as it
                                    // is.
                                    if (statusBuilder == null) {
                                        break;
                                    }
                                    statusBuilder.zza(this.zzonh);
                                    this.zzonh = (zzfik) ((com.google.android.gms.internal.zzffu.zza) statusBuilder).zzcxs();
                                    break;
                                default:
                                    if (zza(tag, input)) {
                                        break;
                                    }
                                    done = true;
                                    break;
                            }
                        } catch (zzfge e) {
                            // Failures are rethrown unchecked, wrapping a zzfge tied by zzi to
                            // this message.
                            throw new RuntimeException(e.zzi(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new zzfge(e.getMessage()).zzi(this));
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    return zzoni;
                }
                // A null extension registry throws here before any input is read.
                throw new NullPointerException();
            case 7:
                return zzoni;
            case 8:
                if (zzbbk == null) {
                    synchronized (zzeyp.class) {
                        if (zzbbk == null) {
                            zzbbk = new zzffu.zzb<>(zzoni);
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
        int i = 0;
        // Each element is written as its own field-1 entry, in list order.
        while (i < this.zzong.size()) {
            output.zza(1, this.zzong.get(i));
            i++;
        }
        if (this.zzonh != null) {
            output.zza(2, this.zzonh == null ? zzfik.zzczr() : this.zzonh);
        }
        this.zzpgr.zza(output);
    }

    /**
     * The index counts from 0 up to zzcnj() - 1, and the list's own get handles any other value.
     */
    public final zzfbo zzis(int i) {
        return this.zzong.get(i);
    }

    public final int zzcnj() {
        return this.zzong.size();
    }

    public final zzfik zzcnk() {
        return this.zzonh == null ? zzfik.zzczr() : this.zzonh;
    }

    @Override
    public final int zzho() {
        // Returns the cached size when it is not -1, otherwise sums the element sizes, the
        // optional zzfik and zzpgr, and stores the result.
        int size = this.zzpgs;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int i = 0; i < this.zzong.size(); i++) {
            size += zzffg.zzc(1, this.zzong.get(i));
        }
        if (this.zzonh != null) {
            size += zzffg.zzc(2, this.zzonh == null ? zzfik.zzczr() : this.zzonh);
        }
        size += this.zzpgr.zzho();
        this.zzpgs = size;
        return size;
    }
}
