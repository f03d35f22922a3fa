/*
 * baslat starts StubServer, builds MainActivity through its lifecycle with setup and dumps it. It
 * then presses the parent-menu button, builds video_sec from the intent that press recorded, and
 * dumps that too. goster idles the main looper so posted work has run, prints the visible texts
 * through yazdir, and draws the decor view into a PNG; NATIVE graphics mode is what gives that
 * drawing real pixels.
 */
package com.bravefen.ozel.youtube;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import stubserver.StubServer;

// The README's start: runs the app as Android would, under Robolectric (mvn -B test -Dtest=Baslat).
// Opens MainActivity, then its button's parent menu; prints each screen's texts and writes
// target/<screen>.png.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Baslat {

    @Test
    public void baslat() throws Exception {
        StubServer.baslat();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        goster(main);
        main.findViewById(R.id.ebeveyn_menusu).performClick();
        // Under Robolectric the click only records the intent; building the activity from it is
        // what opens the second screen.
        goster(Robolectric.buildActivity(video_sec.class, shadowOf(main).getNextStartedActivity()).setup().get());
    }

    private static void goster(Activity ekran) throws Exception {
        // Posted tasks such as list fills must run before the tree is read, or the dump would show
        // the screen half loaded.
        shadowOf(getMainLooper()).idle();
        View kok = ekran.getWindow().getDecorView();
        System.out.println("== " + ekran.getClass().getSimpleName());
        yazdir(kok);
        Bitmap resim = Bitmap.createBitmap(kok.getWidth(), kok.getHeight(), Bitmap.Config.ARGB_8888);
        kok.draw(new Canvas(resim));
        // The path is relative to the working directory, which is the module root under Maven.
        try (FileOutputStream out = new FileOutputStream("target/" + ekran.getClass().getSimpleName() + ".png")) {
            resim.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void yazdir(View view) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view prints its text if it has any, otherwise its content description in brackets; its
        // children are walked either way.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            System.out.println("[" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                yazdir(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
