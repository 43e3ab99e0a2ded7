/* Stand-in for the event store's SQL helpers (datatransport SQLiteEventStore internals): the row-function type and rollout metadata. */
package eventstore;

import java.util.Objects;

public final class SqlEventStore {
    private SqlEventStore() {
    }

    public interface RowFunction {
        Object apply(Object input);
    }

    public static final class Metadata {
        public final String key;
        public final String value;

        public Metadata(String key, String value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Metadata && Objects.equals(key, ((Metadata) o).key)
                    && Objects.equals(value, ((Metadata) o).value);
        }

        @Override
        public int hashCode() {
            return Objects.hash(key, value);
        }
    }
}
