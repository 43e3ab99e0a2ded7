/*
 * Adapter whose target is read per callback: an AtomicReference for the Sentry scope callback, an
 * RgbColorSpace for the transfer function, a Kotlin function for download failure, or a
 * MapController for map clicks.
 */
package app.ixmeto.map;

import android.util.Log;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function1;

import io.sentry.Scope;
import io.sentry.ScopeCallback;

import java.util.concurrent.atomic.AtomicReference;

import mapui.MapController;
import kotlin.ranges.RangesKt;

/** A generic class for dynamic function implementations. */
public final class MapClickHandler implements DoubleFunction, OnFailureListener, GoogleMap.OnMapClickListener, ScopeCallback {
    public final Object target;

    public MapClickHandler(Object target) {
        this.target = target;
    }

    /**
     * Stores scope.current into the reference so the caller can read it after the scope callback
     * has run.
     */
    @Override
    public void run(Scope result) {
        ((AtomicReference) this.target).set(result.current);
    }

    /**
     * Reverse order of the oetf path: the input is clamped to [min, max] before eotfOrigin runs,
     * so with range 0..1 an input of -0.2 enters the curve as 0.
     */
    @Override
    public double transform(double value) {
        // Clamp the input to the min/max range before applying the transfer function
        return ((RgbColorSpace) this.target)
                .eotfOrigin
                .transform(
                        RangesKt.coerceIn(
                                value,
                                ((RgbColorSpace) this.target)
                                        .min,
                                ((RgbColorSpace) this.target)
                                        .max));
    }

    @Override
    public void onFailure(Exception e) {
        // A failed download is logged and reported to the callback as false; the exception itself
        // is not forwarded.
        Log.d("MLKit", "Model download failed: " + e.getMessage());
        ((Function1) this.target).invoke(Boolean.FALSE);
    }

    /**
     * The current onMapClick lambda is fetched on each click and receives the tapped coordinates.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        ((Function1) (((MapController) this.target).listeners.onMapClick).getValue()).invoke(latLng);
    }
}
