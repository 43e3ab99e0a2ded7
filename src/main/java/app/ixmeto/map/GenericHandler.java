/*
 * Bundles unrelated callbacks behind one class: a cursor reducer or lock-timeout thrower chosen by
 * kind, an installer-name lookup, an empty error callback, a JSON entry reader, a tracking enabler
 * and a sign-preserving transfer curve. Only apply consults kind; every other method ignores it.
 */
package app.ixmeto.map;

import android.content.Context;
import android.database.Cursor;
import android.util.JsonReader;

import com.google.firebase.FirebaseCommonRegistrar;

import components.VersionComponent;
import crashshield.CrashShield;
import eventstore.SqlEventStore;
import features.FeatureChecks;
import handlers.Relay;
import reports.ReportJsonParser;
import sync.LockTimeoutException;
import tracking.TrackingComponent;
import transport.ScheduleCallback;

import java.io.IOException;
import java.util.ArrayList;

/** A generic class for dynamic function implementations. */
public final class GenericHandler implements DoubleFunction, VersionComponent.Extractor, FeatureChecks.Callback,
        ScheduleCallback, SqlEventStore.RowFunction, Relay.Listener, ReportJsonParser.Parser {
    /**
     * Selects what apply does: 4 throws, and any other value concatenates cursor blobs.
     */
    public final int kind;

    public GenericHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object o) {
        switch (kind) {
            case 4: {
                // With kind 4 the argument is treated as the cause of the timeout, so apply never
                // returns normally.
                throw new LockTimeoutException(
                        "Timed out while trying to acquire the lock.", (Throwable) o);
            }
            default: {
                // Concatenate the blobs of all rows into one array
                Cursor c = (Cursor) o;
                // The first pass collects each row's blob from column 0 and sums their lengths, so
                // the result can be allocated once at its exact size; an empty cursor yields a
                // zero-length array.
                ArrayList<byte[]> rows = new ArrayList<>();
                int size = 0;
                while (c.moveToNext()) {
                    byte[] row = c.getBlob(0);
                    rows.add(row);
                    size += row.length;
                }
                byte[] res = new byte[size];
                int offset = 0;
                // Rows are copied in cursor order, and offset advances by each row's length; blobs
                // of 3 and 5 bytes land at offsets 0 and 3 of an 8-byte array.
                for (int i = 0; i < rows.size(); i++) {
                    byte[] row = (byte[]) rows.get(i);

                    System.arraycopy(row, 0, res, offset, row.length);
                    offset += row.length;
                }
                return res;
            }
        }
    }

    @Override
    public String getInstallerName(Context c) {
        String installerName =
                c.getPackageManager().getInstallerPackageName(c.getPackageName());
        // A null installer name becomes an empty string; any other value is passed through
        // safeValue.
        return installerName != null ? FirebaseCommonRegistrar.safeValue(installerName) : "";
    }

    @Override
    public void onError(Exception e) {}

    @Override
    public Object readJson(JsonReader reader) throws IOException {
        return ReportJsonParser.parseEntry(reader);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Passing false does nothing. Passing true is skipped while CrashShield marks
        // TrackingComponent as crashing.
        if (enabled) {
            if (!CrashShield.isObjectCrashing(TrackingComponent.class)) {
                try {
                    // The flag is set before start(). If start throws, the throwable goes to
                    // CrashShield instead of the caller, and enabled stays true.
                    TrackingComponent.enabled = true;
                    TrackingComponent.INSTANCE.start();
                } catch (Throwable t) {
                    CrashShield.handleThrowable(TrackingComponent.class, t);
                }
            }
        }
    }

    /** sRGB to linear transfer function, keeping the sign of the input. */
    @Override
    public double transform(double v) {
        // Works on the magnitude and restores the input's sign with copySign, so -x maps to the
        // negation of x's result; magnitudes below 0.04045 take the linear branch.
        double abs = v < 0 ? -v : v;
        return Math.copySign(
                abs >= 0.04045
                        ? Math.pow(0.9478672985781991 * abs + 0.05213270142180095, 2.4)
                        : abs * 0.07739938080495357,
                v);
    }
}
