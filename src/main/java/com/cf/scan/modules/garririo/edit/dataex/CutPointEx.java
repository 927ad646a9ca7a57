/*
 * Mutable x,y pair that can be written to a Parcel. writeToParcel and the Parcel constructor use
 * the same order, x then y.
 */
package com.cf.scan.modules.garririo.edit.dataex;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One corner of a crop shape, in the coordinates of the decoded picture.
 */
public class CutPointEx implements Parcelable {
    private float x;
    private float y;

    /**
     * Starts at (0,0).
     */
    public CutPointEx() {
    }

    public CutPointEx(float x, float y) {
        this.x = x;
        this.y = y;
    }

    protected CutPointEx(Parcel in) {
        x = in.readFloat();
        y = in.readFloat();
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    /**
     * Changes both coordinates on the same object, so everything holding this reference sees the
     * change.
     */
    public void set(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(x);
        dest.writeFloat(y);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CutPointEx> CREATOR = new Creator<CutPointEx>() {
        @Override
        public CutPointEx createFromParcel(Parcel in) {
            return new CutPointEx(in);
        }

        @Override
        public CutPointEx[] newArray(int size) {
            return new CutPointEx[size];
        }
    };

    @Override
    public String toString() {
        // Prints, for example, (12.5, 40.0).
        return "(" + x + ", " + y + ")";
    }
}
