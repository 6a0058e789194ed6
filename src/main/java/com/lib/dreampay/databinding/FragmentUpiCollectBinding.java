/*
 * View binding for a layout with a LinearLayout root that holds an included input layout and a pay
 * button. inflate builds the views and calls bind, which finds both by id and nests the included
 * layout's own binding.
 */
package com.lib.dreampay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lib.dreampay.R;

/**
 * Binds fragment_upi_collect (pay by UPI ID): the UPI ID input and the pay button.
 */
public final class FragmentUpiCollectBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LayoutUpiInputBinding upiInput;
    public final Button payButton;

    private FragmentUpiCollectBinding(LinearLayout rootView, LayoutUpiInputBinding upiInput, Button payButton) {
        this.rootView = rootView;
        this.upiInput = upiInput;
        this.payButton = payButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentUpiCollectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentUpiCollectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent while the view is added only when attachToParent is true,
        // and parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_upi_collect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails with the missing view's resource name instead of binding a partial layout. */
    public static FragmentUpiCollectBinding bind(View rootView) {
        int id;
        // The labelled block is left at the first missing view, and id still holds that view's id
        // for the exception below.
        missingId: {
            id = R.id.upiInput;
            View upiInputView = ViewBindings.findChildViewById(rootView, id);
            if (upiInputView == null) {
                break missingId;
            }
            // The included layout is bound before the pay button is searched for, so a missing pay
            // button is reported only after this binding succeeds.
            LayoutUpiInputBinding upiInput = LayoutUpiInputBinding.bind(upiInputView);
            id = R.id.payButton;
            Button payButton = ViewBindings.findChildViewById(rootView, id);
            if (payButton == null) {
                break missingId;
            }
            return new FragmentUpiCollectBinding((LinearLayout) rootView, upiInput, payButton);
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
