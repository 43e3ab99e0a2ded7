/* Stand-in for an outside row reader: one transport_contexts row (_id, backend_name, priority, extras). */
package rows;

import android.database.Cursor;

public final class TransportContextReader {
  public Row read(Cursor cursor) {
    return new Row(cursor.getLong(0), cursor.getString(1), cursor.getInt(2), cursor.isNull(3) ? null : cursor.getBlob(3));
  }

  public static final class Row {
    public final long id;
    public final String backendName;
    public final int priority;
    public final byte[] extras;

    Row(long id, String backendName, int priority, byte[] extras) {
      this.id = id;
      this.backendName = backendName;
      this.priority = priority;
      this.extras = extras;
    }
  }
}
