/*
 * A plain mutable holder for one search hit or saved row: a YouTube video or channel id, title,
 * description and thumbnail, plus kategori, video_kategori, sql_id and video_bolum_adi; every
 * field stays null until set.
 */
package com.bravefen.ozel.youtube;

public class VideoItem {
    /**
     * Holds a videoId or a channelId, whichever the search hit carried.
     */
    private String id;
    private String title;
    private String description;
    private String thumbnailURL;
    /**
     * The tests store "0" for a single video, "10" for a channel and "1", "2" for the items of a
     * pack, while items read from Firestore carry the category name here.
     */
    private String kategori;
    /**
     * Groups rows into a pack or category, for example "K1" or "402"; it is null for standalone
     * rows.
     */
    private String video_kategori;
    private String sql_id;
    private String video_bolum_adi;

    public VideoItem() {

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getThumbnailURL() {
        return thumbnailURL;
    }

    public void setThumbnailURL(String thumbnailURL) {
        this.thumbnailURL = thumbnailURL;
    }

    public String getkategori() {
        return kategori;
    }

    public void setkategori(String kategori) {
        this.kategori = kategori;
    }

    public String getVideo_kategori() {
        return video_kategori;
    }

    public void setVideo_kategori(String video_kategori) {
        this.video_kategori = video_kategori;
    }

    public String getSql_id() {
        return sql_id;
    }

    public void setSql_id(String sql_id) {
        this.sql_id = sql_id;
    }

    public String getVideo_bolum_adi() {
        return video_bolum_adi;
    }

    public void setVideo_bolum_adi(String video_bolum_adi) {
        this.video_bolum_adi = video_bolum_adi;
    }
}
