/*
 * Copies a video list into the Realtime Database when the activity is created. veri_yazma fetches
 * items with YoutubeConnector.veri_bul on a worker thread, then on the main thread adds each one
 * as the child named by its video id under videolar/tr/<category>/<subcategory> with four fields,
 * so copying again, as a recreated activity does, rewrites the same children. The static
 * firebase and myRef are shared by veri_yazma, referans_getir and videolari_getir, and each call
 * overwrites them. videolari_getir returns its list at once and fills it later from an attached
 * listener, which refills it on every change.
 */
package com.bravefen.ozel.youtube;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

public class sizin_icin_sectiklerimiz extends AppCompatActivity {


    private Handler handler1;
    public static DatabaseReference myRef;
    public static FirebaseDatabase firebase;
    /**
     * Holds the text of the last cancellation error reported by the listener in videolari_getir.
     */
    public static String sonuc;
    String referans_str,ulke_str,kategori_str,altkategori_str;


    DatabaseReference myReff;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sizin_icin_sectiklerimiz);
        // Replaced again inside veri_yazma. Both handlers are bound to the main looper, since both
        // are created on the UI thread.
        handler1 = new Handler();
        ana_ayarlar();

        veri_yazma();

        }
    public void ana_ayarlar(){
    }

    public void veri_yazma(){
        referans_str = "videolar";
        ulke_str = "tr";
        kategori_str = "Çocuk Film, Dizi Ve Belgesel";
        altkategori_str = "Oyundayım - Dizi";
        firebase = FirebaseDatabase.getInstance();
        myRef = firebase.getReference(referans_str).child(ulke_str).child(kategori_str).child(altkategori_str);
        handler1 = new Handler();

        // fetch in the background, then write each result as a new child on the main thread
        new Thread(){
            public void run(){


                // The network fetch runs on this worker thread, with an empty query and a null
                // third argument.
                final List<VideoItem> searchResults = new  YoutubeConnector(sizin_icin_sectiklerimiz.this,sizin_icin_sectiklerimiz.this,null).veri_bul("");
                handler1.post(new Runnable() {
                    @Override
                    public void run() {
                        for (int i=0;i<searchResults.size();i++){
                            // The video id is the key, so running this again rewrites the same
                            // child instead of adding a second copy of every item.
                            String key = searchResults.get(i).getId();

                            myReff = myRef.getRef().child(key);

                            // Each field is a separate write, so a reader can briefly see a child
                            // with only some of its four fields.
                            myReff.child("id").setValue(searchResults.get(i).getId());
                            myReff.child("title").setValue(searchResults.get(i).getTitle());
                            myReff.child("thumbnailURL").setValue(searchResults.get(i).getThumbnailURL());
                            myReff.child("description").setValue(searchResults.get(i).getDescription());

                        }
                    }
                });
            }
        }.start();
    }

    /**
     * Also stores the default instance in the static firebase, replacing what the other methods
     * left there.
     */
    public static FirebaseDatabase  referans_getir(){
        firebase = FirebaseDatabase.getInstance();

        return firebase;
    }
    public List<VideoItem> videolari_getir(String referans,String ulke,String kategori,String alt_kategori){
        firebase = FirebaseDatabase.getInstance();
        myRef = firebase.getReference(referans).child(ulke).child(kategori).child(alt_kategori);
        final List<VideoItem> liste = new ArrayList<>();

        // The listener stays attached and fires again on every change under the path, refilling
        // the list. Firings arrive on the main thread, after the list has already been returned.
        myRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot ds) {
                Iterable<DataSnapshot> itr = ds.getChildren();
                liste.clear();
                for (DataSnapshot keys:itr
                        ) {
                    // A child still missing one of its four fields is left out until a later firing
                    if (keys.child("id").getValue() == null || keys.child("title").getValue() == null
                            || keys.child("description").getValue() == null || keys.child("thumbnailURL").getValue() == null) {
                        continue;
                    }
                    VideoItem sonuc = new VideoItem();
                    sonuc.setId(keys.child("id").getValue().toString());
                    sonuc.setTitle(keys.child("title").getValue().toString());
                    sonuc.setDescription(keys.child("description").getValue().toString());
                    sonuc.setThumbnailURL(keys.child("thumbnailURL").getValue().toString());
                    liste.add(sonuc);

                }}

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Only the static sonuc is set, and liste is left as it was.
                sonuc = databaseError.toException().toString();
            }
        });


        return liste;
    }
}
