/*
 * Holds the four corners as separate points, with the centre and the convexity flag derived from
 * them by setPoints; the other state is plain fields with setters. toPoints and setPoints exchange
 * the corners as a flat array of eight floats in TL, TR, BL, BR order. checkQuadrangle instead
 * walks them as a ring: TL, TR, BR, BL. The Parcel constructor and writeToParcel must list the
 * fields in the same order and with the same types.
 */
package com.cf.scan.modules.garririo.edit.dataex;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import com.cf.scan.core.Scanner;

/**
 * The crop and edit state of one picture: the four corners (in the coordinates of a picture of
 * fullPointWidth x fullPointHeight), rotation, the edit image paths, filter and micro-adjust
 * values. Stored as JSON (Gson) and passed in intents.
 */
public class CutShapeEx implements Parcelable {
    /** A corner within this many pixels of the frame corner counts as on it. */
    private static final float FRAME_TOLERANCE = 5f;

    /**
     * Corners start at (0,0) with size 0, so a shape from the empty constructor has no value until
     * setPoints is called with a size.
     */
    private CutPointEx plt = new CutPointEx();
    private CutPointEx prt = new CutPointEx();
    private CutPointEx prb = new CutPointEx();
    private CutPointEx plb = new CutPointEx();
    private CutPointEx center = new CutPointEx();
    private int rotation;
    private String editPath = "";
    private String editThumbnailPath = "";
    private Scanner.FilterType filterType = Scanner.FilterType.FILTER_NONE;
    private float contrast = 0.5f;
    private float luminance = 0.5f;
    private float refined = 0f;
    private boolean adjustChanged;
    private boolean isQuadrangle = true;
    /**
     * May be null; hasBackUpPoint checks that it holds at least eight values before use.
     */
    private float[] backUpPoints;
    /**
     * The picture size the corners refer to. isSelectAll compares the corners against it, and
     * hasValue needs both dimensions above 0.
     */
    private int fullPointWidth;
    private int fullPointHeight;

    public CutShapeEx() {
    }

    /** A shape covering the whole width x height picture. */
    public CutShapeEx(int width, int height) {
        // For example, 1000 x 800 gives corners (0,0), (1000,0), (0,800) and (1000,800), so
        // isSelectAll is true and so is the convexity flag.
        setPoints(new float[]{0, 0, width, 0, 0, height, width, height}, width, height);
    }

    protected CutShapeEx(Parcel in) {
        // Fields are read in the order they were written: TL, TR, BR, BL, then the centre. This
        // differs from the toPoints order.
        plt = in.readParcelable(CutPointEx.class.getClassLoader());
        prt = in.readParcelable(CutPointEx.class.getClassLoader());
        prb = in.readParcelable(CutPointEx.class.getClassLoader());
        plb = in.readParcelable(CutPointEx.class.getClassLoader());
        center = in.readParcelable(CutPointEx.class.getClassLoader());
        rotation = in.readInt();
        editPath = in.readString();
        editThumbnailPath = in.readString();
        int filter = in.readInt();
        // -1 stands for a null filter. Any other value indexes the enum, so the enum order must
        // match the writer's.
        filterType = filter < 0 ? null : Scanner.FilterType.values()[filter];
        contrast = in.readFloat();
        luminance = in.readFloat();
        refined = in.readFloat();
        adjustChanged = in.readByte() != 0;
        isQuadrangle = in.readByte() != 0;
        backUpPoints = in.createFloatArray();
        fullPointWidth = in.readInt();
        fullPointHeight = in.readInt();
    }

    /** Sets the corners (x,y of TL, TR, BL, BR) for a picture of width x height. */
    public void setPoints(float[] points, int width, int height) {
        fullPointWidth = width;
        fullPointHeight = height;
        setPoints(points);
    }

    /** Sets the corners (x,y of TL, TR, BL, BR), keeping the picture size. */
    public void setPoints(float[] points) {
        // With fewer than eight values the shape keeps its old corners, centre and flag.
        if (points == null || points.length < 8) {
            return;
        }
        // New point objects are created, so a point taken earlier with getPlt no longer follows
        // the shape.
        plt = new CutPointEx(points[0], points[1]);
        prt = new CutPointEx(points[2], points[3]);
        plb = new CutPointEx(points[4], points[5]);
        prb = new CutPointEx(points[6], points[7]);
        // The single-corner setters do not do this step, so after using them the centre and flag
        // are not recomputed until updateCenterPoint or setPoints runs.
        updateCenterPoint();
        isQuadrangle = checkQuadrangle();
    }

    /** The corners as x,y of TL, TR, BL, BR. */
    public float[] toPoints() {
        // Returns a fresh array on every call; changing it has no effect until it is passed to
        // setPoints.
        return new float[]{plt.getX(), plt.getY(), prt.getX(), prt.getY(),
                plb.getX(), plb.getY(), prb.getX(), prb.getY()};
    }

    /** Whether corners have been set for a picture. */
    public boolean hasValue() {
        return fullPointWidth > 0 && fullPointHeight > 0;
    }

    public boolean hasBackUpPoint() {
        return backUpPoints != null && backUpPoints.length >= 8;
    }

    public void updateCenterPoint() {
        // The plain mean of the corners; for example, (0,0), (100,0), (0,50) and (100,50) give
        // (50,25).
        center = new CutPointEx((plt.getX() + prt.getX() + prb.getX() + plb.getX()) / 4f,
                (plt.getY() + prt.getY() + prb.getY() + plb.getY()) / 4f);
    }

    /** Whether the corners cover the whole picture. */
    public boolean isSelectAll() {
        float w = fullPointWidth;
        float h = fullPointHeight;
        // With the tolerance of 5, a top-left corner at (4,-3) still counts as on the frame.
        return near(plt, 0, 0) && near(prt, w, 0) && near(plb, 0, h) && near(prb, w, h);
    }

    private static boolean near(CutPointEx p, float x, float y) {
        return Math.abs(p.getX() - x) <= FRAME_TOLERANCE && Math.abs(p.getY() - y) <= FRAME_TOLERANCE;
    }

    /** True when TL, TR, BR, BL form a convex quadrangle (all turns the same way). */
    private boolean checkQuadrangle() {
        CutPointEx[] ring = {plt, prt, prb, plb};
        int sign = 0;
        for (int i = 0; i < 4; i++) {
            CutPointEx a = ring[i], b = ring[(i + 1) % 4], c = ring[(i + 2) % 4];
            // The z part of the cross product of edge a-b and edge b-c. For the square (0,0),
            // (10,0), (10,10), (0,10) the first turn is (10)(10) - (0)(0) = 100, and all four
            // turns are 100, so the shape is convex. For a crossed shape with BR and BL swapped,
            // the second turn is -100 and the check fails.
            float cross = (b.getX() - a.getX()) * (c.getY() - b.getY())
                    - (b.getY() - a.getY()) * (c.getX() - b.getX());
            if (cross == 0) {
                // Three corners on one line, or two equal corners, count as not a quadrangle.
                return false;
            }
            int s = cross > 0 ? 1 : -1;
            if (sign == 0) {
                sign = s;
            } else if (s != sign) {
                return false;
            }
        }
        return true;
    }

    /** The size the crop will have: longest horizontal by longest vertical edge, from 0,0. */
    public RectF getAnimClipRect() {
        // Example: TL (0,0), TR (30,0), BL (0,40) and BR (40,40) give w = max(30, 40) = 40 and h =
        // max(40, about 41.2), which is about 41.2.
        float w = Math.max(dist(plt, prt), dist(plb, prb));
        float h = Math.max(dist(plt, plb), dist(prt, prb));
        return new RectF(0, 0, w, h);
    }

    private static float dist(CutPointEx a, CutPointEx b) {
        return (float) Math.hypot(a.getX() - b.getX(), a.getY() - b.getY());
    }

    public CutPointEx getPlt() {
        return plt;
    }

    public void setPlt(CutPointEx plt) {
        this.plt = plt;
    }

    public CutPointEx getPrt() {
        return prt;
    }

    public void setPrt(CutPointEx prt) {
        this.prt = prt;
    }

    public CutPointEx getPrb() {
        return prb;
    }

    public void setPrb(CutPointEx prb) {
        this.prb = prb;
    }

    public CutPointEx getPlb() {
        return plb;
    }

    public void setPlb(CutPointEx plb) {
        this.plb = plb;
    }

    public CutPointEx getCenter() {
        return center;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public String getEditPath() {
        return editPath;
    }

    public void setEditPath(String editPath) {
        this.editPath = editPath;
    }

    public String getEditThumbnailPath() {
        return editThumbnailPath;
    }

    public void setEditThumbnailPath(String editThumbnailPath) {
        this.editThumbnailPath = editThumbnailPath;
    }

    public Scanner.FilterType getFilterType() {
        return filterType;
    }

    public void setFilterType(Scanner.FilterType filterType) {
        this.filterType = filterType;
    }

    public float getContrast() {
        return contrast;
    }

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    public float getLuminance() {
        return luminance;
    }

    public void setLuminance(float luminance) {
        this.luminance = luminance;
    }

    public float getRefined() {
        return refined;
    }

    public void setRefined(float refined) {
        this.refined = refined;
    }

    public boolean getAdjustChanged() {
        return adjustChanged;
    }

    public void setAdjustChanged(boolean adjustChanged) {
        this.adjustChanged = adjustChanged;
    }

    public boolean isQuadrangle() {
        return isQuadrangle;
    }

    public void setQuadrangle(boolean quadrangle) {
        isQuadrangle = quadrangle;
    }

    public float[] getBackUpPoints() {
        return backUpPoints;
    }

    public void setBackUpPoints(float[] backUpPoints) {
        this.backUpPoints = backUpPoints;
    }

    public int getFullPointWidth() {
        return fullPointWidth;
    }

    public void setFullPointWidth(int fullPointWidth) {
        this.fullPointWidth = fullPointWidth;
    }

    public int getFullPointHeight() {
        return fullPointHeight;
    }

    public void setFullPointHeight(int fullPointHeight) {
        this.fullPointHeight = fullPointHeight;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(plt, flags);
        dest.writeParcelable(prt, flags);
        dest.writeParcelable(prb, flags);
        dest.writeParcelable(plb, flags);
        dest.writeParcelable(center, flags);
        dest.writeInt(rotation);
        dest.writeString(editPath);
        dest.writeString(editThumbnailPath);
        // Null is written as -1 so the reader can tell it apart from ordinal 0.
        dest.writeInt(filterType == null ? -1 : filterType.ordinal());
        dest.writeFloat(contrast);
        dest.writeFloat(luminance);
        dest.writeFloat(refined);
        dest.writeByte((byte) (adjustChanged ? 1 : 0));
        dest.writeByte((byte) (isQuadrangle ? 1 : 0));
        // writeFloatArray accepts null, and createFloatArray reads it back as null.
        dest.writeFloatArray(backUpPoints);
        dest.writeInt(fullPointWidth);
        dest.writeInt(fullPointHeight);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CutShapeEx> CREATOR = new Creator<CutShapeEx>() {
        @Override
        public CutShapeEx createFromParcel(Parcel in) {
            return new CutShapeEx(in);
        }

        @Override
        public CutShapeEx[] newArray(int size) {
            return new CutShapeEx[size];
        }
    };

    @Override
    public String toString() {
        // Corners print in TL, TR, BL, BR order, the toPoints order.
        return "CutShapeEx{" + plt + prt + plb + prb + ", rotation=" + rotation + ", editPath='"
                + editPath + "', filterType=" + filterType + ", size=" + fullPointWidth + "x"
                + fullPointHeight + '}';
    }
}
