/*
 * Plain holder for one row: an id, a category name and id, a section name, two image strings and a
 * language, all kept as Strings. The no-argument constructor sets nothing, so every field is null
 * until its setter runs, and no setter checks or converts its input.
 */
package com.bravefen.ozel.youtube;

public class bolum_kategori_item {
    private String id;
    private String kategori_adi;
    private String kategori_id;
    private String bolum_adi;
    private String resim1;
    private String resim2;
    private String dil;

    public bolum_kategori_item() {

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Named getkategori_adi with a lower-case k, unlike its setter setKategori_adi, so callers
     * must use this exact spelling.
     */
    public String getkategori_adi() {
        return kategori_adi;
    }

    public void setKategori_adi(String kategori_adi) {
        this.kategori_adi = kategori_adi;
    }

    public String getDil() {
        return dil;
    }

    public void setDil(String dil) {
        this.dil = dil;
    }

    public String getKategori_id() {
        return kategori_id;
    }

    public void setKategori_id(String kategori_id) {
        this.kategori_id = kategori_id;
    }

    public String getResim1() {
        return resim1;
    }

    public void setResim1(String resim1) {
        this.resim1 = resim1;
    }

    public String getResim2() {
        return resim2;
    }

    public void setResim2(String resim2) {
        this.resim2 = resim2;
    }

    public String getBolum_adi() {
        return bolum_adi;
    }

    public void setBolum_adi(String bolum_adi) {
        this.bolum_adi = bolum_adi;
    }
}
