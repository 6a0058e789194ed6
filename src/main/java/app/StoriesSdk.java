package app;

import o.Listeners;
import o.PlotlineSdk;

/**
 * Stories state of the in-app flows SDK: whether a stories dialog is up, and the app's listeners
 * for REDIRECT and CALLBACK actions (the callback listener is the SDK's, o.PlotlineSdk).
 */
public final class StoriesSdk {
    private static final StoriesSdk INSTANCE = new StoriesSdk();
    private static volatile boolean storiesShowing = false;

    /** The app's handler of REDIRECT actions; when null the url is opened with ACTION_VIEW. */
    public interface RedirectListener {
        void onRedirect(String url);
    }

    private RedirectListener redirectListener;

    private StoriesSdk() {
    }

    public static StoriesSdk getInstance() {
        return INSTANCE;
    }

    public static void setStoriesShowing(boolean showing) {
        storiesShowing = showing;
    }

    public static boolean isStoriesShowing() {
        return storiesShowing;
    }

    public RedirectListener getRedirectListener() {
        return redirectListener;
    }

    public void setRedirectListener(RedirectListener redirectListener) {
        this.redirectListener = redirectListener;
    }

    public Listeners.CallbackListener getCallbackListener() {
        return PlotlineSdk.getInstance().getCallback();
    }
}
