/*
 * Reads the kfmt.dat format table into an EventTable, keyed by the text before each line's first
 * colon. The source is the given stream, or app assets when the stream is null. The constructor
 * opens the source, hands a reader to loadEntries, and closes both afterwards. An IOException at
 * any step leaves entries null, including one that sneakyThrow rethrows unchanged out of
 * loadEntries.
 */
package infoc.report;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import infoc.table.EventTable;
import k0.upload.model.ReportEntry;
import lombok.Lombok;

public class KfmtLoader {
    public EventTable<String, ReportEntry> entries;

    public KfmtLoader(Context ctx, InputStream input) {
        InputStream stream = null;
        BufferedReader reader = null;

        try {
            if (input == null) {
                stream = ctx.getAssets().open("kfmt.dat");
            } else {
                stream = input;
            }
            reader = new BufferedReader(new InputStreamReader(stream));
            loadEntries(reader);
        } catch (IOException e) {
            // A null table tells callers that loading failed, and any lines parsed before the
            // error are dropped.
            entries = null;

        } finally {
            try {
                // Closing the reader also closes the wrapped stream, so the second close runs on a
                // stream that is already closed.
                if (reader != null) reader.close();
                if (stream != null) stream.close();
            } catch (IOException e) {
                InfocUtils.logException(e);
            }
        }
    }

    public final void loadEntries(BufferedReader reader) {
        try {
            entries = new EventTable<>();
            String line;
            while ((line = reader.readLine()) != null) {
                // Blank lines and lines without a colon are logged as possible tampering and
                // skipped, so one bad line does not stop the load.
                if (TextUtils.isEmpty(line) || !line.contains(":")) {
                    InfocUtils.logError("kfmt.dat 文件可能被篡改，请检查");
                    continue;
                }
                // Example: the line "ev1:a b" gives the key "ev1" and keeps the whole line in the
                // entry; a line that starts with a colon gives an empty key.
                String key = line.substring(0, line.indexOf(":"));
                ReportEntry entry = new ReportEntry();
                entry.key = key;
                entry.line = line;
                entries.put(key, entry);
            }
        } catch (Throwable th) {
            throw Lombok.sneakyThrow(th);
        }
    }
}
