/*
 * Binds the UPI direct screen's layout to typed fields. inflate builds the view tree from the
 * layout resource and optionally adds it to the parent. bind then looks up the progress bar among
 * the root's children. A binding exists only when the progress bar is found, and its root is the
 * inflated view cast to FrameLayout.
 */
package core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import o.R;

/**
 * Binds activity_upi_direct: the root and its progress bar.
 */
public final class ActivityUpiDirectBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ProgressBar progressBar;

    private ActivityUpiDirectBinding(FrameLayout rootView, ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityUpiDirectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityUpiDirectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the inflated root itself rather than the parent, so bind
        // always receives the layout's own root even when it is then attached.
        View root = inflater.inflate(R.layout.activity_upi_direct, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails with the missing view's resource name instead of binding a partial layout. */
    public static ActivityUpiDirectBinding bind(View rootView) {
        int id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        // The cast requires the layout's root to be a FrameLayout; any other root type throws
        // ClassCastException here.
        return new ActivityUpiDirectBinding((FrameLayout) rootView, progressBar);
    }
}
