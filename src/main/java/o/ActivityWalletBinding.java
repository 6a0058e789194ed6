/*
 * Binds the wallet screen's layout, keeping its FrameLayout root and the progress bar that the
 * layout must contain. The two-argument-free inflate delegates to the three-argument one with no
 * parent. That method inflates the layout detached, adds the root to the parent only when asked,
 * and then passes the root to bind. bind looks the progress bar up and throws if it is absent.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import o.R;

/**
 * Binds activity_wallet: the root and its progress bar.
 */
public final class ActivityWalletBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ProgressBar progressBar;

    private ActivityWalletBinding(FrameLayout rootView, ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityWalletBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityWalletBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated detached, and adding it by hand keeps one path into bind.
        // The one-argument inflate passes a null parent with false, so it never reaches addView,
        // but a caller passing true must also pass a non-null parent.
        View root = inflater.inflate(R.layout.activity_wallet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails with the missing view's resource name instead of binding a partial layout. */
    public static ActivityWalletBinding bind(View rootView) {
        int id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }
        // The cast relies on the layout's root being a FrameLayout; any other root type makes bind
        // throw ClassCastException.
        return new ActivityWalletBinding((FrameLayout) rootView, progressBar);
    }
}
