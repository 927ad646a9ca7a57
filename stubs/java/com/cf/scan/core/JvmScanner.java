/*
 * Stand-in for the native library libscanner (the JNI functions of com.cf.scan.core.Scanner and
 * ImageProcessUtils.nSaveBitmap), which cannot be had off the device. Scanner and
 * ImageProcessUtils use it when System.loadLibrary("scanner") fails, e.g. on the JVM under
 * Robolectric. The pixel work is done in Java on Bitmap.getPixels/setPixels, so it gives the same
 * result in every graphics mode; the methods carry the names of the natives they stand in for.
 */
package com.cf.scan.core;

import android.graphics.Bitmap;

import com.baoqutech.kvision.VisionEngine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public final class JvmScanner {
    /** Longest side of the grey image the corner search works on. */
    private static final int DETECT_SIDE = 400;

    private JvmScanner() {
    }

    // ----------------------------------------------------------------------------- corners

    /** Corners of a light page on a dark ground: x,y of LT, RT, LB, RB; the frame if none. */
    public static float[] nGetPoints2(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int step = Math.max(1, (Math.max(w, h) + DETECT_SIDE - 1) / DETECT_SIDE);
        int sw = Math.max(1, w / step);
        int sh = Math.max(1, h / step);
        int[] gray = new int[sw * sh];
        int[] row = new int[w];
        for (int sy = 0; sy < sh; sy++) {
            bitmap.getPixels(row, 0, w, 0, Math.min(h - 1, sy * step), w, 1);
            for (int sx = 0; sx < sw; sx++) {
                gray[sy * sw + sx] = gray(row[Math.min(w - 1, sx * step)]);
            }
        }
        return detect(gray, sw, sh, w, h);
    }

    /** The same on the luminance plane of an NV21 camera frame. */
    public static float[] nGetPointsByRawFrame(byte[] nv21, int w, int h) {
        int step = Math.max(1, (Math.max(w, h) + DETECT_SIDE - 1) / DETECT_SIDE);
        int sw = Math.max(1, w / step);
        int sh = Math.max(1, h / step);
        int[] gray = new int[sw * sh];
        for (int sy = 0; sy < sh; sy++) {
            for (int sx = 0; sx < sw; sx++) {
                int i = Math.min(h - 1, sy * step) * w + Math.min(w - 1, sx * step);
                gray[sy * sw + sx] = i < nv21.length ? nv21[i] & 0xFF : 0;
            }
        }
        return detect(gray, sw, sh, w, h);
    }

    /**
     * Otsu threshold, then the largest 4-connected light region; its corners are the extreme
     * points along the diagonals. Coordinates are scaled back to w x h.
     */
    private static float[] detect(int[] gray, int sw, int sh, int w, int h) {
        float[] frame = {0, 0, w, 0, 0, h, w, h};
        int n = sw * sh;
        int[] hist = new int[256];
        for (int g : gray) {
            hist[g]++;
        }
        int t = otsu(hist, n);
        if (t < 0) {
            return frame;
        }
        // the two classes must differ clearly, or there is no page to find
        long sumLo = 0, sumHi = 0, nLo = 0, nHi = 0;
        for (int i = 0; i < 256; i++) {
            if (i <= t) {
                sumLo += (long) i * hist[i];
                nLo += hist[i];
            } else {
                sumHi += (long) i * hist[i];
                nHi += hist[i];
            }
        }
        if (nLo == 0 || nHi == 0 || sumHi / nHi - sumLo / nLo < 40) {
            return frame;
        }
        int[] label = new int[n];
        int[] stack = new int[n];
        int bestLabel = 0, bestArea = 0, next = 0;
        for (int start = 0; start < n; start++) {
            if (gray[start] <= t || label[start] != 0) {
                continue;
            }
            next++;
            int area = 0, top = 0;
            stack[top++] = start;
            label[start] = next;
            while (top > 0) {
                int p = stack[--top];
                area++;
                int x = p % sw, y = p / sw;
                if (x > 0) top = push(gray, label, stack, top, p - 1, t, next);
                if (x < sw - 1) top = push(gray, label, stack, top, p + 1, t, next);
                if (y > 0) top = push(gray, label, stack, top, p - sw, t, next);
                if (y < sh - 1) top = push(gray, label, stack, top, p + sw, t, next);
            }
            if (area > bestArea) {
                bestArea = area;
                bestLabel = next;
            }
        }
        if (bestArea < n / 20) {
            return frame;
        }
        int ltX = 0, ltY = 0, rtX = 0, rtY = 0, lbX = 0, lbY = 0, rbX = 0, rbY = 0;
        int ltV = Integer.MAX_VALUE, rbV = Integer.MIN_VALUE, rtV = Integer.MIN_VALUE, lbV = Integer.MIN_VALUE;
        for (int p = 0; p < n; p++) {
            if (label[p] != bestLabel) {
                continue;
            }
            int x = p % sw, y = p / sw;
            if (x + y < ltV) { ltV = x + y; ltX = x; ltY = y; }
            if (x + y > rbV) { rbV = x + y; rbX = x; rbY = y; }
            if (x - y > rtV) { rtV = x - y; rtX = x; rtY = y; }
            if (y - x > lbV) { lbV = y - x; lbX = x; lbY = y; }
        }
        float fx = (float) w / sw, fy = (float) h / sh;
        return new float[]{
                ltX * fx, ltY * fy,
                Math.min(w, (rtX + 1) * fx), rtY * fy,
                lbX * fx, Math.min(h, (lbY + 1) * fy),
                Math.min(w, (rbX + 1) * fx), Math.min(h, (rbY + 1) * fy)};
    }

    private static int push(int[] gray, int[] label, int[] stack, int top, int p, int t, int id) {
        if (gray[p] > t && label[p] == 0) {
            label[p] = id;
            stack[top++] = p;
        }
        return top;
    }

    /** Otsu's threshold of a histogram, or -1 when all values are the same. */
    private static int otsu(int[] hist, int n) {
        long total = 0;
        for (int i = 0; i < 256; i++) {
            total += (long) i * hist[i];
        }
        long sumB = 0;
        int wB = 0, best = -1;
        double maxVar = 0;
        for (int i = 0; i < 256; i++) {
            wB += hist[i];
            if (wB == 0) continue;
            int wF = n - wB;
            if (wF == 0) break;
            sumB += (long) i * hist[i];
            double mB = (double) sumB / wB;
            double mF = (double) (total - sumB) / wF;
            double between = (double) wB * wF * (mB - mF) * (mB - mF);
            if (between > maxVar) {
                maxVar = between;
                best = i;
            }
        }
        return best;
    }

    // ----------------------------------------------------------------------------- warp

    /** Perspective crop: the quadrangle LT, RT, LB, RB warped to a rectangle. */
    public static Bitmap nGetTransformed(Bitmap bitmap, float xLt, float yLt, float xRt, float yRt,
                                         float xLb, float yLb, float xRb, float yRb) {
        int dw = Math.max(1, (int) Math.round(Math.max(dist(xLt, yLt, xRt, yRt), dist(xLb, yLb, xRb, yRb))));
        int dh = Math.max(1, (int) Math.round(Math.max(dist(xLt, yLt, xLb, yLb), dist(xRt, yRt, xRb, yRb))));
        // homography from the output rectangle to the source quadrangle
        double[] m = homography(new double[]{0, 0, dw, 0, 0, dh, dw, dh},
                new double[]{xLt, yLt, xRt, yRt, xLb, yLb, xRb, yRb});
        int sw = bitmap.getWidth(), sh = bitmap.getHeight();
        int[] src = pixels(bitmap);
        int[] dst = new int[dw * dh];
        for (int y = 0; y < dh; y++) {
            for (int x = 0; x < dw; x++) {
                double px = x + 0.5, py = y + 0.5;
                double d = m[6] * px + m[7] * py + 1;
                double u = (m[0] * px + m[1] * py + m[2]) / d - 0.5;
                double v = (m[3] * px + m[4] * py + m[5]) / d - 0.5;
                dst[y * dw + x] = sample(src, sw, sh, u, v);
            }
        }
        return create(dst, dw, dh);
    }

    public static Bitmap nGetTransformedAndFilter(Bitmap bitmap, float xLt, float yLt, float xRt,
                                                  float yRt, float xLb, float yLb, float xRb,
                                                  float yRb, int filterType) {
        Bitmap warped = nGetTransformed(bitmap, xLt, yLt, xRt, yRt, xLb, yLb, xRb, yRb);
        if (filterType == 2) {
            VisionEngine.enhanceARGBToGray(warped, 1, null);
            return warped;
        }
        return nFilter(warped, filterType);
    }

    private static double dist(float x0, float y0, float x1, float y1) {
        return Math.hypot(x1 - x0, y1 - y0);
    }

    /** The 3x3 matrix (m33 = 1) taking the four points from[] onto to[], as 8 numbers. */
    private static double[] homography(double[] from, double[] to) {
        double[][] a = new double[8][9];
        for (int i = 0; i < 4; i++) {
            double x = from[2 * i], y = from[2 * i + 1], u = to[2 * i], v = to[2 * i + 1];
            a[2 * i] = new double[]{x, y, 1, 0, 0, 0, -u * x, -u * y, u};
            a[2 * i + 1] = new double[]{0, 0, 0, x, y, 1, -v * x, -v * y, v};
        }
        for (int c = 0; c < 8; c++) {
            int pivot = c;
            for (int r = c + 1; r < 8; r++) {
                if (Math.abs(a[r][c]) > Math.abs(a[pivot][c])) pivot = r;
            }
            double[] tmp = a[c];
            a[c] = a[pivot];
            a[pivot] = tmp;
            if (Math.abs(a[c][c]) < 1e-12) {
                // degenerate quadrangle: fall back to a plain scale of the bounding box
                return new double[]{to[2] - to[0] == 0 ? 1 : (to[2] - to[0]) / from[2], 0, to[0],
                        0, to[5] - to[1] == 0 ? 1 : (to[5] - to[1]) / from[5], to[1], 0, 0};
            }
            for (int r = 0; r < 8; r++) {
                if (r == c) continue;
                double f = a[r][c] / a[c][c];
                for (int k = c; k < 9; k++) a[r][k] -= f * a[c][k];
            }
        }
        double[] m = new double[8];
        for (int i = 0; i < 8; i++) m[i] = a[i][8] / a[i][i];
        return m;
    }

    /** Bilinear sample, clamped to the edge. */
    private static int sample(int[] src, int w, int h, double u, double v) {
        if (u < 0) u = 0;
        if (v < 0) v = 0;
        if (u > w - 1) u = w - 1;
        if (v > h - 1) v = h - 1;
        int x0 = (int) u, y0 = (int) v;
        int x1 = Math.min(w - 1, x0 + 1), y1 = Math.min(h - 1, y0 + 1);
        double fx = u - x0, fy = v - y0;
        int c00 = src[y0 * w + x0], c10 = src[y0 * w + x1], c01 = src[y1 * w + x0], c11 = src[y1 * w + x1];
        int out = 0;
        for (int s = 24; s >= 0; s -= 8) {
            double top = ((c00 >>> s) & 0xFF) * (1 - fx) + ((c10 >>> s) & 0xFF) * fx;
            double bottom = ((c01 >>> s) & 0xFF) * (1 - fx) + ((c11 >>> s) & 0xFF) * fx;
            out |= ((int) Math.round(top * (1 - fy) + bottom * fy) & 0xFF) << s;
        }
        return out;
    }

    // ----------------------------------------------------------------------------- filters

    /**
     * -1 none (copy), 0 colour enhance (levels stretch), 1 grey enhance, 2 document black-and-white
     * (VisionEngine), 3 economy black-and-white (one global threshold), 4 light colour.
     */
    public static Bitmap nFilter(Bitmap bitmap, int filterType) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = pixels(bitmap);
        switch (filterType) {
            case 0:
                stretch(px, false);
                break;
            case 1:
                stretch(px, true);
                break;
            case 2: {
                Bitmap out = create(px, w, h);
                VisionEngine.enhanceARGBToGray(out, 1, null);
                return out;
            }
            case 3: {
                int[] hist = new int[256];
                for (int c : px) hist[gray(c)]++;
                int t = otsu(hist, px.length);
                for (int i = 0; i < px.length; i++) {
                    px[i] = (px[i] & 0xFF000000) | (gray(px[i]) > t ? 0xFFFFFF : 0);
                }
                break;
            }
            case 4:
                stretch(px, false);
                for (int i = 0; i < px.length; i++) {
                    int c = px[i];
                    px[i] = (c & 0xFF000000) | (lighten((c >> 16) & 0xFF) << 16)
                            | (lighten((c >> 8) & 0xFF) << 8) | lighten(c & 0xFF);
                }
                break;
            default:
                break;
        }
        return create(px, w, h);
    }

    private static int lighten(int v) {
        return clamp((int) Math.round(255 * Math.pow(v / 255.0, 0.75)));
    }

    /** Stretches the 1 %..99 % range of grey to 0..255, on every channel (or on grey). */
    private static void stretch(int[] px, boolean toGray) {
        int[] hist = new int[256];
        for (int c : px) hist[gray(c)]++;
        int lo = percentile(hist, px.length, 0.01), hi = percentile(hist, px.length, 0.99);
        if (hi - lo < 1) {
            lo = 0;
            hi = 255;
        }
        float k = 255f / (hi - lo);
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            if (toGray) {
                int g = clamp(Math.round((gray(c) - lo) * k));
                px[i] = (c & 0xFF000000) | (g << 16) | (g << 8) | g;
            } else {
                px[i] = (c & 0xFF000000)
                        | (clamp(Math.round((((c >> 16) & 0xFF) - lo) * k)) << 16)
                        | (clamp(Math.round((((c >> 8) & 0xFF) - lo) * k)) << 8)
                        | clamp(Math.round(((c & 0xFF) - lo) * k));
            }
        }
    }

    private static int percentile(int[] hist, int n, double p) {
        long limit = (long) (n * p), acc = 0;
        for (int i = 0; i < 256; i++) {
            acc += hist[i];
            if (acc > limit) return i;
        }
        return 255;
    }

    /** Per channel (v - 128) * scale + 128 + offset, clamped: contrast by scale, brightness by offset. */
    public static Bitmap nAdjustImage(Bitmap bitmap, float scale, float offset) {
        int[] px = pixels(bitmap);
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            px[i] = (c & 0xFF000000)
                    | (clamp(Math.round((((c >> 16) & 0xFF) - 128) * scale + 128 + offset)) << 16)
                    | (clamp(Math.round((((c >> 8) & 0xFF) - 128) * scale + 128 + offset)) << 8)
                    | clamp(Math.round(((c & 0xFF) - 128) * scale + 128 + offset));
        }
        return create(px, bitmap.getWidth(), bitmap.getHeight());
    }

    /** Unsharp mask with a 3x3 box blur; alpha 0 gives a copy, 1 the strongest. */
    public static Bitmap nSharpenImage(Bitmap bitmap, float alpha) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] src = pixels(bitmap);
        int[] dst = new int[src.length];
        float amount = alpha * 2f;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = src[y * w + x];
                int out = c & 0xFF000000;
                for (int s = 16; s >= 0; s -= 8) {
                    int sum = 0, count = 0;
                    for (int dy = -1; dy <= 1; dy++) {
                        int yy = y + dy;
                        if (yy < 0 || yy >= h) continue;
                        for (int dx = -1; dx <= 1; dx++) {
                            int xx = x + dx;
                            if (xx < 0 || xx >= w) continue;
                            sum += (src[yy * w + xx] >> s) & 0xFF;
                            count++;
                        }
                    }
                    int v = (c >> s) & 0xFF;
                    out |= clamp(Math.round(v + amount * (v - (float) sum / count))) << s;
                }
                dst[y * w + x] = out;
            }
        }
        return create(dst, w, h);
    }

    /** Near-white pixels (every channel 200 or more) become fully transparent. */
    public static Bitmap nWhiteToTransparentBg(Bitmap bitmap) {
        int[] px = pixels(bitmap);
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            if (((c >> 16) & 0xFF) >= 200 && ((c >> 8) & 0xFF) >= 200 && (c & 0xFF) >= 200) {
                px[i] = c & 0x00FFFFFF;
            }
        }
        return create(px, bitmap.getWidth(), bitmap.getHeight());
    }

    /** Debug view: a copy with the detected quadrangle drawn in red. */
    public static Bitmap nGetPointsBitmap2(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = pixels(bitmap);
        float[] p = nGetPoints2(bitmap);
        int[][] edges = {{0, 1}, {1, 3}, {3, 2}, {2, 0}};
        for (int[] e : edges) {
            float x0 = p[2 * e[0]], y0 = p[2 * e[0] + 1], x1 = p[2 * e[1]], y1 = p[2 * e[1] + 1];
            int steps = (int) Math.max(1, Math.max(Math.abs(x1 - x0), Math.abs(y1 - y0)));
            for (int i = 0; i <= steps; i++) {
                int x = Math.min(w - 1, Math.max(0, Math.round(x0 + (x1 - x0) * i / steps)));
                int y = Math.min(h - 1, Math.max(0, Math.round(y0 + (y1 - y0) * i / steps)));
                px[y * w + x] = 0xFFFF0000;
            }
        }
        return create(px, w, h);
    }

    // ----------------------------------------------------------------------------- frames, files

    /** NV21 camera frame to ARGB colour ints (BT.601). */
    public static void nNV21ToRGBA(byte[] nv21, int[] rgba, int width, int height) {
        int frame = width * height;
        for (int y = 0; y < height; y++) {
            int uv = frame + (y >> 1) * width;
            for (int x = 0; x < width; x++) {
                int yy = Math.max(0, (nv21[y * width + x] & 0xFF) - 16);
                int i = uv + (x & ~1);
                int v = i < nv21.length ? (nv21[i] & 0xFF) - 128 : 0;
                int u = i + 1 < nv21.length ? (nv21[i + 1] & 0xFF) - 128 : 0;
                int y1192 = 1192 * yy;
                int r = clamp((y1192 + 1634 * v) >> 10);
                int g = clamp((y1192 - 833 * v - 400 * u) >> 10);
                int b = clamp((y1192 + 2066 * u) >> 10);
                rgba[y * width + x] = 0xFF000000 | (r << 16) | (g << 8) | b;
            }
        }
    }

    /** ImageProcessUtils.nSaveBitmap: JPEG at the given quality; 0 on success, -1 on failure. */
    public static int nSaveBitmap(Bitmap bitmap, String filePath, int quality) {
        File file = new File(filePath);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out) ? 0 : -1;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    // ----------------------------------------------------------------------------- helpers

    private static int[] pixels(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        return px;
    }

    private static Bitmap create(int[] px, int w, int h) {
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    private static int gray(int c) {
        return (((c >> 16) & 0xFF) * 299 + ((c >> 8) & 0xFF) * 587 + (c & 0xFF) * 114) / 1000;
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : (v > 255 ? 255 : v);
    }
}
