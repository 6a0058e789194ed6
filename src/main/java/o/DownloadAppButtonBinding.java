package o;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the download-app button included in the wallet success screen: the included root is the
 * button itself (id btnDownloadApp), which the screen gives its click listener.
 */
public final class DownloadAppButtonBinding implements ViewBinding {
    private final View rootView;
    public final View btnDownloadApp;

    private DownloadAppButtonBinding(View rootView) {
        this.rootView = rootView;
        this.btnDownloadApp = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DownloadAppButtonBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new DownloadAppButtonBinding(rootView);
    }
}
