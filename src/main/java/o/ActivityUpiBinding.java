/*
 * View binding for the activity_upi layout: inflate builds the view tree and passes it to bind,
 * which looks up the required children by ID and wraps the root. Only the root and the progress
 * bar are kept; fragment_container is checked for presence but not stored.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityUpiBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final ProgressBar progressBar;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    private ActivityUpiBinding(ConstraintLayout constraintLayout, ProgressBar progressBar) {
        this.rootLayout = constraintLayout;
        this.progressBar = progressBar;
    }

    public static ActivityUpiBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is always inflated with attachToParent false and added by hand afterwards, so
     * bind runs on the inflated root itself; passing true requires a non-null viewGroup.
     */
    public static ActivityUpiBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_upi, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The view must be the layout's ConstraintLayout root; fragment_container is checked before
     * progressBar, and the first missing child makes bind throw NullPointerException naming that
     * resource.
     */
    public static ActivityUpiBinding bind(View view) {
        int i = R.id.fragment_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
        if (frameLayout != null) {
            int i2 = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i2);
            if (progressBar != null) {
                return new ActivityUpiBinding((ConstraintLayout) view, progressBar);
            }
            String resourceName = view.getResources().getResourceName(i2);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        String resourceName2 = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
    }
}
