/* Stand-in for the crash-report JSON reader (Crashlytics internals): a parser type and the key/value entry reader. */
package reports;

import android.util.JsonReader;

import java.io.IOException;
import java.util.AbstractMap;

public final class ReportJsonParser {
    private ReportJsonParser() {
    }

    public interface Parser {
        Object readJson(JsonReader reader) throws IOException;
    }

    /** Reads one {"key": ..., "value": ...} object into an entry; other names are skipped. */
    public static Object parseEntry(JsonReader reader) throws IOException {
        String key = null;
        String value = null;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("key")) {
                key = reader.nextString();
            } else if (name.equals("value")) {
                value = reader.nextString();
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        if (key == null || value == null) {
            throw new IOException("Entry without key or value");
        }
        return new AbstractMap.SimpleImmutableEntry<>(key, value);
    }
}
