/*
 * Binds the health notice layout: a container LinearLayout, the message TextView and the icon
 * ImageView inside a LinearLayout root. LayoutUpiInputBinding.bind calls bind here on its included
 * notice view, so a missing child throws from here while the outer binding is being built.
 */
package com.lib.dreampay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lib.dreampay.R;

/**
 * Binds view_health_message: a payment option's health notice (icon and message).
 */
public final class ViewHealthMessageBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * A child container found by ID, separate from rootView, which is the layout's outermost view.
     */
    public final LinearLayout healthContainer;
    public final TextView healthMessageText;
    public final ImageView healthIcon;

    private ViewHealthMessageBinding(LinearLayout rootView, LinearLayout healthContainer, TextView healthMessageText, ImageView healthIcon) {
        this.rootView = rootView;
        this.healthContainer = healthContainer;
        this.healthMessageText = healthMessageText;
        this.healthIcon = healthIcon;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewHealthMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent false a null parent is allowed; the root is then inflated without layout
     * params from a parent.
     */
    public static ViewHealthMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_health_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails with the missing view's resource name instead of binding a partial layout. */
    public static ViewHealthMessageBinding bind(View rootView) {
        // Set before each lookup so a break out of the labelled block leaves the throw naming the
        // first missing view; e.g. with healthIcon absent but the other two present, the message
        // names healthIcon.
        int id;
        missingId: {
            id = R.id.healthContainer;
            LinearLayout healthContainer = ViewBindings.findChildViewById(rootView, id);
            if (healthContainer == null) {
                break missingId;
            }
            id = R.id.healthMessageText;
            TextView healthMessageText = ViewBindings.findChildViewById(rootView, id);
            if (healthMessageText == null) {
                break missingId;
            }
            id = R.id.healthIcon;
            ImageView healthIcon = ViewBindings.findChildViewById(rootView, id);
            if (healthIcon == null) {
                break missingId;
            }
            // The root is cast to LinearLayout only once all three children are found.
            return new ViewHealthMessageBinding((LinearLayout) rootView, healthContainer, healthMessageText, healthIcon);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
