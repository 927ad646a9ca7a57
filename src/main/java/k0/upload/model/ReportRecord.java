/*
 * Holds a record's type, its name and its column values as ContentValues.
 */
package k0.upload.model;

import android.content.ContentValues;

public class ReportRecord {
    public int type;
    public String name;
    public ContentValues values;
}
