/*
 * One kfmt.dat line; KfmtLoader fills in the key and the raw line.
 */
package k0.upload.model;

import java.util.List;

public class ReportEntry {
    public List<String> fields;

    public int index = -1;

    public String key;

    public String line;//原始行字符串

}
