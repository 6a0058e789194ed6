/*
 * Binds the retry bottom sheet layout: inflate builds the view tree, and bind looks up its close
 * and retry buttons and throws if either is missing. The buttons are public fields and the root
 * comes from getRoot.
 */
package core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding of retry_bottom_sheet. */
public final class RetryBottomSheetBinding implements ViewBinding {
    private final View rootView;
    public final View closeButton;
    public final View retryButton;

    private RetryBottomSheetBinding(View rootView, View closeButton, View retryButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.retryButton = retryButton;
    }

    public static RetryBottomSheetBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the view is created detached.
        return inflate(inflater, null, false);
    }

    public static RetryBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching and then added by hand, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.retry_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RetryBottomSheetBinding bind(View view) {
        int id = R.id.close_button;
        View closeButton = ViewBindings.findChildViewById(view, id);
        if (closeButton != null) {
            id = R.id.retry_button;
            View retryButton = ViewBindings.findChildViewById(view, id);
            if (retryButton != null) {
                return new RetryBottomSheetBinding(view, closeButton, retryButton);
            }
        }
        // id holds the last ID looked up, so the message names the first missing button:
        // close_button if it was absent, otherwise retry_button.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return rootView;
    }
}
