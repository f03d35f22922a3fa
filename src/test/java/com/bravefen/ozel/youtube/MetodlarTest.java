/*
 * Seeds the Firestore instance with two ad-settings documents and one video under videolar_tr,
 * then starts the app through Yardim.uygulama. It idles the main looper so Firestore callbacks run
 * before the checks. It then reads the "SQL" preferences and scans the static
 * MainActivity.searchResults for the seeded video.
 */
package com.bravefen.ozel.youtube;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;

import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

// Firestore's settings and videos reach the app when it starts
@RunWith(RobolectricTestRunner.class)
public class MetodlarTest {

    /**
     * The values are long, the type Firestore gives back for integer numbers.
     */
    private static Map<String, Object> reklam(long baslangic, long random) {
        Map<String, Object> ayar = new HashMap<>();
        ayar.put("reklam_gosterim_baslangic", baslangic);
        ayar.put("reklam_random_sayisi", random);
        return ayar;
    }

    @Test
    public void reklamAyarlariVeAnaVideolarGelir() {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("reklam").document("a").set(reklam(3, 7));
        db.collection("reklam").document("b").set(reklam(5, 2));
        Map<String, Object> video = new HashMap<>();
        video.put("video_id", "abc123");
        video.put("video_baslik", "Renkleri öğreniyorum");
        video.put("video_resim", "https://i.ytimg.com/vi/abc123/hqdefault.jpg");
        video.put("video_bolum", "Eğitici");
        video.put("video_kategori", "Renkler");
        video.put("video_kategori_id", "7");
        db.collection("videolar_tr").document("v1").set(video);

        MainActivity main = Yardim.uygulama();
        shadowOf(getMainLooper()).idle();

        // the last document read wins
        SharedPreferences kuki = main.getSharedPreferences("SQL", 0);
        // Document a holds 3 and 7 and document b holds 5 and 2; b's pair is the one kept.
        assertEquals(5, kuki.getInt("reklam_gosterim_baslangic", -1));
        assertEquals(2, kuki.getInt("reklam_random_sayisi", -1));

        // searchResults may hold other videos, so the seeded one is found by id; if it is absent,
        // gelen stays null and the first assert throws.
        VideoItem gelen = null;
        for (VideoItem item : MainActivity.searchResults) {
            if ("abc123".equals(item.getId())) {
                gelen = item;
            }
        }
        assertEquals("Renkleri öğreniyorum", gelen.getTitle());
        // The fields map as video_kategori to kategori, video_kategori_id to video_kategori,
        // video_bolum to video_bolum_adi and video_resim to the thumbnail.
        assertEquals("Renkler", gelen.getkategori());
        assertEquals("7", gelen.getVideo_kategori());
        assertEquals("Eğitici", gelen.getVideo_bolum_adi());
        assertEquals("https://i.ytimg.com/vi/abc123/hqdefault.jpg", gelen.getThumbnailURL());
    }
}
