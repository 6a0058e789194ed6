/*
 * View binding for the activity_upi_options layout. inflate builds the view tree, and bind checks
 * every required child by id, failing at the first one absent. bind keeps the two groups, the
 * progress bar and a nested toolbar binding. The fragment container, guideline, image and message
 * text are only checked for presence and are not stored.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lib.dreampay.databinding.ToolbarLayoutBinding;

public final class ActivityUpiOptionsBinding implements ViewBinding {
    public final Group groupEmptyState;
    public final Group groupFragmentContainer;
    public final ProgressBar progressBar;
    /**
     * Holds the bound root view itself; bind casts it to ConstraintLayout, so a root of any other
     * type throws ClassCastException.
     */
    private final ConstraintLayout rootView;
    public final ToolbarLayoutBinding toolbarLayout;

    private ActivityUpiOptionsBinding(ConstraintLayout constraintLayout, Group group, Group group2, ProgressBar progressBar2, ToolbarLayoutBinding toolbarLayoutBinding) {
        this.rootView = constraintLayout;
        this.groupEmptyState = group;
        this.groupFragmentContainer = group2;
        this.progressBar = progressBar2;
        this.toolbarLayout = toolbarLayoutBinding;
    }

    public static ActivityUpiOptionsBinding inflate(LayoutInflater layoutInflater) {
        // Inflates without a parent, so the resulting root has no layout params from a container.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * The view is inflated with attachToRoot false so that the inflated root, not the parent,
     * reaches bind. z then adds it by hand; z true with a null parent throws NullPointerException.
     */
    public static ActivityUpiOptionsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_upi_options, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityUpiOptionsBinding bind(View view) {
        // i always holds the id currently being checked, so the exception at the end names the
        // first missing view. For example, if groupEmptyState is absent, i equals
        // R.id.groupEmptyState when the throw runs.
        int i = R.id.fragment_container;
        if (((FrameLayout) ViewBindings.findChildViewById(view, i)) != null) {
            i = R.id.groupEmptyState;
            Group group = (Group) ViewBindings.findChildViewById(view, i);
            if (group != null) {
                i = R.id.groupFragmentContainer;
                Group group2 = (Group) ViewBindings.findChildViewById(view, i);
                if (group2 != null) {
                    i = R.id.guidelineEmptyState;
                    if (((Guideline) ViewBindings.findChildViewById(view, i)) != null) {
                        i = R.id.ivEmptyState;
                        if (((ImageView) ViewBindings.findChildViewById(view, i)) != null) {
                            i = R.id.progressBar;
                            ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, i);
                            if (progressBar2 != null) {
                                i = R.id.toolbarLayout;
                                View findChildViewById = ViewBindings.findChildViewById(view, i);
                                if (findChildViewById != null) {
                                    // The toolbar child gets its own binding, which can throw for
                                    // its own missing children before tvEmptyStateMessage is
                                    // checked.
                                    ToolbarLayoutBinding toolbarBinding = ToolbarLayoutBinding.bind(findChildViewById);
                                    i = R.id.tvEmptyStateMessage;
                                    if (((TextView) ViewBindings.findChildViewById(view, i)) != null) {
                                        return new ActivityUpiOptionsBinding((ConstraintLayout) view, group, group2, progressBar2, toolbarBinding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null; the message carries the resource
        // name of that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return getRootView();
    }
}
