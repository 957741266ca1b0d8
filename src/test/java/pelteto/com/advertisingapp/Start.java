/*
 * Starts the app with native graphics on a fixed 360 by 640 dp xhdpi screen. The decor view is
 * drawn onto an ARGB bitmap of its laid-out size, so the PNG holds real pixels of the same size on
 * every run.
 */
package pelteto.com.advertisingapp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's start example: launches the app from Splash under Robolectric, with the servers'
 * stand-in, and prints the screen that shows once the splash delay has passed (a picture of it
 * goes to target/screen.png).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start extends AppTest {

    @Test
    public void start() throws Exception {
        Activity screen = startApp();
        System.out.println("Screen now showing: " + screen.getClass().getSimpleName());
        View decor = screen.getWindow().getDecorView();
        // At xhdpi's scale of two, the qualifiers give a 720 by 1280 pixel screen for the decor
        // view to fill.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The target directory must already exist, since FileOutputStream does not create folders;
        // PNG ignores the quality value of 100.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
