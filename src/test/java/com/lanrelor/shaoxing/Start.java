/*
 * Starts StubServer, then launches the manifest's launcher activity through Robolectric. If
 * start.login is given, it types the credentials, clicks submit and launches whichever activity
 * the login starts. The resulting screen is laid out at 480×800 and drawn to target/screen.png.
 * Its class name and the visible texts are written to target/screen.txt.
 */
package com.lanrelor.shaoxing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrelor.shaoxing.home.AppContext;
import com.lanrelor.shaoxing.pt.doctor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import backend.StubServer;

/**
 * The app's start command (README): under Robolectric as its host, with the backend stand-in
 * running, creates the application and the launcher activity from the manifest and writes
 * target/screen.png and target/screen.txt (its visible texts). With -Dstart.login=name:password
 * it logs in on that screen and shows the screen it leads to.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        StubServer.start();
        AppContext app = AppContext.getAppContext();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Built from the intent's component class, so whichever activity the manifest marks as
        // launcher is used.
        Activity screen = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        String login = System.getProperty("start.login");
        if (login != null) {
            // The limit of 2 keeps colons in the password: "dr:a:b" gives name "dr" and password
            // "a:b".
            String[] parts = login.split(":", 2);
            AppTestCase.type(screen, R.id.user_name, parts[0]);
            AppTestCase.type(screen, R.id.user_pass, parts[1]);
            screen.findViewById(R.id.submit).performClick();
            // Blocks, running the main looper, until the login screen starts another activity;
            // that intent becomes the next screen.
            Intent next = AppTestCase.waitForStarted(screen);
            screen = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
        }
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        // Measured and laid out with exact sizes so the drawing matches the 480×800 bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        root.draw(new Canvas(bitmap));
        // FileOutputStream doesn't create folders, so the target directory must already exist.
        FileOutputStream png = new FileOutputStream(new File("target", "screen.png"));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        png.close();
        PrintWriter texts = new PrintWriter(new File("target", "screen.txt"), "UTF-8");
        texts.println(screen.getClass().getName());
        collect(root, texts);
        texts.close();
        System.out.println("Start: " + screen.getClass().getSimpleName() + " written to target/screen.png and target/screen.txt");
    }

    /**
     * Walks the tree depth-first and skips hidden views along with their whole subtree. A TextView
     * prints its text, or its hint when the text is empty.
     */
    private static void collect(View view, PrintWriter out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                out.println(shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
