/*
 * Runs the launcher screen, SetKoneksiActivity, through create, start and resume and saves a
 * full-colour PNG of its window to target/start.png. The native graphics mode lets the decor view
 * have a real size and draw real pixels, and the PNG is written only after the view has been drawn
 * onto the bitmap.
 */
package andro.sidretail;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start (README): runs the launcher activity and saves a picture of its screen to target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        SetKoneksiActivity layar = Robolectric.buildActivity(SetKoneksiActivity.class).setup().get();
        View root = layar.getWindow().getDecorView();
        // The bitmap takes the decor view's size after layout; ARGB_8888 keeps four bytes per
        // pixel, including alpha.
        Bitmap gambar = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(gambar));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality argument 100 has no effect on the output.
            gambar.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
