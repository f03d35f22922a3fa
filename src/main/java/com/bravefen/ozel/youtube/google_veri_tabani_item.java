/*
 * Mutable holder for one video record, carried from the JSON parsing in gizli_class to the
 * Firestore write in otomatik_doldur. Every field starts null, and each setter stores its String
 * as given with no checks. The section and category tasks fill only the name and id pair they
 * parse, while Video_getir fills the title, id, image, section and category fields.
 */
package com.bravefen.ozel.youtube;

class google_veri_tabani_item {

    private String video_id;
    private String video_baslik;
    private String video_resim;
    /**
     * otomatik_doldur reads this field for the video_kanali key, but none of the parsing tasks
     * sets it, so that key is written as null.
     */
    private String video_kanali;
    /**
     * Holds the section name, while video_bolum_id holds its id; video_kategori pairs with
     * video_kategori_id in the same way.
     */
    private String video_bolum;
    private String video_kategori;
    private String video_kategori_id;
    private String video_bolum_id;
    private String uygulama_kategori_id;

    public google_veri_tabani_item() {

    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getVideo_baslik() {
        return video_baslik;
    }

    public void setVideo_baslik(String video_baslik) {
        this.video_baslik = video_baslik;
    }

    public String getVideo_resim() {
        return video_resim;
    }

    public void setVideo_resim(String video_resim) {
        this.video_resim = video_resim;
    }

    public String getVideo_kanali() {
        return video_kanali;
    }

    public void setVideo_kanali(String video_kanali) {
        this.video_kanali = video_kanali;
    }

    public String getVideo_bolum() {
        return video_bolum;
    }

    public String getVideo_kategori() {
        return video_kategori;
    }

    public void setVideo_kategori(String video_kategori) {
        this.video_kategori = video_kategori;
    }

    public String getVideo_kategori_id() {
        return video_kategori_id;
    }

    public void setVideo_kategori_id(String video_kategori_id) {
        this.video_kategori_id = video_kategori_id;
    }

    public void setVideo_bolum(String video_bolum) {
        this.video_bolum = video_bolum;
    }

    public String getVideo_bolum_id() {
        return video_bolum_id;
    }

    public void setVideo_bolum_id(String video_bolum_id) {
        this.video_bolum_id = video_bolum_id;
    }

    public String getUygulama_kategori_id() {
        return uygulama_kategori_id;
    }

    public void setUygulama_kategori_id(String uygulama_kategori_id) {
        this.uygulama_kategori_id = uygulama_kategori_id;
    }
}
