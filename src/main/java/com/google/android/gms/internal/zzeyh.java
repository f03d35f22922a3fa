/*
 * Holds a message whose one-of slot zzomu carries either a zzeyx message or a String, chosen by
 * zzomt, together with byte data zzomv and an optional zzfik message. All lifecycle work goes
 * through the single dispatcher zza(int, Object, Object): creating instances, returning the shared
 * default zzomw, making a builder, merging through a visitor and parsing from a zzffb stream.
 * Writing emits fields 1 to 4 in number order and skips unset ones, and zzho sums the matching
 * sizes and caches the total in zzpgs. The accessors never return null and fall back to defaults
 * when the matching case is not set.
 */
package com.google.android.gms.internal;

import java.io.IOException;

public final class zzeyh extends zzffu<zzeyh, zzeyh.zza> implements zzfhg {
    private static final zzeyh zzomw;
    private static volatile zzfhk<zzeyh> zzbbk = null;
    private zzfes zzomv;
    private zzfik zznsq;
    /**
     * Holds either a zzeyx or a String; its type only has meaning together with zzomt, so every
     * reader checks zzomt before casting.
     */
    private Object zzomu;
    /**
     * Case number of the one-of: 0 is unset, 1 means zzomu is a zzeyx, 2 means it is a String,
     * matching the values in zzb.
     */
    private int zzomt;

    public enum zzb implements zzfga {
        FOUND(1),
        MISSING(2),
        RESULT_NOT_SET(0);
        
        private final int value;

        private zzb(int value) {
            this.value = value;
        }

        /**
         * Maps a raw case number back to its constant; any value other than 0, 1 or 2 gives null.
         */
        public static zzb zzir(int value) {
            switch (value) {
                case 0:
                    return RESULT_NOT_SET;
                case 1:
                    return FOUND;
                case 2:
                    return MISSING;
                default:
                    return null;
            }
        }

        @Override
        public final int zzhq() {
            return this.value;
        }
    }

    /**
     * Builders always start from the shared default zzomw, and the private constructor leaves case
     * 4 of zza as the only way to create one.
     */
    public static final class zza extends com.google.android.gms.internal.zzffu.zza<zzeyh, zzeyh.zza> implements zzfhg {
        private zza() {
            super(zzeyh.zzomw);
        }
    }

    /**
     * New instances start with no one-of case and the shared empty zzfes.zzpfg, which the merge
     * later compares by identity to decide whether bytes are present.
     */
    private zzeyh() {
        this.zzomt = 0;
        this.zzomv = zzfes.zzpfg;
    }

    static {
        zzeyh instance = new zzeyh();
        zzomw = instance;
        instance.zza(zzg.zzphh, null, null);
        zzomw.zzpgr.zzbiy();
    }

    public static zzeyh zzcna() {
        return zzomw;
    }

    @Override
    protected final Object zza(int method, Object firstArg, Object secondArg) {
        boolean otherHasData = true;
        // The 1-based method code is translated through zzeyi.zzbbi, so the case labels follow
        // that table rather than the raw code.
        switch (zzeyi.zzbbi[method - 1]) {
            case 1:
                return new zzeyh();
            case 2:
                return zzomw;
            case 3:
                return null;
            case 4:
                return new zza();
            case 5:
                zzh visitor = (zzh) firstArg;
                zzeyh other = (zzeyh) secondArg;
                // Bytes count as present only when the field is not the very zzfes.zzpfg object;
                // this is an identity test, not a content test.
                boolean hasData = this.zzomv != zzfes.zzpfg;
                zzfes data = this.zzomv;
                if (other.zzomv == zzfes.zzpfg) {
                    otherHasData = false;
                }
                this.zzomv = visitor.zza(hasData, data, otherHasData, other.zzomv);
                this.zznsq = (zzfik) visitor.zza(this.zznsq, other.zznsq);
                // The visitor call depends on other's case, mapped through the zzeyi switch map:
                // case 1 merges with "this is in case 1", case 2 with "this is in case 2", and
                // case 3 only reports whether this side has any case set.
                switch (zzeyi.$SwitchMap$com$google$android$gms$internal$zzeyh$zzb[zzb.zzir(other.zzomt).ordinal()]) {
                    case 1:
                        this.zzomu = visitor.zzg(this.zzomt == 1, this.zzomu, other.zzomu);
                        break;
                    case 2:
                        this.zzomu = visitor.zze(this.zzomt == 2, this.zzomu, other.zzomu);
                        break;
                    case 3:
                        visitor.zzdf(this.zzomt != 0);
                        break;
                }
                // Only with the zzf.zzphb visitor is other's case number adopted, and only when
                // other has one, so merging an unset other keeps this case.
                if (visitor == zzf.zzphb && other.zzomt != 0) {
                    this.zzomt = other.zzomt;
                }
                return this;
            case 6:
                zzffb input = (zzffb) firstArg;
                zzffm extensionRegistry = (zzffm) secondArg;
                if (extensionRegistry != null) {
                    boolean done = false;
                    while (!done) {
                        try {
                            // Each tag packs the field number and wire type, for example 10 = (1
                            // << 3) | 2 for field 1, then 18, 26 and 34 for fields 2 to 4, while 0
                            // ends the input.
                            int tag = input.zzcvt();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    // Merge into the already present message, if any.
                                    zzeyx.zza foundBuilder;
                                    // The earlier zzeyx is kept only when zzomt is already 1, so a
                                    // String held in zzomu is simply replaced.
                                    if (this.zzomt == 1) {
                                        foundBuilder = (zzeyx.zza) ((zzeyx) this.zzomu).zza(zzg.zzphj, null, null);
                                        foundBuilder.zza((zzeyx) this.zzomu);
                                    } else {
                                        foundBuilder = null;
                                    }
                                    // When an earlier message exists, the builder copied from it
                                    // absorbs the newly read one and zzcxs yields the combination,
                                    // so repeated field-1 entries merge instead of overwriting.
                                    this.zzomu = input.zza(zzeyx.zzcnz(), extensionRegistry);
                                    if (foundBuilder != null) {
                                        foundBuilder.zza((zzeyx) this.zzomu);
                                        this.zzomu = (zzffu) ((com.google.android.gms.internal.zzffu.zza) foundBuilder).zzcxs();
                                    }
                                    this.zzomt = 1;
                                    break;
                                case 18:
                                    // A string replaces whatever zzomu held, including a parsed
                                    // zzeyx, because the one-of keeps only the last case read.
                                    String missing = input.zzcwa();
                                    this.zzomt = 2;
                                    this.zzomu = missing;
                                    break;
                                case 26:
                                    // A repeated field 3 overwrites the earlier bytes rather than
                                    // appending to them.
                                    this.zzomv = input.zzcwb();
                                    break;
                                case 34:
                                    zzfik.zza metadataBuilder;
                                    // Same merge pattern as field 1, so a second field-4 entry is
                                    // combined with the first.
                                    if (this.zznsq != null) {
                                        metadataBuilder = (zzfik.zza) this.zznsq.zza(zzg.zzphj, null, null);
                                        metadataBuilder.zza(this.zznsq);
                                    } else {
                                        metadataBuilder = null;
                                    }
                                    this.zznsq = (zzfik) input.zza(zzfik.zzczr(), extensionRegistry);
                                    if (metadataBuilder != null) {
                                        metadataBuilder.zza(this.zznsq);
                                        this.zznsq = (zzfik) ((com.google.android.gms.internal.zzffu.zza) metadataBuilder).zzcxs();
                                        break;
                                    }
                                    break;
                                default:
                                    // Unknown tags go to the inherited zza(tag, input), and when
                                    // it returns false parsing stops as if the input had ended.
                                    if (zza(tag, input)) {
                                        break;
                                    }
                                    done = true;
                                    break;
                            }
                        } catch (zzfge e) {
                            // Parse failures leave as an unchecked RuntimeException wrapping a
                            // zzfge that zzi ties to this partly filled message, and an
                            // IOException is first turned into a zzfge.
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
                return zzomw;
            case 8:
                // Double-checked lazy creation; zzbbk is volatile, so other threads see the fully
                // built zzffu.zzb.
                if (zzbbk == null) {
                    synchronized (zzeyh.class) {
                        if (zzbbk == null) {
                            zzbbk = new zzffu.zzb<>(zzomw);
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
        // At most one of fields 1 and 2 is written, depending on zzomt.
        if (this.zzomt == 1) {
            output.zza(1, (zzeyx) this.zzomu);
        }
        if (this.zzomt == 2) {
            output.zzn(2, this.zzomt == 2 ? (String) this.zzomu : "");
        }
        if (!this.zzomv.isEmpty()) {
            output.zza(3, this.zzomv);
        }
        if (this.zznsq != null) {
            output.zza(4, this.zznsq == null ? zzfik.zzczr() : this.zznsq);
        }
        // zzpgr writes its own content after all known fields.
        this.zzpgr.zza(output);
    }

    /**
     * Returns zzfik.zzczr() instead of null when field 4 was never set.
     */
    public final zzfik zzcgl() {
        return this.zznsq == null ? zzfik.zzczr() : this.zznsq;
    }

    public final zzb zzcmx() {
        return zzb.zzir(this.zzomt);
    }

    public final zzeyx zzcmy() {
        return this.zzomt == 1 ? (zzeyx) this.zzomu : zzeyx.zzcnz();
    }

    public final String zzcmz() {
        return this.zzomt == 2 ? (String) this.zzomu : "";
    }

    @Override
    public final int zzho() {
        // zzpgs caches the size, and -1 means not yet computed, so the sum below runs once and
        // later calls return the stored value.
        int size = this.zzpgs;
        if (size != -1) {
            return size;
        }
        if (this.zzomt == 1) {
            size = zzffg.zzc(1, (zzeyx) this.zzomu) + 0;
        } else {
            size = 0;
        }
        if (this.zzomt == 2) {
            size += zzffg.zzo(2, this.zzomt == 2 ? (String) this.zzomu : "");
        }
        if (!this.zzomv.isEmpty()) {
            size += zzffg.zzc(3, this.zzomv);
        }
        if (this.zznsq != null) {
            size += zzffg.zzc(4, this.zznsq == null ? zzfik.zzczr() : this.zznsq);
        }
        // The zzpgr size is added last, mirroring the order in which zza(zzffg) writes.
        size += this.zzpgr.zzho();
        this.zzpgs = size;
        return size;
    }
}
