/*
 * Wraps one target object and reads it differently per callback: as an RgbColorSpace when used as
 * a DoubleFunction, or as a MapController when used as a camera-move listener. A target of the
 * other type makes the cast throw ClassCastException.
 */
package app.ixmeto.map;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

import mapui.CameraState;
import mapui.MapController;
import kotlin.ranges.RangesKt;

/** A generic class for dynamic function implementations. */
public final class CameraMoveHandler implements DoubleFunction, GoogleMap.OnCameraMoveListener {
    public final Object target;

    public CameraMoveHandler(Object target) {
        this.target = target;
    }

    @Override
    public double transform(double value) {
        // Runs the space's oetfOrigin curve first and only then clamps its output to [min, max];
        // with min 0 and max 1, an output of 1.2 becomes 1.
        double transformed =
                ((RgbColorSpace) this.target)
                        .oetfOrigin
                        .transform(value);

        // Clamp to the actual min/max range
        return RangesKt.coerceIn(
                transformed,
                ((RgbColorSpace) this.target)
                        .min,
                ((RgbColorSpace) this.target)
                        .max);
    }

    @Override
    public void onCameraMove() {
        MapController controller = (MapController) this.target;
        CameraState cameraState = controller.cameraState;
        // The map's current camera position is copied into rawPosition on each move callback.
        CameraPosition cameraPosition = controller.map.getCameraPosition();
        cameraState.rawPosition.setValue(cameraPosition);
    }
}
