/*
 * View binding for a layout whose root is a LinearLayout holding a fragment container and an
 * included toolbar. inflate creates the views and passes the root to bind, which finds both
 * children by id and wraps the toolbar in its own ToolbarLayoutBinding.
 */
package com.lib.dreampay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.dreampay.R;

/**
 * Binds activity_paytm_link_flow (the wallet-link and pay-later steps): the included toolbar over
 * the step container.
 */
public final class ActivityPaytmLinkFlowBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout fragmentContainer;
    public final ToolbarLayoutBinding toolbarLayout;

    private ActivityPaytmLinkFlowBinding(LinearLayout rootView, FrameLayout fragmentContainer,
                                         ToolbarLayoutBinding toolbarLayout) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityPaytmLinkFlowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPaytmLinkFlowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching so that its layout params come from parent, and
        // it is added here only on request; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_paytm_link_flow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails with the missing view's resource name instead of binding a partial layout. */
    public static ActivityPaytmLinkFlowBinding bind(View rootView) {
        // id always holds the id being searched for, so a failed lookup names that view, for
        // example toolbarLayout when only the container was found.
        int id = R.id.fragment_container;
        FrameLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
            id = R.id.toolbarLayout;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                // The root is cast to LinearLayout, so bind expects this layout's own root view.
                return new ActivityPaytmLinkFlowBinding((LinearLayout) rootView, container,
                        ToolbarLayoutBinding.bind(toolbar));
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
