// Stand-in for Blurry (f.a.a): Blurry, shrinks a bitmap, box-blurs it and puts it into an ImageView.
package f.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

public class Blurry {

    private int radius = 25;
    private int sampling = 1;
    private boolean async;

    private Blurry() {
    }

    public static Blurry with(Context context) {
        return new Blurry();
    }

    /** Sets the blur radius in pixels of the shrunk bitmap. */
    public Blurry radius(int radius) {
        this.radius = radius;
        return this;
    }

    /** Sets by how much the bitmap is shrunk before blurring. */
    public Blurry sampling(int sampling) {
        this.sampling = sampling;
        return this;
    }

    /** Blurs on a background thread. */
    public Blurry async() {
        async = true;
        return this;
    }

    public BitmapComposer from(Bitmap bitmap) {
        return new BitmapComposer(bitmap);
    }

    public class BitmapComposer {

        private final Bitmap source;

        BitmapComposer(Bitmap source) {
            this.source = source;
        }

        /** Blurs the bitmap into the view. */
        public void into(final ImageView target) {
            if (!async) {
                target.setImageBitmap(blur());
                return;
            }
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                Bitmap blurred = blur();
                main.post(() -> target.setImageBitmap(blurred));
            }).start();
        }

        private Bitmap blur() {
            int w = Math.max(1, source.getWidth() / sampling);
            int h = Math.max(1, source.getHeight() / sampling);
            Bitmap small = Bitmap.createScaledBitmap(source, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
            int[] pixels = new int[w * h];
            small.getPixels(pixels, 0, w, 0, 0, w, h);
            boxBlur(pixels, w, h, 1, w);
            boxBlur(pixels, h, w, w, 1);
            small.setPixels(pixels, 0, w, 0, 0, w, h);
            return small;
        }

        /** Averages each pixel with its radius neighbours along one direction (step) in every line. */
        private void boxBlur(int[] pixels, int length, int lines, int step, int lineStep) {
            int[] line = new int[length];
            for (int l = 0; l < lines; l++) {
                int base = l * lineStep;
                for (int i = 0; i < length; i++) {
                    line[i] = pixels[base + i * step];
                }
                for (int i = 0; i < length; i++) {
                    int a = 0, r = 0, g = 0, b = 0;
                    int from = Math.max(0, i - radius), to = Math.min(length - 1, i + radius);
                    for (int j = from; j <= to; j++) {
                        int c = line[j];
                        a += c >>> 24;
                        r += (c >> 16) & 0xFF;
                        g += (c >> 8) & 0xFF;
                        b += c & 0xFF;
                    }
                    int n = to - from + 1;
                    pixels[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
                }
            }
        }
    }
}
