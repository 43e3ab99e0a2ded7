/* Stand-in for the base library's post list view: pull to refresh over content loaded through a given loader, or a no-network message. */
package com.appmysite.baselibrary.custompost;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

import requests.PendingRequest;

public class AMSPostListComposeView extends FrameLayout {
    public final Context context;
    public SwipeRefreshLayout swipeRefreshLayout;
    public PendingRequest pendingRequest;
    public final TextView noNetworkView;
    private final Executor executor;
    private final Runnable loader;

    public AMSPostListComposeView(Context context, Executor executor, Runnable loader) {
        super(context);
        this.context = context;
        this.executor = executor;
        this.loader = loader;
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        addView(swipeRefreshLayout);
        noNetworkView = new TextView(context);
        noNetworkView.setText("No network connection");
        noNetworkView.setVisibility(GONE);
        addView(noNetworkView);
    }

    public void loadContent() {
        noNetworkView.setVisibility(GONE);
        FutureTask<Void> task = new FutureTask<>(loader, null);
        pendingRequest = new PendingRequest(task);
        executor.execute(task);
    }

    public void showNoNetwork() {
        noNetworkView.setVisibility(VISIBLE);
    }
}
