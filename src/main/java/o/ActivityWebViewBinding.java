/*
 * Binds the web view screen's layout: a LinearLayout root, a progress bar and an AlraLinWebView,
 * both of which are required. inflate always inflates detached, adds the root to the parent only
 * when attachToParent is true, and then hands the root to bind. bind looks the progress bar up
 * first and the web view only if the progress bar was found. It returns a binding only when both
 * views exist.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alralin.webview.AlraLinWebView;

/**
 * Binds activity_web_view: the page's web view and its progress bar (the user-name and password
 * panels in the same layout are bound by UserNameBinding and PasswordBinding).
 */
public final class ActivityWebViewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ProgressBar progressBar;
    public final AlraLinWebView webView;

    private ActivityWebViewBinding(LinearLayout rootView, ProgressBar progressBar, AlraLinWebView webView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityWebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Fails with the missing view's resource name instead of binding a partial layout. */
    public static ActivityWebViewBinding bind(View rootView) {
        // The variable id is reused so that, when bind fails, it holds the id of whichever lookup
        // failed. The exception then names the progress bar if that is missing, otherwise the web
        // view.
        int id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null) {
            id = R.id.webView;
            AlraLinWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView != null) {
                return new ActivityWebViewBinding((LinearLayout) rootView, progressBar, webView);
            }
        }
        // This line is reached when either lookup returned null; the resource name comes from the
        // root's resources for the id that failed.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
