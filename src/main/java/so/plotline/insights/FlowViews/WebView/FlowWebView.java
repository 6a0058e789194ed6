/*
 * Web view that shows a flow from inline HTML or from a URL, with JavaScript and DOM storage on
 * and media autoplay allowed. Pages call back through a JavaScript object named Plotline, whose
 * onClick is forwarded to a ClickHandler that wraps the caller's action listener. A chrome client
 * moves full-screen video into a full-screen dialog. When the video leaves full screen, it
 * restores the host activity's system UI flags and orientation. The host activity is looked up
 * from the context once in the constructor and is used by the chrome client in both directions.
 */
package so.plotline.insights.FlowViews.WebView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import o.ActivityUtils;
import o.FlowEvents;
import o.Layout;
import o.R;

@SuppressLint("SetJavaScriptEnabled")
public class FlowWebView extends WebView {

    public FullscreenChromeClient chromeClient;
    public Activity activity;

    public interface ClickHandler {

        void onEvent(String payload, String campaignPayload, String description, String action, String platform, Boolean shouldClose, Boolean showAsToast);
    }

    public class JsBridge {

        public ClickHandler handler;

        public JsBridge(ClickHandler handler) {
            this.handler = handler;
        }

        @SuppressWarnings("unused")
        @JavascriptInterface
        public void onClick(String payload, String campaignPayload, String description, String action, boolean shouldClose, boolean showAsToast) {
            try {
                if (handler != null) {
                    // Passes FlowEvents.currentId() as the first argument, followed by the five
                    // values from the page in their given order; exceptions from the handler are
                    // printed and not rethrown into the page's call.
                    handler.onEvent(FlowEvents.currentId(), payload, campaignPayload, description, action, shouldClose, showAsToast);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public class FullscreenChromeClient extends WebChromeClient {

        public final FlowWebView owner;
        public AlertDialog fullscreenDialog;
        public View customView;
        /**
         * Saved in onShowCustomView and written back in onHideCustomView.
         */
        public int originalUiVisibility;
        public int originalOrientation;
        public CustomViewCallback customViewCallback;

        public FullscreenChromeClient() {
            super();
            owner = FlowWebView.this;
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            // Supplies a blank 10 by 10 bitmap as the poster shown before a video plays.
            return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        }


        @Override
        public void onHideCustomView() {

            try {
                // first, get rid of the fullscreen dialog
                if (fullscreenDialog != null) {
                    fullscreenDialog.dismiss();
                    fullscreenDialog = null;
                }

                owner.activity.getWindow().getDecorView().setSystemUiVisibility(originalUiVisibility);
                owner.activity.setRequestedOrientation(originalOrientation);

                // The order matters. The saved UI flags and orientation are restored first, then
                // the WebView is told the custom view is gone.
                customViewCallback.onCustomViewHidden();

                customView = null;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            try {
                // A second show request while a custom view is already up tears the first one down
                // and does not show the new one.
                if (customView != null) {
                    onHideCustomView();
                    return;
                }

                customView = view;
                originalUiVisibility = owner.activity.getWindow().getDecorView().getSystemUiVisibility();
                originalOrientation = owner.activity.getRequestedOrientation();
                customViewCallback = callback;

                AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity, R.style.FullScreenDialogStyle);
                // Non-cancelable, so back presses and outside taps do not dismiss the dialog.
                builder.setCancelable(false);
                fullscreenDialog = builder.create();

                FrameLayout decorView = (FrameLayout) fullscreenDialog.getWindow().getDecorView();

                decorView.addView(customView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                Window window = fullscreenDialog.getWindow();
                if (window != null) {
                    WindowManager.LayoutParams params = window.getAttributes();
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                }

                fullscreenDialog.show();
                // Immersive flags are set on the dialog's root view after show(), which hides the
                // status and navigation bars while the video plays.
                fullscreenDialog.getWindow().getDecorView().getRootView().
                        setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_IMMERSIVE);

                // Lets the device rotate by user preference during full screen; the saved
                // orientation is requested again on hide.
                owner.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    public FlowWebView(Context context, Layout layout, FlowEvents.ActionListener listener) {
        super(context);
        activity = ActivityUtils.getActivity(context);

        // enable JS on the webview
        getSettings().setJavaScriptEnabled(true);
        // enable dom storage
        getSettings().setDomStorageEnabled(true);
        // autoplay videos
        getSettings().setMediaPlaybackRequiresUserGesture(false);
        
        chromeClient = new FullscreenChromeClient();

        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        setWebChromeClient(chromeClient);

        // Both tags must appear exactly as written; e.g. a page whose opening tag has attributes,
        // such as <html lang="en">, does not contain "<html>" and is loaded as a URL.
        if (layout.value.contains("<html>") && layout.value.contains("</html>")) {
            // If the layout is already an html
            loadDataWithBaseURL(null, layout.value,"text/html", "UTF-8", null);
        } else {
            // otherwise treat it as a url
            loadUrl(layout.value);
        }

        registerJsBridge(context, new ActionListenerAdapter(listener));
    }

    public void registerJsBridge(Context ctx, FlowWebView.ClickHandler handler) {
        // Registers under the name Plotline, so page scripts call window.Plotline.onClick(...).
        addJavascriptInterface(new FlowWebView.JsBridge(handler), "Plotline");
    }

}
