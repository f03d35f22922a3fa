/*
 * Static helpers built on one shared Firestore instance. reklam_tipi copies two integers from
 * every "reklam" document into the SharedPreferences file "SQL". Ana_videolari_getir converts
 * every "videolar_tr" document into a VideoItem and publishes the list through
 * MainActivity.searchResults. Both queries are asynchronous: results only exist inside the
 * completion listener, not when the method returns. kuki_degis is the synchronous int writer used
 * by reklam_tipi.
 */
package com.bravefen.ozel.youtube;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;

public class metodlar {
    /**
     * Created once when the class loads and shared by both queries.
     */
    static FirebaseFirestore db = FirebaseFirestore.getInstance();

    public static void reklam_tipi(final Activity act){
        final List<metod_item> reklam_Items = new ArrayList<>();

        db.collection("reklam").get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            // Every document writes the same two keys, so the last document
                            // iterated wins. With values 3 and then 5, 5 is stored.
                            for (DocumentSnapshot document : task.getResult()) {

                                metod_item reklam_item_son_item = document.toObject(metod_item.class);
                                metodlar.kuki_degis("SQL", "reklam_gosterim_baslangic", reklam_item_son_item.getreklam_gosterim_baslangic(), act);
                                metodlar.kuki_degis("SQL", "reklam_random_sayisi", reklam_item_son_item.getReklam_random_sayisi(), act);

                            }

                        } else {
                            Log.i("sonuc", "Error getting documents.", task.getException());
                        }
                    }
                });
    }


    public static void Ana_videolari_getir(){
        // Filled inside the callback and handed to MainActivity.searchResults only after all
        // documents are converted. On failure the field is left as it was.
        final List<VideoItem> video_sonuc = new ArrayList<>();

        db.collection("videolar_tr")
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {
                        if (task.isSuccessful()) {
                            for (DocumentSnapshot document : task.getResult()) {
                                String id = document.getId();
                                VideoItem item_son = new VideoItem();

                                google_veri_tabani_item google_veri_tabani_item = document.toObject(google_veri_tabani_item.class);
                                // The category fields cross over: kategori takes
                                // getVideo_kategori, and video_kategori takes
                                // getVideo_kategori_id.
                                item_son.setkategori(google_veri_tabani_item.getVideo_kategori());
                                item_son.setVideo_kategori(google_veri_tabani_item.getVideo_kategori_id());
                                item_son.setTitle(google_veri_tabani_item.getVideo_baslik());
                                item_son.setVideo_bolum_adi(google_veri_tabani_item.getVideo_bolum());
                                item_son.setThumbnailURL(google_veri_tabani_item.getVideo_resim());
                                item_son.setId(google_veri_tabani_item.getVideo_id());

                                video_sonuc.add(item_son);

                            }
                            MainActivity.searchResults=video_sonuc;
                        } else {
                            Log.i("sonuc", "Error getting documents.", task.getException());
                        }
                    }
                });

    }
    /**
     * Opens the named preferences file in private mode and stores one int under veri_adi.
     */
    public static void  kuki_degis(String dosya_adi,String veri_adi,int veri_icerigi,Activity act){
        SharedPreferences reklam_kuki = act.getSharedPreferences(dosya_adi,Context.MODE_PRIVATE);
        SharedPreferences.Editor kuki_yazici = reklam_kuki.edit();
        kuki_yazici.putInt(veri_adi,veri_icerigi);
        // commit writes synchronously on the calling thread, and its boolean result is ignored.
        // From reklam_tipi that thread is the Task listener's, which is the main thread by
        // default.
        kuki_yazici.commit();
    }

}
