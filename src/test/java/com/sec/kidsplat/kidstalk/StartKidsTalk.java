/*
 * Boots the app the way a launcher does under Robolectric, lets the main looper run for one
 * second, then draws the window's decor view into a bitmap and saves it as a PNG under the working
 * directory. Host.setUp receives the application and the intro sound's bytes before any activity
 * is built.
 */
package com.sec.kidsplat.kidstalk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: boots the app in Robolectric as a launcher opens it, after the host's part, and
 * writes a picture of the screen to target/kidstalk-start.png. Run it with the README's start
 * command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartKidsTalk {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        byte[] sound;
        // The raw resource is read whole into memory, and try-with-resources closes the stream
        // even if the read throws.
        try (InputStream in = app.getResources().openRawResource(R.raw.sfx_intro_11)) {
            sound = in.readAllBytes();
        }
        Host.setUp(app, sound);

        // The activity class is taken from the package's launch intent instead of being named, so
        // the test starts whatever the manifest declares as the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // This advances one second of virtual time on the main looper, so posted work and
        // animations due within it run before the capture.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View screen = activity.getWindow().getDecorView();
        // The size comes from the laid-out decor view, and createBitmap throws if either side is
        // zero.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("user.dir"), "target/kidstalk-start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("KidsTalk started: " + activity.getLocalClassName() + "; screen written to " + png);
    }
}
