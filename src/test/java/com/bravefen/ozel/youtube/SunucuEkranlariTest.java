/*
 * Runs the search, pick and copy screens end to end against StubServer, which is started before
 * every test. The system property stub.kapali names the hosts the server should fail, so a test
 * can move from the primary host to the other one partway through. Helpers open each screen
 * through the parent menu and wait with bekle for the screens' worker threads. Saved rows are read
 * straight from the SQLite table video through vt, the database the screens write.
 */
package com.bravefen.ozel.youtube;

import static android.os.Looper.getMainLooper;
import static com.bravefen.ozel.youtube.Yardim.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedMessageQueue;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import stubserver.StubServer;

// The screens that reach the backend and the YouTube search, against the stand-in server
@RunWith(RobolectricTestRunner.class)
public class SunucuEkranlariTest {
    private final veritabani vt = new veritabani(RuntimeEnvironment.getApplication());

    @Before
    public void sunucu() {
        StubServer.baslat();
        // System properties outlive a test in the same JVM, so a host list left by an earlier test
        // would keep that host failing here.
        System.clearProperty("stub.kapali");
    }

    /**
     * Follows the menu path: imageButton must first reveal layoutingilizce, then arayarak opens
     * the chooser; tur is R.id.videolar or R.id.kanallar and picks video_ekle or kanal_ekle.
     */
    private static <T extends Activity> T aramaEkrani(int tur, Class<T> ekran) {
        video_sec sec = menu();
        sec.findViewById(R.id.imageButton).performClick();
        assertEquals(View.VISIBLE, sec.findViewById(R.id.layoutingilizce).getVisibility());
        sec.findViewById(R.id.arayarak).performClick();
        video_sec_kalnalmi_videomu secim = acilan(sec, video_sec_kalnalmi_videomu.class);
        secim.findViewById(tur).performClick();
        return acilan(secim, ekran);
    }

    // submits the words, then reports the end of the list twice in a row, as a fling does, until
    // the next page is added
    private static ListView ara(Activity ekran, String kelimeler, int ilk, int toplam) {
        ListView liste = (ListView) ekran.findViewById(R.id.listview_video_sec);
        ((SearchView) ekran.findViewById(R.id.aramam)).setQuery(kelimeler, true);
        // setQuery with true submits the query, which starts the screen's search; this waits until
        // the first rows are laid out.
        bekle(() -> liste.getAdapter() != null && liste.getChildCount() > 0);
        // The first page is exactly ilk rows, which is 10 here because each search asks YouTube
        // for ten results.
        assertEquals(ilk, liste.getAdapter().getCount());
        bekle(() -> {
            int n = liste.getAdapter().getCount();
            // The arguments are first visible row n-1, one row visible and n rows in total, so the
            // last row is on screen; for "çizgi" the loop stops when 10 rows grow to 12.
            shadowOf(liste).getOnScrollListener().onScroll(liste, n - 1, 1, n);
            shadowOf(liste).getOnScrollListener().onScroll(liste, n - 1, 1, n);
            return liste.getAdapter().getCount() >= toplam;
        });
        assertEquals(toplam, liste.getAdapter().getCount());
        // Scrolls back and idles so row 0 is laid out before callers click it by position.
        liste.setSelection(0);
        shadowOf(getMainLooper()).idle();
        return liste;
    }

    // searches again on the same screen and, once the worker has posted the new results but before
    // the main thread shows them, scrolls the old rows to the end as a user could in that moment
    private static void yenidenAra(Activity ekran, ListView liste, String kelimeler, String tekSonuc) {
        ListAdapter eski = liste.getAdapter();
        // Idling first keeps earlier tasks out of the baseline size, so any growth of the queue
        // below comes from the new search's worker.
        shadowOf(getMainLooper()).idle();
        ((SearchView) ekran.findViewById(R.id.aramam)).setQuery(kelimeler, true);
        ShadowPausedMessageQueue kuyruk = Shadow.extract(getMainLooper().getQueue());
        int bekleyen = kuyruk.internalGetSize();
        long son = System.currentTimeMillis() + 10000;
        // Busy-waits for the worker thread with Thread.yield; the main looper is not run here, so
        // the new results stay queued. Ten seconds with no new message fails the test.
        while (kuyruk.internalGetSize() == bekleyen) {
            assertTrue("timed out", System.currentTimeMillis() < son);
            Thread.yield();
        }
        // Selecting the old last row and forcing measure and layout makes the list report its end
        // while it still holds the old adapter, which is the moment the test is about.
        liste.setSelection(eski.getCount() - 1);
        liste.measure(View.MeasureSpec.makeMeasureSpec(liste.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(liste.getHeight(), View.MeasureSpec.EXACTLY));
        liste.layout(liste.getLeft(), liste.getTop(), liste.getRight(), liste.getBottom());
        // Once the queued results show, only the single new result may be there, with no page of
        // the old words appended.
        bekle(() -> liste.getAdapter() != eski);
        assertEquals(1, liste.getAdapter().getCount());
        assertEquals(tekSonuc, ((VideoItem) liste.getAdapter().getItem(0)).getId());
    }

    // searches the first words until their next page waits unused, then the second words; the new
    // list, reported at its end as soon as it shows, keeps only its own result
    private static void sayfaBeklerkenAra(Activity ekran, ListView liste, String ilk, String ikinci, String tekSonuc) throws Exception {
        // searchResults1 is not public, so it is read by reflection; a non-empty list there means
        // the next page of the first words has arrived and is waiting.
        Field bekleyen = ekran.getClass().getDeclaredField("searchResults1");
        bekleyen.setAccessible(true);
        ListAdapter onceki = liste.getAdapter();
        ((SearchView) ekran.findViewById(R.id.aramam)).setQuery(ilk, true);
        bekle(() -> {
            try {
                return liste.getAdapter() != onceki && bekleyen.get(ekran) instanceof List<?> sayfa && !sayfa.isEmpty();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        ListAdapter eski = liste.getAdapter();
        ((SearchView) ekran.findViewById(R.id.aramam)).setQuery(ikinci, true);
        // Runs main-thread tasks one at a time and stops as soon as the adapter changes, so the
        // end-of-list report below comes before any later queued task.
        while (liste.getAdapter() == eski) {
            shadowOf(getMainLooper()).runOneTask();
        }
        // First visible row 0, one row visible, one row in total: the one-row list reports its end
        // at once.
        shadowOf(liste).getOnScrollListener().onScroll(liste, 0, 1, 1);
        assertEquals(1, liste.getAdapter().getCount());
        assertEquals(tekSonuc, ((VideoItem) liste.getAdapter().getItem(0)).getId());
    }

    // the saved row of a video: kategori, kategori_yeni, title, description
    private static String[] kayitli(veritabani vt, String id) {
        // The id is bound as a query argument; if no row matches, moveToFirst is false and the
        // assert names the id.
        Cursor c = vt.getReadableDatabase().rawQuery("SELECT kategori,kategori_yeni,video_baslik,video_aciklama FROM video WHERE video_id=?", new String[]{id});
        assertTrue("not saved: " + id, c.moveToFirst());
        String[] satir = {c.getString(0), c.getString(1), c.getString(2), c.getString(3)};
        c.close();
        return satir;
    }

    @Test
    public void videoAranipEklenir() throws Exception {
        video_ekle ekran = aramaEkrani(R.id.videolar, video_ekle.class);
        // With the server's data, a video search for "çizgi" gives 10 rows, then 12 after paging.
        ListView liste = ara(ekran, "çizgi", 10, 12);
        VideoItem ilk = (VideoItem) liste.getAdapter().getItem(0);
        // Clicking a row saves it as a single video with kategori "0", shows the added toast and
        // takes the row out of the list, so 12 rows become 11.
        shadowOf(liste).performItemClick(0);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.video_eklendi), ShadowToast.getTextOfLatestToast());
        assertEquals(11, liste.getAdapter().getCount());
        assertEquals("0", kayitli(vt, ilk.getId())[0]);
        // Both follow-up searches for "ninni" must end with just its one result, ytv12sample.
        yenidenAra(ekran, liste, "ninni", "ytv12sample");
        sayfaBeklerkenAra(ekran, liste, "çizgi", "ninni", "ytv12sample");

        video_sec sec = menu();
        sec.findViewById(R.id.imageButton1).performClick();
        // The removal screen lists the saved video first, matched by its title.
        ListView cikar = (ListView) acilan(sec, video_cikar.class).findViewById(R.id.listview_video_cikar);
        bekle(() -> cikar.getAdapter() != null);
        assertEquals(ilk.getTitle(), ((VideoItem) cikar.getAdapter().getItem(0)).getTitle());
    }

    @Test
    public void kanalAranipEklenir() throws Exception {
        kanal_ekle ekran = aramaEkrani(R.id.kanallar, kanal_ekle.class);
        // A channel search for "çocuk" gives 10 rows, then 11 after paging.
        ListView liste = ara(ekran, "çocuk", 10, 11);
        VideoItem ilk = (VideoItem) liste.getAdapter().getItem(0);
        shadowOf(liste).performItemClick(0);
        // A saved channel has kategori "10" and "Kanal" in the description column, and
        // veri_tabani_kac_tane_kanal counts it.
        String[] kanal = kayitli(vt, ilk.getId());
        assertEquals("10", kanal[0]);
        assertEquals("Kanal", kanal[3]);
        assertEquals(1, vt.veri_tabani_kac_tane_kanal());
        yenidenAra(ekran, liste, "spor", "UCkanal12stub");
        sayfaBeklerkenAra(ekran, liste, "çocuk", "spor", "UCkanal12stub");
    }

    @Test
    public void sayfalarSiradakiSayfaIsaretiyleGelir() {
        android.content.Context c = RuntimeEnvironment.getApplication();
        // The two "evet" calls store a video token and a channel token, and veri_bul leaves both
        // alone. The first video "hayır" returns the last 2 rows and stores no token, and the next
        // one returns 0 without a request. The channel "hayır" still has its own token and returns
        // 1, and a new "evet" starts over with 10. The activity argument may be null because the
        // constructor does not use it.
        assertEquals(10, new YoutubeConnector(c, null, "evet").searchh("çizgi").size());
        assertEquals(10, new kanal_arama(c, null, "evet").searchh("çocuk").size());
        assertEquals(10, new YoutubeConnector(c, null, null).veri_bul("").size());
        List<VideoItem> ikinci = new YoutubeConnector(c, null, "hayır").searchh("çizgi");
        assertEquals(2, ikinci.size());
        assertEquals("ytv12sample", ikinci.get(1).getId());
        assertEquals(0, new YoutubeConnector(c, null, "hayır").searchh("çizgi").size());
        assertEquals(1, new kanal_arama(c, null, "hayır").searchh("çocuk").size());
        assertEquals(10, new YoutubeConnector(c, null, "evet").searchh("çizgi").size());
    }

    /**
     * Opens sectiklerimiz_ekle and waits for its 3 section cells; bolum is the index of the cell
     * to open. It returns once the grid shows named category items, loaded after the primary host
     * was set to fail.
     */
    private static sectiklerimiz_ekle sectiklerimiz(int bolum) {
        video_sec sec = menu();
        sec.findViewById(R.id.imageButton).performClick();
        sec.findViewById(R.id.sectiklerimiz).performClick();
        sectiklerimiz_ekle ekran = acilan(sec, sectiklerimiz_ekle.class);
        GridView grid = (GridView) ekran.findViewById(R.id.listview_video_sec);
        bekle(() -> grid.getAdapter() != null && grid.getChildCount() == 3);
        // from here the primary server fails and the mirror answers
        System.setProperty("stub.kapali", "www.primary-host.example");
        // GridView.performItemClick takes the child view, its position and its id; position and id
        // are both the index here.
        grid.performItemClick(grid.getChildAt(bolum), bolum, bolum);
        bekle(() -> grid.getAdapter().getItem(0) instanceof bolum_kategori_item && ((bolum_kategori_item) grid.getAdapter().getItem(0)).getkategori_adi() != null);
        return ekran;
    }

    /**
     * Searches only the cells the grid has laid out, matching the text of R.id.textView; a missing
     * title fails the test.
     */
    private static View hucre(GridView grid, String baslik) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (((TextView) grid.getChildAt(i).findViewById(R.id.textView)).getText().toString().equals(baslik)) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError("no cell " + baslik);
    }

    @Test
    public void sectiklerimizdenKategoriVeVideoEklenir() {
        // Both videos of category 403 are saved first, reusing one VideoItem with a new id for the
        // second, so that category has nothing left to add.
        VideoItem kayit = video("k403v1stubs", "Gökkuşağının Renkleri", "1", "403");
        vt.Veri_ekle(kayit);
        kayit.setId("k403v2stubs");
        vt.Veri_ekle(kayit);
        GridView grid = (GridView) sectiklerimiz(1).findViewById(R.id.listview_video_sec);
        // the category whose videos are all saved is left out
        bekle(() -> grid.getChildCount() == 2);
        assertEquals(2, grid.getAdapter().getCount());

        // Adding a category saves both its videos, numbered kategori "1" and "2" in order with
        // kategori_yeni "402", and removes its cell, so 2 cells become 1.
        hucre(grid, "Doğa ve Hayvanlar").findViewById(R.id.button_ekle).performClick();
        bekle(() -> vt.veri_tabani_kac_tane_var_kategoriye_gore("402") == 2);
        assertEquals(1, grid.getAdapter().getCount());
        assertArrayEquals(new String[]{"1", "402"}, Arrays.copyOf(kayitli(vt, "k402v1stubs"), 2));
        assertArrayEquals(new String[]{"2", "402"}, Arrays.copyOf(kayitli(vt, "k402v2stubs"), 2));

        // Viewing a category swaps the grid to its 4 videos; clicking one saves it alone with
        // kategori "0" and drops it, leaving 3.
        hucre(grid, "Sayılar ve Harfler").findViewById(R.id.button_gor).performClick();
        bekle(() -> grid.getAdapter().getItem(0) instanceof VideoItem && grid.getChildCount() == 4);
        VideoItem ilk = (VideoItem) grid.getAdapter().getItem(0);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        assertEquals("0", kayitli(vt, ilk.getId())[0]);
        assertEquals(3, grid.getAdapter().getCount());
    }

    @Test
    public void yazilarCozulurVeUzunBasliklarKisalir() {
        GridView grid = (GridView) sectiklerimiz(0).findViewById(R.id.listview_video_sec);
        bekle(() -> grid.getChildCount() == 2);
        hucre(grid, "Kısa Öyküler").findViewById(R.id.button_ekle).performClick();
        bekle(() -> vt.veri_tabani_kac_tane_var_kategoriye_gore("302") == 2);
        // The saved title and the description column, here "Çizgi Filmler", must arrive as these
        // exact Turkish texts.
        assertEquals("Uçan Balonun Öyküsü", kayitli(vt, "k302v1stubs")[2]);
        assertEquals("Çizgi Filmler", kayitli(vt, "k302v1stubs")[3]);

        hucre(grid, "Klasik Çizgi Filmler").findViewById(R.id.button_gor).performClick();
        bekle(() -> grid.getAdapter().getItem(0) instanceof VideoItem);
        assertEquals("Minik Ayı ile Çizgi Macera", ((VideoItem) grid.getAdapter().getItem(0)).getTitle());
        // A long title is cut and ends in "...", while a shorter one is kept whole.
        assertEquals("Çizgi Kahramanlar Bölüm 1: Şehrin...", ((VideoItem) grid.getAdapter().getItem(1)).getTitle());
    }

    @Test
    public void sunucularYokkenSectiklerimizBosAcilir() {
        // Both hosts fail from the start, so loading must end, shown by the progress bar going
        // GONE, with an empty grid.
        System.setProperty("stub.kapali", "www.primary-host.example,www.mirror-host.example");
        video_sec sec = menu();
        sec.findViewById(R.id.imageButton).performClick();
        sec.findViewById(R.id.sectiklerimiz).performClick();
        sectiklerimiz_ekle ekran = acilan(sec, sectiklerimiz_ekle.class);
        bekle(() -> ekran.findViewById(R.id.progressBar1).getVisibility() == View.GONE);
        assertEquals(0, ((GridView) ekran.findViewById(R.id.listview_video_sec)).getAdapter().getCount());
    }

    @Test
    public void gizliSinifVideolariFirestoreaYazar() {
        gizli_class ekran = Robolectric.buildActivity(gizli_class.class).setup().get();
        Spinner bolum = (Spinner) ekran.findViewById(R.id.spinner);
        bekle(() -> bolum.getAdapter() != null);
        // Spinner entries read name-id; the spinner holds "Bölüm Seç-0" followed by three
        // sections.
        assertEquals("Bölüm Seç-0", bolum.getAdapter().getItem(0));
        assertEquals("Çizgi Filmler-3", bolum.getAdapter().getItem(1));
        assertEquals(4, bolum.getAdapter().getCount());
        // from here the primary server fails and the backup answers
        System.setProperty("stub.kapali", "www.primary-host.example");
        // Picking a section fills the category spinner and shows button2. Picking a category then
        // fills the static gizli_class.sonuc_liste, which the wait detects by its first id.
        bolum.setSelection(1);
        Spinner kategori = (Spinner) ekran.findViewById(R.id.spinner1);
        bekle(() -> ekran.findViewById(R.id.button2).getVisibility() == View.VISIBLE);
        assertEquals("Klasik Çizgi Filmler-301", kategori.getAdapter().getItem(0));
        kategori.setSelection(1);
        bekle(() -> gizli_class.sonuc_liste.get(0).getVideo_id().equals("k302v1stubs"));

        // Pressing button2 writes each listed video under videolar_tr, then the section document,
        // then the category collection, and one document under Ana videolar.
        ekran.findViewById(R.id.button2).performClick();
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        List<String> idler = new ArrayList<>();
        for (DocumentSnapshot d : db.collection("videolar_tr").document("Çizgi Filmler").collection("Kısa Öyküler").get().getResult()) {
            idler.add(d.toObject(google_veri_tabani_item.class).getVideo_id());
        }
        // Sorted so the check does not depend on the query's order.
        idler.sort(null);
        assertEquals(List.of("k302v1stubs", "k302v2stubs"), idler);
        DocumentSnapshot ana = db.collection("videolar_tr").document("Ana videolar").collection("Ana videolar").get().getResult().iterator().next();
        assertEquals("Küçük Kedinin Günü", ana.toObject(google_veri_tabani_item.class).getVideo_baslik());

        // a category with no videos writes nothing
        bolum.setSelection(3);
        bekle(() -> gizli_class.sonuc_liste.get(0).getVideo_id().equals("k501v1stubs"));
        kategori.setSelection(2);
        bekle(() -> gizli_class.sonuc_liste.isEmpty());
        ekran.findViewById(R.id.button2).performClick();
        // After the press with the empty category, Ana videolar still holds only the one earlier
        // document.
        Iterator<DocumentSnapshot> anaVideolar = db.collection("videolar_tr").document("Ana videolar").collection("Ana videolar").get().getResult().iterator();
        assertEquals(ana.getId(), anaVideolar.next().getId());
        assertFalse(anaVideolar.hasNext());
    }

    /**
     * Counts only children that have a description, so a child with only an id, as while it is
     * being written, is not counted.
     */
    private static int tamCocuk(DataSnapshot ds) {
        int tam = 0;
        for (DataSnapshot cocuk : ds.getChildren()) {
            tam += cocuk.child("description").getValue() != null ? 1 : 0;
        }
        return tam;
    }

    @Test
    public void sizinIcinSectiklerimizRealtimeVeritabaninaKopyalanir() {
        sizin_icin_sectiklerimiz ekran = Robolectric.buildActivity(sizin_icin_sectiklerimiz.class).setup().get();
        // An array lets the anonymous listener keep the latest snapshot; the listener fires on
        // every change under the path.
        final DataSnapshot[] son = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference("videolar/tr/Çocuk Film, Dizi Ve Belgesel/Oyundayım - Dizi")
                .addValueEventListener(new ValueEventListener() {
                    public void onDataChange(DataSnapshot ds) {
                        son[0] = ds;
                    }

                    public void onCancelled(DatabaseError e) {
                    }
                });
        // Waits until the screen's copy has written all 10 complete children.
        bekle(() -> tamCocuk(son[0]) == 10);

        // The returned list is the one the screen keeps updating, so later changes to the path
        // show in it after the looper idles.
        List<VideoItem> liste = ekran.videolari_getir("videolar", "tr", "Çocuk Film, Dizi Ve Belgesel", "Oyundayım - Dizi");
        shadowOf(getMainLooper()).idle();
        assertEquals(10, liste.size());
        assertEquals("ytv01sample", liste.get(0).getId());
        assertEquals("Çizgi Film Ayıcık", liste.get(0).getTitle());
        assertEquals("https://i.ytimg.com/vi/ytv01sample/hqdefault.jpg", liste.get(0).getThumbnailURL());

        // a child still being written is left out, and a change refills the list instead of adding to it
        DatabaseReference yol = FirebaseDatabase.getInstance().getReference("videolar/tr/Çocuk Film, Dizi Ve Belgesel/Oyundayım - Dizi");
        yol.child("yarim/id").setValue("yarim");
        shadowOf(getMainLooper()).idle();
        assertEquals(10, liste.size());

        // opened again, the copy rewrites the same children
        yol.child("yarim").setValue(null);
        yol.child("ytv05sample").setValue(null);
        Robolectric.buildActivity(sizin_icin_sectiklerimiz.class).setup();
        // Stops when ytv05sample is whole again or when extra complete children appear, so an
        // over-copy fails the asserts instead of timing out.
        bekle(() -> tamCocuk(son[0]) > 10 || son[0].child("ytv05sample").child("description").getValue() != null);
        assertEquals(10, tamCocuk(son[0]));
        assertEquals(10, liste.size());
    }
}
