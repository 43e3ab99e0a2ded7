/*
 * Routes several callbacks to one target, each method casting it to the type it needs. The
 * callbacks cover Sentry environment setup, offline-aware pull to refresh, an inverse piecewise
 * transfer curve, task completion, download-failure reporting and a latch release. The rest are
 * my-location button handling and info-window clicks resolved through the map's node list. No
 * state is kept besides the target, so each result depends only on that target and the call's
 * arguments.
 */
package app.ixmeto.map;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appmysite.baselibrary.custompages.AMSCustomCategoryListView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import io.sentry.Sentry;
import io.sentry.SentryOptions;
import io.sentry.android.core.SentryAndroidOptions;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import mapui.ClusterNode;
import mapui.MapController;
import mapui.MapNode;
import mapui.MapNodeApplier;
import mapui.MarkerNode;

import app.settings.AMSUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import theme.ThemeIcons;

/** A generic class for dynamic function implementations. */
public final class MapInfoHandler implements DoubleFunction, Sentry.OptionsConfiguration, OnCompleteListener, Continuation, GoogleMap.OnMyLocationButtonClickListener, SwipeRefreshLayout.OnRefreshListener, OnFailureListener, GoogleMap.OnInfoWindowClickListener {
    /**
     * Its type depends on the method called: Ref.ObjectRef, AMSCustomCategoryListView,
     * TransferCurve, Function1, CountDownLatch, MapController or MapNodeApplier.
     */
    public final Object target;

    public MapInfoHandler(Object target) {
        this.target = target;
    }

    /**
     * The options object must be the Android subtype, or the cast throws before any environment is
     * set.
     */
    @Override
    public void configure(SentryOptions sentryOptions) {
        // Extract captured environment from `this`
        Ref.ObjectRef environment = ((Ref.ObjectRef) this.target);
        // Apply the environment to Sentry's options
        SentryAndroidOptions options = (SentryAndroidOptions) sentryOptions;
        // environment.element must hold a String or this cast throws.
        options.setEnvironment((String) environment.element);
    }

    @Override
    public void onRefresh() {
        AMSCustomCategoryListView listView = (AMSCustomCategoryListView) this.target;
        // Hide loading indicator
        SwipeRefreshLayout layout = listView.swipeRefreshLayout;
        // checkNotNull throws if the layout or the context is missing, so this handler assumes the
        // view is already set up.
        Intrinsics.checkNotNull(layout);
        layout.setRefreshing(false);
        Context context = listView.context;
        Intrinsics.checkNotNull(context);
        // Perform network check using existing method

        if (AMSUtils.INSTANCE.isNetworkAvailable(context)) {
            // When online, this only hides the offline image; no content is reloaded here.
            ImageView imageView = listView.offlineImageView;
            if (imageView != null) {
                imageView.setVisibility(View.GONE);
            }
        } else {
            // When offline, it sets the offline drawable and then shows it; each step is skipped
            // if the image view is null.
            ImageView imageView = listView.offlineImageView;
            if (imageView != null) {
                imageView.setImageResource(ThemeIcons.offlineImage());
            }
            ImageView shownImageView = listView.offlineImageView;
            if (shownImageView != null) {
                shownImageView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public double transform(double value) {
        // Inverse curve with offsets. The threshold is e*d; at or above it, value becomes ((value
        // - f)^(1/a) - c)/b, and below it, (value - g)/d. With a=2, b=1, c=0, d=0.5, e=1, f=g=0,
        // an input of 4 gives 2 and 0.25 gives 0.5.
        if (value >= ((TransferCurve) this.target).e * ((TransferCurve) this.target).d) {
            value = (Math.pow(value - ((TransferCurve) this.target).f, 1.0 / ((TransferCurve) this.target).a)
                            - ((TransferCurve) this.target).c)
                    / ((TransferCurve) this.target).b;
        } else {
            value = (value - ((TransferCurve) this.target).g) / ((TransferCurve) this.target).d;
        }
        return value;
    }

    @Override
    public void onComplete(Task task) { ((Function1) this.target).invoke(task); }

    @Override
    public void onFailure(Exception e) {
        Log.d("MLKitDownload", "Model download failed: " + e.getMessage());
        ((Function1) this.target).invoke(Boolean.FALSE);
    }

    /**
     * Releases one latch count when the task finishes, whether it succeeded or not, and yields
     * null.
     */
    @Override
    public Object then(Task task) {
        ((CountDownLatch) this.target).countDown();
        return null;
    }

    @Override
    public boolean onMyLocationButtonClick() {
        // The listener's Boolean goes back to the map; per the Maps API, true consumes the click
        // and false lets the default my-location behavior run.
        return ((Boolean) ((Function0) ((MapController) this.target).listeners.onMyLocationButtonClick.getValue()).invoke()).booleanValue();
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        Function1 infoWindowClick = null;

        // Get info window click handler from items
        MapNodeApplier applier = (MapNodeApplier) this.target;

        // Scans nodes in list order. A MarkerNode whose marker equals the clicked one supplies its
        // handler and ends the scan. Each ClusterNode passed along the way replaces the candidate,
        // so without a marker match the last ClusterNode's handler is used.
        for (int i=0; i < ((ArrayList<MapNode>)(applier.nodes)).size(); i++) {
            MapNode item = ((ArrayList<MapNode>)(applier.nodes)).get(i);
            if (item instanceof MarkerNode) {
                MarkerNode markerItem = (MarkerNode) item;
                if (Intrinsics.areEqual(markerItem.marker, marker)) {
                    infoWindowClick = markerItem.onInfoWindowClick;
                    break;
                }
            }
            if (item instanceof ClusterNode) {
                ClusterNode clusterItem = (ClusterNode) item;
                infoWindowClick = (Function1) clusterItem.onInfoWindowClick.getValue();
            }
        }

        // If no node yields a handler, the click is ignored.
        if (infoWindowClick != null) {
            infoWindowClick.invoke(marker);
        }
    }
}
