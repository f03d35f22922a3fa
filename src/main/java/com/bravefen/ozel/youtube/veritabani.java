/*
 * Keeps saved videos in one SQLite table, "video", and gives the rest of the app methods to
 * insert, delete, update, count and query rows in it. Each public method opens its own database
 * handle from this helper and runs one statement or query. It copies cursor rows into VideoItem
 * objects by column position, and most methods close the handle again before returning. The list
 * queries rely on the two category columns: kategori filters which rows appear, and kategori_yeni
 * groups rows so that a row with kategori '1' can be swapped for a random row from its group. New
 * installs get the schema from onCreate, and older databases get it from onUpgrade.
 */
package com.bravefen.ozel.youtube;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class veritabani extends SQLiteOpenHelper {
    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 3;

    // Database Name
    private static final String DATABASE_NAME = "deneme";

    // Video table name
    private static final String TABLE_Video = "video";

    public veritabani(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {

        // id is an INTEGER PRIMARY KEY, so SQLite fills it in when an insert leaves it out, as
        // Veri_ekle does; every other column is TEXT, so kategori values compare and sort as
        // strings.
        String CREATE_Video_TABLE = "CREATE TABLE " + TABLE_Video + "(id INTEGER PRIMARY KEY,video_id TEXT,video_baslik TEXT,video_aciklama TEXT,video_resim TEXT,kategori TEXT,kategori_yeni TEXT)";
        db.execSQL(CREATE_Video_TABLE);


    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 lacks both category columns, version 2 only lacks kategori_yeni
        if (oldVersion ==1){
            String UPGRADE1= "ALTER TABLE " + TABLE_Video + " ADD COLUMN kategori TEXT";
            db.execSQL(UPGRADE1);

        }
        // Runs for both older versions, since onUpgrade is only reached when the stored version is
        // below 3; adding a column that already exists makes ALTER TABLE fail with a duplicate
        // column error.
        String UPGRADE2= "ALTER TABLE " + TABLE_Video + " ADD COLUMN kategori_yeni TEXT";
        db.execSQL(UPGRADE2);

    }


    /**
     * Leaves id out of the values so SQLite assigns it; that id is later read back through
     * setSql_id and used by Veri_sil to delete this exact row.
     */
    public void Veri_ekle(VideoItem video_eki) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("video_id", video_eki.getId());
        values.put("video_baslik", video_eki.getTitle());
        values.put("video_aciklama", video_eki.getDescription());
        values.put("video_resim", video_eki.getThumbnailURL());
        values.put("kategori", video_eki.getkategori());
        values.put("kategori_yeni", video_eki.getVideo_kategori());
        // Inserting Row
        db.insert(TABLE_Video, null, values);
        db.close(); // Closing database connection
    }






    /**
     * Deletes the single row whose primary key equals the item's sql id; the id is concatenated
     * straight into the where clause, so it has to be a numeric string.
     */
    public void Veri_sil(VideoItem video_idi) {
        SQLiteDatabase db = this.getReadableDatabase();
        db.delete(TABLE_Video, "id" + "=" + video_idi.getSql_id(), null);
        db.close(); // Closing database connection
    }

    /**
     * Deletes every row whose kategori_yeni equals the given string, so all videos in a group go
     * at once; the VideoItem argument plays no part in the match.
     */
    public void Veri_sil(VideoItem video_idi,String video_kategori) {
        SQLiteDatabase db = this.getReadableDatabase();
        db.delete(TABLE_Video, "kategori_yeni" + "=?", new String[]{String.valueOf(video_kategori)});
        db.close(); // Closing database connection
    }

    /**
     * Rewrites video_id on every row whose current video_id equals video_idi; if no row matches,
     * nothing changes.
     */
    public void Veri_degis(String video_idi,String video_id_degis){
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("video_id",video_id_degis);


        db.update(TABLE_Video, values, "video_id" + "=?", new String[]{String.valueOf(video_idi)});
        db.close(); // Closing database connection
    }


    /**
     * Returns rows whose kategori is '0', '1', '10' or NULL, sorted by kategori descending as
     * text: '10' comes first, then '1', then '0', with NULL rows last because SQLite sorts NULL
     * lowest.
     */
    public List<VideoItem> veri_tabani_sonuclari_tum_videolar() {
        List<VideoItem> videolar = new ArrayList<VideoItem>();


        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.query(TABLE_Video, new String[]{"video_id", "video_baslik", "video_aciklama", "video_resim", "id", "kategori", "kategori_yeni"}, "kategori='0' or kategori='1' or kategori='10' or kategori IS NULL", null, null, null, "kategori desc");
        while (cursor.moveToNext()) {
            VideoItem sonuc = new VideoItem();
            sonuc.setId(cursor.getString(0));
            sonuc.setTitle(cursor.getString(1));
            sonuc.setDescription(cursor.getString(2));
            sonuc.setThumbnailURL(cursor.getString(3));
            sonuc.setSql_id(cursor.getString(4));
            sonuc.setkategori(cursor.getString(5));
            sonuc.setVideo_kategori(cursor.getString(6));
            // A row with kategori '1' and a non-null kategori_yeni is replaced by one random row
            // from the same kategori_yeni group. For example, three such rows in group "a" give
            // three entries, each a random pick from "a", so the same video can appear more than
            // once.
            if (cursor.getString(5) !=null && cursor.getString(5).equalsIgnoreCase("1") && cursor.getString(6) !=null) {
               sonuc=veri_tabani_sonuclari_tum_videolardan_birtane(cursor.getString(6));

            }
            videolar.add(sonuc);
        }
        cursor.close();
        db.close();

        return videolar;




    }
    /**
     * Uses the same filter and group substitution as veri_tabani_sonuclari_tum_videolar, but ORDER
     * BY RANDOM() shuffles the result on every call.
     */
    public List<VideoItem> veri_tabani_sonuclari_tum_videolar_random(){
        List<VideoItem> videolar =new ArrayList<VideoItem>();

        SQLiteDatabase db=this.getWritableDatabase();

        Cursor cursor=db.query(TABLE_Video,new String[]{"video_id","video_baslik","video_aciklama","video_resim","id","kategori","kategori_yeni"},"kategori='0' or kategori='1' or kategori='10' or kategori IS NULL",null,null,null,"RANDOM()");
        while(cursor.moveToNext()) {
            VideoItem sonuc = new VideoItem();
            sonuc.setId(cursor.getString(0));
            sonuc.setTitle(cursor.getString(1));
            sonuc.setDescription(cursor.getString(2));
            sonuc.setThumbnailURL(cursor.getString(3));
            sonuc.setSql_id(cursor.getString(4));
            sonuc.setkategori(cursor.getString(5));
            sonuc.setVideo_kategori(cursor.getString(6));
            if (cursor.getString(5) !=null && cursor.getString(5).equalsIgnoreCase("1") && cursor.getString(6) !=null) {

                sonuc=veri_tabani_sonuclari_tum_videolardan_birtane(cursor.getString(6));

            }
            videolar.add(sonuc);
        }
        cursor.close();
        db.close();

        return videolar;
    }

    /**
     * Picks one random row whose kategori_yeni equals gelen, using a limit of 1; if no row
     * matches, the returned VideoItem is a fresh one with no fields set, not null.
     */
    public VideoItem veri_tabani_sonuclari_tum_videolardan_birtane(String gelen){
        SQLiteDatabase db=this.getWritableDatabase();
        VideoItem sonuc = new VideoItem();
        Cursor cursor=db.query(TABLE_Video,new String[]{"video_id","video_baslik","video_aciklama","video_resim","id","kategori","kategori_yeni"},"kategori_yeni=?",new String[]{String.valueOf(gelen)},null,null,"RANDOM()","1");
        while(cursor.moveToNext()) {

            sonuc.setId(cursor.getString(0));
            sonuc.setTitle(cursor.getString(1));
            sonuc.setDescription(cursor.getString(2));
            sonuc.setThumbnailURL(cursor.getString(3));
            sonuc.setSql_id(cursor.getString(4));
            sonuc.setkategori(cursor.getString(5));
            sonuc.setVideo_kategori(cursor.getString(6));

        }

        cursor.close();
        db.close();
        return sonuc;
    }

    /**
     * Returns every row of one kategori_yeni group in random order, and each item's kategori is
     * set to '3' instead of the stored value.
     */
    public List<VideoItem> veri_tabani_sonuclari_kategoriye_gore(String gelen) {

        SQLiteDatabase db = this.getWritableDatabase();


        List<VideoItem> videolar = new ArrayList<VideoItem>();

        Cursor cursor = db.query(TABLE_Video, new String[]{"video_id", "video_baslik", "video_aciklama", "video_resim", "id", "kategori", "kategori_yeni"}, "kategori_yeni=?", new String[]{String.valueOf(gelen)}, null, null, "RANDOM()");
        while (cursor.moveToNext()) {
            VideoItem sonuc = new VideoItem();
            sonuc.setId(cursor.getString(0));
            sonuc.setTitle(cursor.getString(1));
            sonuc.setDescription(cursor.getString(2));
            String thumbnailwrong = cursor.getString(3);
            // Swaps the thumbnail file name, so a URL ending in hqdefault.jpg ends in
            // maxresdefault.jpg instead.
            String thumbnailfixed = thumbnailwrong.replace("hqdefault.jpg", "maxresdefault.jpg");
            sonuc.setThumbnailURL(thumbnailfixed);
            sonuc.setSql_id(cursor.getString(4));
            sonuc.setkategori("3");
            sonuc.setVideo_kategori(cursor.getString(6));

            videolar.add(sonuc);
        }
        cursor.close();
        db.close();

        return videolar;


    }
    /**
     * Matches keyvord anywhere in the title or description: "cat" becomes "%cat%" and matches
     * "Concatenate", and SQLite LIKE ignores case for ASCII letters. Only five columns are read,
     * so the kategori fields stay unset on these results.
     */
    public List<VideoItem> veri_tabani_ara(String keyvord){
        List<VideoItem> videolar = new ArrayList<VideoItem>();
        SQLiteDatabase db=this.getWritableDatabase();

        Cursor cursor=db.query(TABLE_Video,new String[]{"video_id","video_baslik","video_aciklama","video_resim","id"},"video_baslik" + " LIKE ?"+" or video_aciklama" + " LIKE ?",new String[]{"%" + keyvord + "%", "%" + keyvord + "%"},null,null,"RANDOM()");
        while(cursor.moveToNext()){
            VideoItem sonuc=new VideoItem();
            sonuc.setId(cursor.getString(0));
            sonuc.setTitle(cursor.getString(1));
            sonuc.setDescription(cursor.getString(2));
            sonuc.setThumbnailURL(cursor.getString(3));
            sonuc.setSql_id(cursor.getString(4));
            videolar.add(sonuc);



        }

        cursor.close();
        return videolar;
    }

    /**
     * Counts all rows, whatever their kategori, by reading only the id column and taking the
     * cursor's row count.
     */
    public int veri_tabani_kac_tane(){
        SQLiteDatabase db=this.getWritableDatabase();

        Cursor cursor=db.query(TABLE_Video,new String[]{"id"},null,null,null,null,null);
        int gelen=cursor.getCount();
        cursor.close();
        db.close();


        return gelen;

    }

    public int veri_tabani_kac_tane_kanal(){
        SQLiteDatabase db=this.getWritableDatabase();

        // Counts only rows whose kategori is exactly the text '10'.
        Cursor cursor=db.query(TABLE_Video,new String[]{"id"},"kategori='10'",null,null,null,null);
        int gelen=cursor.getCount();
        cursor.close();
        db.close();


        return gelen;

    }

    public int veri_tabani_kac_tane_var_kategoriye_gore(String gelen){
        SQLiteDatabase db=this.getWritableDatabase();

        // Counts the rows in one kategori_yeni group; an unknown group gives 0.
        Cursor cursor=db.query(TABLE_Video,new String[]{"id"},"kategori_yeni=?",new String[]{String.valueOf(gelen)},null,null,null);
        int gelen1=cursor.getCount();
        cursor.close();
        db.close();
        return gelen1;

    }


    /**
     * Uses exact, case-sensitive equality on video_baslik, unlike the LIKE search in
     * veri_tabani_ara; returns true when at least one row matches.
     */
    public boolean veri_tabani_varmı_ara(String keyvord){
        boolean varmi=false;
        SQLiteDatabase db=this.getWritableDatabase();

        Cursor cursor=db.query(TABLE_Video,new String[]{"id"},"video_baslik"+"=?",new String[]{String.valueOf(keyvord)},null,null,null);
        int gelen=cursor.getCount();
        if (gelen > 0){
            varmi=true;
        }
        cursor.close();
        db.close();

        return varmi;
    }

    public boolean veri_tabani_varmı_ara_video(String keyvord){
        boolean varmi=false;
        SQLiteDatabase db=this.getWritableDatabase();

        // Same existence test, but on video_id.
        Cursor cursor=db.query(TABLE_Video,new String[]{"id"},"video_id"+"=?",new String[]{String.valueOf(keyvord)},null,null,null);
        int gelen=cursor.getCount();
        if (gelen > 0){
            varmi=true;
        }
        cursor.close();
        db.close();

        return varmi;
    }
    /**
     * Returns the video_id of one random row, or "0" when the table is empty.
     */
    public String veri_tabani_tek_video_cek(){
        SQLiteDatabase db=this.getWritableDatabase();
        String varmi ="0";
        Cursor cursor=db.query(TABLE_Video,new String[]{"video_id"},null,null,null,null,"RANDOM()","1");


        while(cursor.moveToNext()){
            varmi=cursor.getString(0);

        }
        cursor.close();
        db.close();
        return varmi;
    }

    /**
     * Deletes every row with this video_id, so duplicates saved under the same id are all removed.
     */
    public void Veri_sil_hatali_video(String video_idi) {
        SQLiteDatabase db = this.getReadableDatabase();
        db.delete(TABLE_Video, "video_id" + "=?", new String[]{String.valueOf(video_idi)});
        db.close(); // Closing database connection
    }




}
