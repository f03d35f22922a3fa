/*
 * Each test reaches video_sec through the Yardim helpers, presses its buttons, and checks what the
 * menu leaves behind: dialogs, toasts, started intents, the "SQL" preferences and the video table.
 * Dialogs are always taken as ShadowAlertDialog's latest one, so each helper must run right after
 * the press that opened its dialog. After each press the main looper is idled, so posted work has
 * run before the asserts. Robolectric gives each test fresh preferences and a fresh database, but
 * MainActivity's static fields carry over.
 */
package com.bravefen.ozel.youtube;

import static android.os.Looper.getMainLooper;
import static com.bravefen.ozel.youtube.Yardim.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.anjlab.android.iab.v3.Odeme;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

// The parent menu's jobs, driven from the app's start
@RunWith(RobolectricTestRunner.class)
public class EbeveynMenusuTest {

    @Before
    public void sifirla() {
        // tiklama is one of those statics, so without this reset a value left by an earlier test
        // would carry into the next one.
        MainActivity.tiklama = 0;
    }

    /**
     * Reads the app's string resources, so toast and label checks follow the app's own texts.
     */
    private static String yazi(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Mode 0 is MODE_PRIVATE; this is the same "SQL" file that MainActivity reads.
     */
    private static SharedPreferences kuki() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("SQL", 0);
    }

    // fills the latest password dialog and presses its button; returns that dialog
    private static AlertDialog sifreYaz(String sifre, String onay, String soru) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) d.findViewById(R.id.editText_ilk_sifre)).setText(sifre);
        ((EditText) d.findViewById(R.id.editText_ilk_sifre_onay)).setText(onay);
        ((EditText) d.findViewById(R.id.sifre_sorusu)).setText(soru);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        return d;
    }

    // types the password that turning the lock off asks for
    private static void kilitSifresi(String sifre) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(d).getView()).setText(sifre);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * A rejected entry must show mesaj as a toast and put up a new dialog object that is showing,
     * instead of keeping the old one.
     */
    private static void hataVeTekrar(AlertDialog onceki, int mesaj) {
        assertEquals(yazi(mesaj), ShadowToast.getTextOfLatestToast());
        AlertDialog yeni = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(onceki, yeni);
        assertTrue(yeni.isShowing());
    }

    @Test
    public void uygulamaAcilirVeMenuyuGosterir() {
        video_sec sec = menu();
        // With no timer saved, the status label reads this text.
        assertEquals("Zamanlayıcı ayarlanmadı", ((TextView) sec.findViewById(R.id.textView9)).getText().toString());
    }

    @Test
    public void sifreOlusturulur() {
        video_sec sec = menu();
        sec.findViewById(R.id.sifre_buton).performClick();
        // An empty question is refused first, then a confirmation that differs; only the third,
        // complete entry is saved, unchanged, under sifre.
        hataVeTekrar(sifreYaz("1234", "1234", ""), R.string.sifre_sorusu_bos);
        hataVeTekrar(sifreYaz("1234", "4321", "Ayşe"), R.string.yazilan_sifre);
        sifreYaz("1234", "1234", "Ayşe");
        assertEquals("1234", kuki().getString("sifre", null));
        // Saving restarts video_sec, and the new instance hides R.id.sifre.
        video_sec yeni = acilan(sec, video_sec.class);
        assertEquals(View.GONE, yeni.findViewById(R.id.sifre).getVisibility());

        // once set, a new password needs the same question
        yeni.findViewById(R.id.ayarlar_resim).performClick();
        ToggleButton sifre = (ToggleButton) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.toggleButton2);
        // Turning the lock off asks for the password; turning it on again opens the creation
        // dialog, where a question other than "Ayşe" is refused.
        sifre.performClick();
        kilitSifresi("1234");
        sifre.performClick();
        hataVeTekrar(sifreYaz("5555", "5555", "Fatma"), R.string.sifre_sorusu_hatalı);
    }

    @Test
    public void zamanlayiciAyarlanirVeIptalEdilir() {
        video_sec sec = menu();
        TextView durum = (TextView) sec.findViewById(R.id.textView9);
        sec.findViewById(R.id.zamanlayici_resim).performClick();
        // With no password yet, pressing the timer first asks for one to be created.
        sifreYaz("1234", "1234", "Ayşe");
        // Spinner position 3 sets 30 minutes and position 1 cancels, after which zamanlayici holds
        // "hayır" and the label shows dakika_ayarlanmadi.
        sureSec(3);
        assertEquals("30 dakika ayarlandı", durum.getText().toString());

        sec.findViewById(R.id.zamanlayici_resim).performClick();
        sureSec(1);
        assertEquals("hayır", kuki().getString("zamanlayici", null));
        assertEquals(yazi(R.string.dakika_ayarlanmadi), durum.getText().toString());
    }

    private static void sureSec(int sira) {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        Spinner spinner = (Spinner) d.findViewById(R.id.spinner);
        // Idling after the selection lets the spinner's listener run before OK is pressed.
        spinner.setSelection(sira);
        shadowOf(getMainLooper()).idle();
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void ayarlarKaydedilir() {
        // Seeding a password makes the lock toggle start on; commit writes synchronously, before
        // the menu reads the value.
        kuki().edit().putString("sifre", "1234").commit();
        video_sec sec = menu();
        sec.findViewById(R.id.ayarlar_resim).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Pressing toggleButton2 opens the password prompt that kilitSifresi fills below; after
        // these presses ayar_karisik and ayar_video_otomatik read "0" and player reads "1".
        for (int id : new int[]{R.id.toggleButton, R.id.toggleButton1, R.id.toggleButton2, R.id.toggleButton4}) {
            d.findViewById(id).performClick();
        }
        assertEquals("0", kuki().getString("ayar_karisik", null));
        assertEquals("0", kuki().getString("ayar_video_otomatik", null));
        assertEquals("1", kuki().getString("player", null));

        // the lock goes off only with its password
        ToggleButton kilit = (ToggleButton) d.findViewById(R.id.toggleButton2);
        // A wrong password only shows a toast: sifre keeps "1234" and the toggle stays checked.
        // The right one stores "hayır", the same off value that zamanlayici uses.
        kilitSifresi("9999");
        assertEquals(yazi(R.string.sifre_hatali), ShadowToast.getTextOfLatestToast());
        assertEquals("1234", kuki().getString("sifre", null));
        assertTrue(kilit.isChecked());
        kilit.performClick();
        kilitSifresi("1234");
        assertEquals("hayır", kuki().getString("sifre", null));
        assertFalse(kilit.isChecked());

        sec.findViewById(R.id.ayarlar_resim).performClick();
        // When reopened, the settings dialog shows the first toggle off, read back from what was
        // saved.
        assertFalse(((ToggleButton) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.toggleButton)).isChecked());
    }

    @Test
    public void paylasimMetniGonderilir() {
        video_sec sec = menu();
        sec.findViewById(R.id.paylas_resim).performClick();
        Intent gonder = shadowOf(sec).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, gonder.getAction());
        assertEquals(yazi(R.string.paylasim_yazisi), gonder.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void reklamsizKullanimSatinAlinir() {
        video_sec sec = menu();
        // Without the purchase the press opens nothing and ads stay on.
        sec.findViewById(R.id.reklamsiz_resim).performClick();
        assertNull(shadowOf(sec).getNextStartedActivity());
        assertTrue(MainActivity.reklam);

        // Marks the product bought; the finally block clears it again because the bought set is
        // static and would otherwise leak into later tests.
        Odeme.satinAlindi("reklamsiz_kullanim", true);
        try {
            sec.findViewById(R.id.reklamsiz_resim).performClick();
            // With the purchase, the menu finishes and restarts MainActivity, whose new billing
            // check turns reklam off, and the next menu hides reklamsiz_layout.
            assertTrue(sec.isFinishing());
            MainActivity main = acilan(sec, MainActivity.class);
            assertFalse(MainActivity.reklam);
            main.findViewById(R.id.ebeveyn_menusu).performClick();
            assertEquals(View.GONE, acilan(main, video_sec.class).findViewById(R.id.reklamsiz_layout).getVisibility());
        } finally {
            Odeme.satinAlindi("reklamsiz_kullanim", false);
        }
    }

    @Test
    public void reklamAyarlariSonrasiGecisReklamiGosterilir() {
        // One saved video makes the count read at start 1. Both ad documents hold 1 and 1, so the
        // random offset comes from nextInt(1), which is always 0.
        new veritabani(RuntimeEnvironment.getApplication()).Veri_ekle(video("v1", "Kedi", "0", null));
        Map<String, Object> ayar = new HashMap<>();
        ayar.put("reklam_gosterim_baslangic", 1L);
        ayar.put("reklam_random_sayisi", 1L);
        FirebaseFirestore.getInstance().collection("reklam").document("a").set(ayar);
        FirebaseFirestore.getInstance().collection("reklam").document("b").set(ayar);
        // The first start and the idle let the settings be stored; the second start reads them and
        // builds the interstitial.
        uygulama();
        shadowOf(getMainLooper()).idle();

        MainActivity main = uygulama();
        // Captured once, because each MainActivity start replaces the static.
        InterstitialAd reklam = MainActivity.mInterstitialAd;
        // The first two menu openings show nothing, and the third shows the ad exactly once.
        for (int acilis = 1; acilis <= 3; acilis++) {
            assertEquals(0, reklam.getShowCount());
            main.findViewById(R.id.ebeveyn_menusu).performClick();
            acilan(main, video_sec.class);
        }
        assertEquals(1, reklam.getShowCount());
    }

    @Test
    public void kayitYokkenCikarmaUyarir() {
        video_sec sec = menu();
        // With no saved rows, the remove button only shows the video_eklemelisiniz toast and
        // starts no screen.
        sec.findViewById(R.id.imageButton1).performClick();
        assertEquals(yazi(R.string.video_eklemelisiniz), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(sec).getNextStartedActivity());
    }

    @Test
    public void videoKanalVePaketCikarilir() {
        veritabani vt = new veritabani(RuntimeEnvironment.getApplication());
        // Five rows in all: two single videos with kategori "0", one channel with "10", and a pack
        // K1 of two items.
        vt.Veri_ekle(video("v1", "Kedi", "0", null));
        vt.Veri_ekle(video("v2", "Köpek", "0", null));
        vt.Veri_ekle(video("c1", "Masal Kanalı", "10", null));
        vt.Veri_ekle(video("p1", "Renkler 1", "1", "K1"));
        vt.Veri_ekle(video("p2", "Renkler 2", "2", "K1"));
        video_sec sec = menu();
        sec.findViewById(R.id.imageButton1).performClick();
        video_cikar cikar = acilan(sec, video_cikar.class);
        ListView liste = (ListView) cikar.findViewById(R.id.listview_video_cikar);
        bekle(() -> liste.getAdapter() != null && liste.getChildCount() > 0);
        TextView toplam = (TextView) cikar.findViewById(R.id.textView_toplam);
        // The total label starts at the five saved rows while the list has 4 rows, because the
        // pack's two items share one row.
        assertEquals("5", toplam.getText().toString());
        assertEquals(4, liste.getAdapter().getCount());

        View kanal = liste.getChildAt(sira(liste, "10"));
        assertEquals("Kanal: Masal Kanalı", ((TextView) kanal.findViewById(R.id.textView)).getText().toString());
        assertEquals(yazi(R.string.kanali_cikart), ((TextView) kanal.findViewById(R.id.textView4)).getText().toString());

        // Removing one video leaves 4 saved rows, while the label reads 3, the number of rows left
        // in the list.
        shadowOf(liste).performItemClick(sira(liste, "0"));
        assertEquals(4, vt.veri_tabani_kac_tane());
        assertEquals("3", toplam.getText().toString());
        // Idling lets the list refresh after the removal before the next row index is looked up.
        shadowOf(getMainLooper()).idle();

        // One click on the pack row removes both K1 items, so 4 saved rows become 2 and the label
        // reads 2.
        shadowOf(liste).performItemClick(sira(liste, "K1"));
        assertEquals(2, vt.veri_tabani_kac_tane());
        assertEquals(0, vt.veri_tabani_kac_tane_var_kategoriye_gore("K1"));
        assertEquals("2", toplam.getText().toString());
    }

    // the row whose item has this kategori, or this category pack
    private static int sira(ListView liste, String kategori) {
        for (int i = 0; i < liste.getAdapter().getCount(); i++) {
            VideoItem item = (VideoItem) liste.getAdapter().getItem(i);
            // && binds tighter than ||, so this reads as (kategori matches and there is no pack)
            // or the pack matches: "0" finds a single video, "10" the channel and "K1" the pack
            // row.
            if (kategori.equals(item.getkategori()) && item.getVideo_kategori() == null || kategori.equals(item.getVideo_kategori())) {
                return i;
            }
        }
        throw new AssertionError("no row " + kategori);
    }
}
