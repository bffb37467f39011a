package com.torletor.selfies;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.torletor.selfies.ui.login.MainLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: launches the app from its launcher activity under Robolectric,
 * against the backend stand-in, prints the texts on the screen and writes a screenshot to
 * target/start-screen.png. Its name keeps it out of the plain test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {
    @Test
    public void start() throws Exception {
        System.out.println("Backend stand-in: " + backend.baseUrl());
        ActivityController<MainLoginActivity> controller = Robolectric.buildActivity(MainLoginActivity.class).setup();
        waitFor(() -> true);
        View screen = controller.get().getWindow().getDecorView();
        System.out.println("On the screen: " + texts(screen));
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        File png = new File("target/start-screen.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
