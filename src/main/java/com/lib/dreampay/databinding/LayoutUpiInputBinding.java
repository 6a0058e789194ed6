/*
 * Binds the UPI ID input layout: a TextInputLayout, its TextInputEditText and an included health
 * notice that gets its own nested ViewHealthMessageBinding. bind checks the three views in order,
 * then binds the nested notice, so a returned binding means the required children of both layouts
 * were present.
 */
package com.lib.dreampay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lib.dreampay.R;

/**
 * Binds layout_upi_input: the UPI ID field with its health notice.
 */
public final class LayoutUpiInputBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextInputLayout upiIdLayout;
    public final TextInputEditText upiIdEditText;
    public final ViewHealthMessageBinding healthMessage;

    private LayoutUpiInputBinding(LinearLayout rootView, TextInputLayout upiIdLayout, TextInputEditText upiIdEditText, ViewHealthMessageBinding healthMessage) {
        this.rootView = rootView;
        this.upiIdLayout = upiIdLayout;
        this.upiIdEditText = upiIdEditText;
        this.healthMessage = healthMessage;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LayoutUpiInputBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutUpiInputBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_upi_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails with the missing view's resource name instead of binding a partial layout. */
    public static LayoutUpiInputBinding bind(View rootView) {
        // Holds the ID of the lookup in progress so the throw after the labelled block names the
        // view that was not found.
        int id;
        missingId: {
            id = R.id.upiIdLayout;
            TextInputLayout upiIdLayout = ViewBindings.findChildViewById(rootView, id);
            if (upiIdLayout == null) {
                break missingId;
            }
            id = R.id.upiIdEditText;
            TextInputEditText upiIdEditText = ViewBindings.findChildViewById(rootView, id);
            if (upiIdEditText == null) {
                break missingId;
            }
            // The notice is looked up as a plain View and only typed by the nested bind, which
            // throws with its own missing child's name (healthContainer, healthMessageText or
            // healthIcon) and casts the included root to LinearLayout.
            id = R.id.healthMessage;
            View healthMessageView = ViewBindings.findChildViewById(rootView, id);
            if (healthMessageView == null) {
                break missingId;
            }
            ViewHealthMessageBinding healthMessage = ViewHealthMessageBinding.bind(healthMessageView);
            // The outer root is cast only here, after every lookup has succeeded, so it must be a
            // LinearLayout.
            return new LayoutUpiInputBinding((LinearLayout) rootView, upiIdLayout, upiIdEditText, healthMessage);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
