/*
 * Shared helpers for the screen tests and the database tests. They build activities through
 * Robolectric's full lifecycle and follow the intent a click started into the next screen. They
 * also poll a condition while letting both the main looper and real background threads run, and
 * make VideoItem rows whose description and thumbnail are derived from the title and id.
 */
package com.bravefen.ozel.youtube;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

// Shared steps of the screen tests: start the app as Android would and wait for its threads
class Yardim {

    static MainActivity uygulama() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    // opens the screen that the last click of onceki started
    static <T extends Activity> T acilan(Activity onceki, Class<T> tur) {
        Intent intent = shadowOf(onceki).getNextStartedActivity();
        // The check fails if nothing was started or a different screen was started, naming the
        // expected class in the message.
        assertTrue("nothing started " + tur.getSimpleName(), intent != null && intent.getComponent().getClassName().equals(tur.getName()));
        T ekran = Robolectric.buildActivity(tur, intent).setup().get();
        // Runs work already posted to the main thread so the new screen has settled before the
        // caller inspects it.
        shadowOf(getMainLooper()).idle();
        return ekran;
    }

    static video_sec menu() {
        MainActivity main = uygulama();
        main.findViewById(R.id.ebeveyn_menusu).performClick();
        return acilan(main, video_sec.class);
    }

    /**
     * Each round advances the looper clock by 20 ms and runs the tasks that fall due. It then
     * really sleeps 20 ms so other threads can post results. After about 10 seconds of wall time
     * the assertion fails.
     */
    static void bekle(BooleanSupplier kosul) {
        long son = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            if (kosul.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < son);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static VideoItem video(String id, String baslik, String kategori, String video_kategori) {
        VideoItem item = new VideoItem();
        item.setId(id);
        item.setTitle(baslik);
        // Search tests rely on this: a query of the title plus " açıklama" matches the
        // description.
        item.setDescription(baslik + " açıklama");
        item.setThumbnailURL("https://i.ytimg.com/vi/" + id + "/hqdefault.jpg");
        item.setkategori(kategori);
        item.setVideo_kategori(video_kategori);
        return item;
    }
}
