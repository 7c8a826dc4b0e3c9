/*
 * Runs the app's launcher screen under Robolectric as a single JUnit test, either from main or
 * from a test runner. When police.host is unset, the test starts a BackendServer and writes its
 * host into that property before any activity is built. It then builds the activity named by the
 * package's launch intent and idles the main looper for about three seconds. Finally it draws the
 * decor view into a PNG and walks the view tree, printing each visible non-empty text.
 */
package com.lanneria.police;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in Robolectric, its host here, as Android would: PoliceApplication, then the
 * manifest's launcher activity. It runs against the backend stand-in (its own one, unless the
 * setting police.host names another), saves a picture of the screen to target/screen.png and
 * prints the texts that the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {

    public static void main(String[] args) {
        // runClasses runs the test in this JVM, using the runner named by @RunWith, so main works
        // as a standalone launcher.
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit status is 0 only when every test passed and 1 otherwise, so a calling script
        // can check it.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        BackendServer server = null;
        // The empty default stands for "not set"; any other value skips the local server and is
        // left as it is.
        String host = System.getProperty("police.host", "");
        if (host.isEmpty()) {
            server = BackendServer.start(0, System.out);
            // The property is set before the activity is built, so anything that reads police.host
            // during startup sees this server's host.
            System.setProperty("police.host", server.host());
        }
        Context context = RuntimeEnvironment.getApplication();
        // This is the manifest's launcher intent; its component holds the class name of the
        // activity to build.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start, resume and visible, so its window has
        // been laid out before it is drawn.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Lets the replies and images arrive.
        for (int i = 0; i < 60; i++) {
            // Each pass runs whatever is queued on the main thread, then sleeps 50 ms; 60 passes
            // give work on other threads about 3 seconds to post its results back.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        // At xhdpi, 1 dp is 2 px, so the configured 360×720 dp screen gives a 720×1440 px bitmap
        // if the decor view fills the screen.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing in software only yields real pixels because @GraphicsMode is NATIVE.
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and opening the stream throws if the
        // target folder does not exist.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png.getAbsolutePath());
        printTexts(root);
        // server is non-null only when it was started above, so a host given from outside is never
        // stopped here.
        if (server != null) {
            server.stop();
        }
    }

    private static void printTexts(View view) {
        // isShown() is false if this view or any ancestor is not visible, so returning here skips
        // a whole hidden subtree.
        if (!view.isShown()) {
            return;
        }
        // Buttons and EditTexts are TextViews too, so their labels and contents print as well;
        // empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // The walk is depth-first in child order, so lines print in the order the views sit in
            // the tree.
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
