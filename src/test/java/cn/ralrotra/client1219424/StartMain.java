/*
 * Starts main once as a user would, against a ContentServer on port 18424 that this test starts
 * and stops itself. It runs the main looper until untilLayout is no longer visible or ten seconds
 * pass, then gives the icon threads about one more second. It then lays the window out at its own
 * size and prints every visible non-empty text of the window and of each showing dialog. Last, it
 * draws the window into target/main-screen.png. NATIVE graphics mode makes the Canvas draw real
 * pixels, so the picture shows the screen rather than an empty bitmap.
 */
package cn.ralrotra.client1219424;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.ContentServer;

/**
 * The start command: the stand-in server, then the launcher activity `main` as a user starts it.
 * Prints the texts on screen (and of the dialogs on top) and writes target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartMain {

    @Test
    public void start() throws Exception {
        ContentServer server = new ContentServer(18424).start();
        try {
            main a = Robolectric.buildActivity(main.class).setup().get();
            View until = a.findViewById(R.id.untilLayout);
            long end = System.currentTimeMillis() + 10000;
            // Unlike waitFor, this loop never fails; on time-out it carries on, and the heading
            // marks the screen as still loading.
            while (until.getVisibility() == View.VISIBLE && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(50);
            }
            // the icons of the action grid arrive on their own threads
            for (int i = 0; i < 20; i++) {
                // Twenty turns of 50 ms, about one second of both looper time and wall time.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(50);
            }
            View root = a.getWindow().getDecorView();
            // Measuring and laying out at the window's current size gives every view its position
            // before it is drawn.
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(0, 0, root.getWidth(), root.getHeight());
            System.out.println("---- main screen" + (until.getVisibility() == View.VISIBLE ? " (still loading)" : ""));
            print(root);
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing()) {
                    System.out.println("---- dialog");
                    print(d.getWindow().getDecorView());
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/main-screen.png");
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("---- picture: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /**
     * Walks depth first and skips a hidden view together with all its children. A TextView's text
     * is printed only when it is not empty, and buttons are TextViews, so their labels print too.
     */
    private static void print(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
