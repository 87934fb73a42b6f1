/*
 * Draws a 600 by 200 CircularBar with real rendering and checks where black pixels land: more than
 * 100 of them, all with x under 200, a square as wide as the bar is high. The progress colour is
 * set to red so that progress drawing is never counted as black.
 */
package view;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CircularBarTest {
    @Test
    public void thePercentageIsFilledAndSitsInTheRing() {
        CircularBar bar = new CircularBar(RuntimeEnvironment.getApplication());
        bar.setProgressColor(Color.RED);
        bar.layout(0, 0, 600, 200);
        Bitmap bitmap = Bitmap.createBitmap(600, 200, Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(bitmap));
        int inRing = 0;
        for (int x = 0; x < 600; x++) {
            for (int y = 0; y < 200; y++) {
                if (bitmap.getPixel(x, y) == Color.BLACK) {
                    assertTrue(x < 200);
                    inRing++;
                }
            }
        }
        assertTrue(inRing > 100);
    }
}
