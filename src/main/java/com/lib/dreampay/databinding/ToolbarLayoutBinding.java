/*
 * Binds the toolbar layout to its single Toolbar child. Both inflate overloads inflate the
 * resource and pass the root to bind, which needs only that one lookup.
 */
package com.lib.dreampay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lib.dreampay.R;

/**
 * Binds toolbar_layout (included in the payment screens): its toolbar.
 */
public final class ToolbarLayoutBinding implements ViewBinding {
    /**
     * Typed as a plain View and never cast, so bind accepts any root type as long as it contains
     * the toolbar.
     */
    private final View rootView;
    public final Toolbar toolbar;

    private ToolbarLayoutBinding(View rootView, Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ToolbarLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since the root is added to it directly after
     * inflating unattached.
     */
    public static ToolbarLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.toolbar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails with the missing view's resource name instead of binding a partial layout. */
    public static ToolbarLayoutBinding bind(View rootView) {
        int id = R.id.toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        // With one lookup there is no labelled block: a null result throws at once, naming
        // R.id.toolbar.
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        return new ToolbarLayoutBinding(rootView, toolbar);
    }
}
