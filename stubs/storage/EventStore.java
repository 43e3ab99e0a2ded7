/* Stand-in for an outside SQLite event store: its database function type and cursor reading. */
package storage;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import rows.TransportContextReader;

public final class EventStore {
  private EventStore() {}

  public interface Function {
    Object apply(Object input);
  }

  /** Reads every row of the cursor with the reader, then closes the cursor. */
  public static Object readCursor(Cursor cursor, TransportContextReader reader) {
    try {
      List<TransportContextReader.Row> rows = new ArrayList<>();
      while (cursor.moveToNext()) {
        rows.add(reader.read(cursor));
      }
      return rows;
    } finally {
      cursor.close();
    }
  }
}
