/*
 * Holds two integers that Firestore's toObject fills from a "reklam" document.
 * metodlar.reklam_tipi then reads both through the getters.
 */
package com.bravefen.ozel.youtube;

class metod_item {

    private int reklam_gosterim_baslangic;
    private int reklam_random_sayisi;

    public int getreklam_gosterim_baslangic() {
        return reklam_gosterim_baslangic;
    }

    public void setreklam_gosterim_baslangic(int reklam_modu) {
        this.reklam_gosterim_baslangic = reklam_modu;
    }

    public int getReklam_random_sayisi() {
        return reklam_random_sayisi;
    }

    public void setReklam_random_sayisi(int reklam_random_sayisi) {
        this.reklam_random_sayisi = reklam_random_sayisi;
    }
}
