/*
 * Stand-in for the vendor SDK class com.baoqutech.kvision.VisionEngine (native libkvision), which
 * cannot be had off the device. It keeps the members the app calls and does the work in Java:
 * enhanceARGBToGray turns a document photo into black-and-white in place (adaptive threshold).
 */
package com.baoqutech.kvision;

import android.content.Context;
import android.graphics.Bitmap;

public class VisionEngine {
    /** Whether libkvision was loaded; set by com.cf.scan.core.Scanner. */
    public static boolean a = false;

    public static void initEngine(Context context) {
    }

    /**
     * Document black-and-white, in place: each pixel is compared with the mean grey of the window
     * around it (integral image), dark text becomes black and the page white. The bitmap must be
     * mutable. mode and extra are ignored.
     */
    public static void enhanceARGBToGray(Bitmap bitmap, int mode, Object extra) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        long[] integral = new long[(w + 1) * (h + 1)];
        for (int y = 0; y < h; y++) {
            long row = 0;
            for (int x = 0; x < w; x++) {
                row += gray(px[y * w + x]);
                integral[(y + 1) * (w + 1) + x + 1] = integral[y * (w + 1) + x + 1] + row;
            }
        }
        int half = Math.max(1, Math.max(w, h) / 16) / 2 + 1;
        for (int y = 0; y < h; y++) {
            int y0 = Math.max(0, y - half);
            int y1 = Math.min(h, y + half + 1);
            for (int x = 0; x < w; x++) {
                int x0 = Math.max(0, x - half);
                int x1 = Math.min(w, x + half + 1);
                long sum = integral[y1 * (w + 1) + x1] - integral[y0 * (w + 1) + x1]
                        - integral[y1 * (w + 1) + x0] + integral[y0 * (w + 1) + x0];
                long count = (long) (x1 - x0) * (y1 - y0);
                int p = px[y * w + x];
                boolean dark = gray(p) * count * 100 < sum * 85;
                px[y * w + x] = (p & 0xFF000000) | (dark ? 0x000000 : 0xFFFFFF);
            }
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
    }

    private static int gray(int c) {
        return (((c >> 16) & 0xFF) * 299 + ((c >> 8) & 0xFF) * 587 + (c & 0xFF) * 114) / 1000;
    }
}
