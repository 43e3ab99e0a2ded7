/* Stand-in for the base library's category list view: pull to refresh with an offline image, hidden at first. */
package com.appmysite.baselibrary.custompages;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class AMSCustomCategoryListView extends FrameLayout {
    public final Context context;
    public SwipeRefreshLayout swipeRefreshLayout;
    public ImageView offlineImageView;

    public AMSCustomCategoryListView(Context context) {
        super(context);
        this.context = context;
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        addView(swipeRefreshLayout);
        offlineImageView = new ImageView(context);
        offlineImageView.setVisibility(GONE);
        addView(offlineImageView);
    }
}
