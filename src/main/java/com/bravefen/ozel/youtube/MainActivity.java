/*
 * Starts the app and fills the public static fields that other screens share. It checks once with
 * the billing library whether ad-free use was bought, then calls metodlar.reklam_tipi and
 * metodlar.Ana_videolari_getir, and reads the ad thresholds saved in the "SQL" preferences. It
 * preloads an interstitial only when ads are on and points the parent-menu button at video_sec.
 */
package com.bravefen.ozel.youtube;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;
import java.util.Random;

// The launcher: reads the saved count and the ad settings, then opens the parent menu
public class MainActivity extends AppCompatActivity {
    public static List<VideoItem> searchResults;
    public static int tiklama;
    public static int kac_tane_video_var;
    public static boolean reklam;
    /**
     * Null whenever reklam is false, because it is only created in onCreate when ads are on.
     */
    public static InterstitialAd mInterstitialAd;
    public static int reklam_gosterim_baslangic;
    public static int reklam_tiklama_random;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        BillingProcessor bp = new BillingProcessor(this, "YOUR_LICENSE_KEY", null);
        // reklam is true unless the product "reklamsiz_kullanim" is owned; the processor is
        // released straight after this one check and is not kept.
        reklam = !bp.isPurchased("reklamsiz_kullanim");
        bp.release();

        metodlar.reklam_tipi(this);
        metodlar.Ana_videolari_getir();

        SharedPreferences kuki = getSharedPreferences("SQL", MODE_PRIVATE);
        reklam_gosterim_baslangic = kuki.getInt("reklam_gosterim_baslangic", 0);
        int reklam_random_sayisi = kuki.getInt("reklam_random_sayisi", 0);
        // Random.nextInt rejects a zero bound, so a stored 0 gives 0, and so does a missing key
        // because 0 is its default; a stored 7 gives a value from 0 to 6.
        reklam_tiklama_random = reklam_random_sayisi == 0 ? 0 : new Random().nextInt(reklam_random_sayisi);

        if (reklam) {
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }

        Button ebeveyn = (Button) findViewById(R.id.ebeveyn_menusu);
        ebeveyn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), video_sec.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, not only at creation, so the count includes videos
        // added or removed on other screens.
        kac_tane_video_var = new veritabani(this).veri_tabani_kac_tane();
    }
}
