/*
 * Dispatches several callbacks onto one target, and each method assumes its own type for it. The
 * callbacks are: a Sentry scope callback that clears the gesture listener's active transaction, an
 * insets listener that records bar sizes into shared layout and theme statics, a store task
 * runner, and a piecewise power curve. The rest are task bridges into a Kotlin function or a
 * TaskCompletionSource, a my-location click forwarder, and a pull-to-refresh handler that reloads
 * or shows an offline state. A target of the wrong type for the callback in use throws
 * ClassCastException.
 */
package app.ixmeto.map;

import android.location.Location;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appmysite.baselibrary.custompost.AMSPostListComposeView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import eventstore.StoreTask;

import kotlin.jvm.functions.Function1;

import androidx.core.graphics.Insets;

import io.sentry.Scope;
import io.sentry.ScopeCallback;
import io.sentry.android.core.internal.gestures.SentryGestureListener;

import java.util.Objects;

import layoutstate.LayoutInsets;

import mapui.MapController;

import app.settings.AMSUtils;

import requests.PendingRequest;

import kotlin.jvm.internal.Ref.IntRef;

import sync.SyncGuard;

import theme.ThemeConfig;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** A generic class for dynamic function implementations. */
public final class LocationHandler implements DoubleFunction, OnApplyWindowInsetsListener, SwipeRefreshLayout.OnRefreshListener, OnCompleteListener, SyncGuard.Section, Continuation, GoogleMap.OnMyLocationClickListener, ScopeCallback {
    public final Object target;

    public LocationHandler(Object target) {
        this.target = target;
    }

    @Override
    public void run(Scope scope) {
        // Holding transactionLock makes the compare and the clear one step, so no other code
        // holding the same lock can swap the transaction between them.
        synchronized (scope.transactionLock) {
            // The comparison is by reference: the scope is cleared only while it still holds this
            // listener's active transaction, and any other transaction is left in place.
            if (scope.transaction == ((SentryGestureListener) this.target).activeTransaction) {
                scope.clearTransaction();
            }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        // Get the insets
        Insets systemBarsInsets = windowInsets.getInsets(7);

        // Update the titleBarHeight value with the actual top inset
        ((IntRef) this.target).element = systemBarsInsets.top;

        // Apply side and bottom insets as padding
        view.setPadding(systemBarsInsets.left, 0, systemBarsInsets.right, systemBarsInsets.bottom);

        // A zero top inset is replaced by the fallback 140 before publishing, so titleBarHeight is
        // never 0 after this call; the IntRef keeps the fallback too.
        if (((IntRef) this.target).element == 0) {
            ((IntRef) this.target).element = 140;
        }

        // The same height and bottom inset are written into both LayoutInsets and ThemeConfig,
        // keeping the two in step.
        LayoutInsets.titleBarHeight = ((IntRef) this.target).element;
        ThemeConfig.titleBarHeight = LayoutInsets.titleBarHeight;
        LayoutInsets.bottomInset = systemBarsInsets.bottom;
        ThemeConfig.bottomInset = systemBarsInsets.bottom;

        // Returning CONSUMED stops these insets from being dispatched further to child views.
        return WindowInsetsCompat.CONSUMED;
    }

    @Override
    public Object getData() {
        // Whatever execute() produces is returned as the section's data.
        return ((StoreTask) this.target).execute();
    }

    @Override
    public double transform(double value) {
        // Piecewise curve: at or above e it computes (b*value + c)^a, below e it is linear,
        // d*value. With a=2, b=1, c=0, d=0.5, e=1, an input of 2 gives 4 and 0.5 gives 0.25.
        if (value >= ((TransferCurve) this.target).e) {
            value =
                    Math.pow(
                            ((TransferCurve) this.target).b * value
                                    + ((TransferCurve) this.target).c,
                            ((TransferCurve) this.target).a);
        } else {
            value = ((TransferCurve) this.target).d * value;
        }
        return value;
    }

    @Override
    public void onComplete(Task task) { ((Function1) this.target).invoke(task); }

    @Override
    public Object then(Task task) {
        // Mirrors the finished task into the completion source; the trySet calls return false
        // instead of throwing if the source is already complete.
        if (task.isSuccessful()) {
            ((TaskCompletionSource) this.target).trySetResult(task.getResult());
        } else {
            Exception e = task.getException();
            // A failed task is expected to carry an exception; a null one throws
            // NullPointerException here and the source is left uncompleted.
            Objects.requireNonNull(e);
            ((TaskCompletionSource) this.target).trySetException(e);
        }
        // The continuation's own result is always null; the outcome travels only through the
        // completion source.
        return null;
    }

    /**
     * The click lambda is read from the controller's listeners on every click, so a replaced
     * listener takes effect on the next click.
     */
    @Override
    public void onMyLocationClick(Location location) {
        ((Function1) (((MapController) this.target).listeners.onMyLocationClick).getValue()).invoke(location);
    }

    @Override
    public void onRefresh() {
        // Hide loading indicator
        SwipeRefreshLayout layout = ((AMSPostListComposeView) this.target).swipeRefreshLayout;
        // The spinner is stopped first, whether or not content is reloaded; a null layout is
        // skipped.
        if (layout != null) {
            layout.setRefreshing(false);
        }

        // Perform network check using existing method
        if (AMSUtils.INSTANCE.isNetworkAvailable(((AMSPostListComposeView) this.target).context)) {
            ((AMSPostListComposeView) this.target).loadContent();
        } else {
            // Cancel any pending requests
            PendingRequest request = ((AMSPostListComposeView) this.target).pendingRequest;
            // When offline, any outstanding request is cancelled before the no-network view is
            // shown.
            if (request != null) {
                request.cancel();
            }

            ((AMSPostListComposeView) this.target).showNoNetwork();
        }
    }
}
