/*
 * Adapter whose methods each cast one shared target. They record the top inset into layout statics
 * and group rollout cursor rows into a map of sets. They also provide an inverse piecewise curve
 * without offsets, attach a Crashlytics native component and complete a wakeful intent. Map-loaded
 * and marker-click events are forwarded, with marker clicks resolved against a MapNodeApplier's
 * node list.
 */
package app.ixmeto.map;

import android.content.Intent;
import android.database.Cursor;
import android.util.Log;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import deferred.DeferredValue;
import deferred.ValueProvider;

import eventstore.SqlEventStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.core.graphics.Insets;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import layoutstate.LayoutInsets;

import mapui.ClusterNode;
import mapui.MapController;
import mapui.MapNode;
import mapui.MapNodeApplier;
import mapui.MarkerNode;

import messaging.WakefulIntents;

import nativecomponent.NativeComponent;
import nativecomponent.NativeComponentProxy;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;

import theme.ThemeConfig;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** A generic class for dynamic function implementations. */
public final class MarkerClickHandler implements DoubleFunction, OnApplyWindowInsetsListener, GoogleMap.OnMapLoadedCallback, SqlEventStore.RowFunction, DeferredValue.ReadyHandler, OnCompleteListener, GoogleMap.OnMarkerClickListener {
    public final Object target;

    public MarkerClickHandler(Object target) {
        this.target = target;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // Get the insets
        Insets systemBarsInsets = windowInsets.getInsets(7); // 7 = WindowInsetsCompat.Type.systemBars()

        // Update the titleBarHeight value with the actual top inset
        ((IntRef) this.target).element = systemBarsInsets.top;

        // Apply side and bottom insets as padding
        view.setPadding(systemBarsInsets.left, 0, systemBarsInsets.right, systemBarsInsets.bottom);

        // A zero top inset gets no fallback here: the raw value is published, and the bottom inset
        // is not recorded in the shared statics.
        LayoutInsets.titleBarHeight = ((IntRef) this.target).element;
        ThemeConfig.titleBarHeight = LayoutInsets.titleBarHeight;

        return WindowInsetsCompat.CONSUMED;
    }

    @Override
    public Object apply(Object o) {
        Cursor cursor = (Cursor) o;
        // Groups rows by rollout id from column 0, creating a set the first time an id appears;
        // columns 1 and 2 form each entry. Rows (7,a,b), (7,c,d) and (9,e,f) give 7 →
        // {(a,b),(c,d)} and 9 → {(e,f)}.
        while (cursor.moveToNext()) {
            long rolloutId = cursor.getLong(0);
            Set<SqlEventStore.Metadata> rolloutAssignments = (Set<SqlEventStore.Metadata>) ((Map) this.target).get(rolloutId);
            if (rolloutAssignments == null) {
                rolloutAssignments = new HashSet<>();
                ((Map) this.target).put(rolloutId, rolloutAssignments);
            }
            rolloutAssignments.add(
                    new SqlEventStore.Metadata(
                            cursor.getString(1), cursor.getString(2)));
        }
        // Results accumulate in the target map; the return value is always null.
        return null;
    }

    @Override
    public double transform(double value) {
        // The threshold is e*d; at or above it, value becomes (value^(1/a) - c)/b, and below it,
        // value/d. With a=2, b=1, c=0, d=0.5, e=1, an input of 4 gives 2 and 0.25 gives 0.5.
        if (value >= ((TransferCurve) this.target).e * ((TransferCurve) this.target).d) {
            value = (Math.pow(value, 1.0 / ((TransferCurve) this.target).a)
                            - ((TransferCurve) this.target).c)
                    / ((TransferCurve) this.target).b;
        } else {
            value = value / ((TransferCurve) this.target).d;
        }

        return value;
    }

    @Override
    public void onCrashlyticsReady(ValueProvider provider) {
        NativeComponentProxy proxy = (NativeComponentProxy) this.target;
        // The debug line is logged only when the tag is loggable at DEBUG; the component is stored
        // either way.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        proxy.availableComponent.set((NativeComponent) provider.get());
    }

    /**
     * Completes the wakeful intent whatever the task's outcome.
     */
    @Override
    public void onComplete(Task task) { WakefulIntents.complete((Intent) this.target); }

    /**
     * Fetches the current onMapLoaded lambda and invokes it with no arguments.
     */
    @Override
    public void onMapLoaded() {
        ((Function0) ((MapController) this.target).listeners.onMapLoaded.getValue()).invoke();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Function1 markerClick = null;

        // Get marker click handler from items
        MapNodeApplier applier = (MapNodeApplier) this.target;
        // A MarkerNode whose marker equals the clicked one wins and stops the scan. Each
        // ClusterNode passed replaces the candidate, so without a match the last ClusterNode's
        // handler is used.
        for (MapNode item : (ArrayList<MapNode>) applier.nodes) {
            if (item instanceof MarkerNode) {
                MarkerNode markerItem = (MarkerNode) item;
                if (Intrinsics.areEqual(markerItem.marker, marker)) {
                    markerClick = markerItem.onMarkerClick;
                    break;
                }
            }
            if (item instanceof ClusterNode) {
                ClusterNode clusterItem = (ClusterNode) item;
                markerClick = (Function1) clusterItem.onMarkerClick.getValue();
            }
        }

        // Call the marker click handler and return its result
        if (markerClick != null) {
            // The handler's Boolean is returned to the map: true consumes the click, and false
            // keeps the default marker behavior.
            return ((Boolean) markerClick.invoke(marker)).booleanValue();
        }
        return false; // Default behavior
    }
}
