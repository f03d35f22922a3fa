/*
 * Tests the saved video list kept by veritabani, run under Robolectric. It covers opening
 * databases left at schema versions 1 and 2, and how rows sharing a video_kategori show as a
 * single entry in the full lists but all appear in a category query. It also checks deleting by
 * row id or by category, search and counts, and renaming or removing a row by video id. The rows
 * are made with Yardim.video, so each description is the title plus " açıklama".
 */
package com.bravefen.ozel.youtube;

import static com.bravefen.ozel.youtube.Yardim.video;
import static org.junit.Assert.*;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

// The rules of the saved video list
@RunWith(RobolectricTestRunner.class)
public class VeritabaniTest {
    /**
     * The counts asserted below assume each test begins with no saved rows.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    // an older database with one saved video, as that version's app left it
    private void eskiSurum(int surum, String sutunlar) {
        // openOrCreateDatabase does not create missing parent folders, so the databases folder is
        // made first.
        context.getDatabasePath("deneme").getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("deneme"), null);
        // sutunlar is spliced into the column list, so it must be empty or start with a comma;
        // version 1 passes nothing and version 2 adds the kategori column.
        db.execSQL("CREATE TABLE video(id INTEGER PRIMARY KEY,video_id TEXT,video_baslik TEXT,video_aciklama TEXT,video_resim TEXT" + sutunlar + ")");
        db.execSQL("INSERT INTO video(video_id,video_baslik) VALUES('eski','Eski video')");
        // The version is stored in the file itself, so veritabani sees the older number when it
        // next opens the file named deneme.
        db.setVersion(surum);
        db.close();
    }

    /**
     * Count 2 is the old row plus the new one, so the upgrade kept existing data. Finding the new
     * row by K1 shows the video_kategori column is usable afterwards.
     */
    private void yukseltilir() {
        veritabani vt = new veritabani(context);
        vt.Veri_ekle(video("p1", "Renkler", "1", "K1"));
        assertEquals(2, vt.veri_tabani_kac_tane());
        assertTrue(vt.veri_tabani_varmı_ara_video("eski"));
        assertEquals(1, vt.veri_tabani_kac_tane_var_kategoriye_gore("K1"));
    }

    @Test
    public void birinciSurumdenYukseltilir() {
        eskiSurum(1, "");
        yukseltilir();
    }

    @Test
    public void ikinciSurumdenYukseltilir() {
        eskiSurum(2, ",kategori TEXT");
        yukseltilir();
    }

    /**
     * Three K1 rows and one plain video must list as two entries: v1 and one K1 row, which may be
     * any of p1 to p3.
     */
    @Test
    public void paketSatiriKategorisindenBirVideoOlur() {
        veritabani vt = new veritabani(context);
        vt.Veri_ekle(video("v1", "Kedi", "0", null));
        vt.Veri_ekle(video("p1", "Renkler 1", "1", "K1"));
        vt.Veri_ekle(video("p2", "Renkler 2", "2", "K1"));
        vt.Veri_ekle(video("p3", "Renkler 3", "2", "K1"));

        // The same rule is checked on the ordered and the random list, so only the set of ids is
        // compared, never the order.
        for (List<VideoItem> liste : List.of(vt.veri_tabani_sonuclari_tum_videolar(), vt.veri_tabani_sonuclari_tum_videolar_random())) {
            assertEquals(2, liste.size());
            Set<String> idler = new HashSet<>();
            for (VideoItem item : liste) {
                idler.add(item.getId());
                if (!item.getId().equals("v1")) {
                    assertEquals("K1", item.getVideo_kategori());
                    assertTrue(Set.of("p1", "p2", "p3").contains(item.getId()));
                }
            }
            assertTrue(idler.contains("v1"));
        }

        // The category query returns all three rows. The first one reports kategori "3" although
        // none was inserted with it, and a maxresdefault thumbnail though hqdefault was saved.
        List<VideoItem> paket = vt.veri_tabani_sonuclari_kategoriye_gore("K1");
        assertEquals(3, paket.size());
        assertEquals("3", paket.get(0).getkategori());
        assertTrue(paket.get(0).getThumbnailURL().endsWith("/maxresdefault.jpg"));
    }

    @Test
    public void idIleSilmeTekVideoKategoriIleSilmePaketSiler() {
        veritabani vt = new veritabani(context);
        vt.Veri_ekle(video("v1", "Kedi", "0", null));
        vt.Veri_ekle(video("v2", "Köpek", "0", null));
        vt.Veri_ekle(video("p1", "Renkler 1", "1", "K1"));
        vt.Veri_ekle(video("p2", "Renkler 2", "2", "K1"));
        vt.Veri_ekle(video("q1", "Sayılar 1", "1", "K2"));

        // Only the sql id is copied into an otherwise empty VideoItem, so deletion by item goes by
        // that id alone: 5 rows become 4.
        VideoItem silinecek = new VideoItem();
        for (VideoItem item : vt.veri_tabani_sonuclari_tum_videolar()) {
            if ("v1".equals(item.getId())) {
                silinecek.setSql_id(item.getSql_id());
            }
        }
        vt.Veri_sil(silinecek);
        assertFalse(vt.veri_tabani_varmı_ara_video("v1"));
        assertEquals(4, vt.veri_tabani_kac_tane());

        // With a category given, the blank VideoItem is ignored and both K1 rows go, leaving v2
        // and q1: 4 − 2 = 2.
        vt.Veri_sil(new VideoItem(), "K1");
        assertEquals(0, vt.veri_tabani_kac_tane_var_kategoriye_gore("K1"));
        assertEquals(1, vt.veri_tabani_kac_tane_var_kategoriye_gore("K2"));
        assertEquals(2, vt.veri_tabani_kac_tane());
    }

    @Test
    public void aramaVeSayilar() {
        veritabani vt = new veritabani(context);
        vt.Veri_ekle(video("v1", "Kedi ile oyun", "0", null));
        vt.Veri_ekle(video("v2", "Köpek", "0", null));
        vt.Veri_ekle(video("c1", "Kedi Kanalı", "10", null));

        // "Kedi" matches the titles of v1 and c1. "Köpek açıklama" matches only v2's description.
        assertEquals(2, vt.veri_tabani_ara("Kedi").size());
        assertEquals(1, vt.veri_tabani_ara("Köpek açıklama").size());
        assertEquals(3, vt.veri_tabani_kac_tane());
        // Only c1, whose kategori is "10", counts as a channel.
        assertEquals(1, vt.veri_tabani_kac_tane_kanal());
        assertTrue(vt.veri_tabani_varmı_ara("Köpek"));
        // The name lookup needs the whole title, so the prefix "Köp" is not found.
        assertFalse(vt.veri_tabani_varmı_ara("Köp"));

        vt.Veri_degis("v2", "v9");
        assertTrue(vt.veri_tabani_varmı_ara_video("v9"));
        vt.Veri_sil_hatali_video("v9");
        assertFalse(vt.veri_tabani_varmı_ara_video("v9"));
        // With v2 gone, the single pick must be one of the two rows left.
        assertTrue(Set.of("v1", "c1").contains(vt.veri_tabani_tek_video_cek()));
    }
}
