package o;

import com.alralin.commons.upi.UpiApp;

/**
 * Forwards each app click to the listener supplied at construction; both the listener and the
 * clicked app must be non-null.
 */
public final class AppClickHandler {

    private final UnaryFunction<UpiApp, EmptyResult> listener;

    public AppClickHandler(UnaryFunction<? super UpiApp, EmptyResult> clickListener) {
        Checks.checkParamNotNull(clickListener, "clickListener");
        // Cast is unchecked, relying on the wildcard listener accepting any UpiApp.
        this.listener = (UnaryFunction<UpiApp, EmptyResult>) clickListener;
    }

    public final void onAppClick(UpiApp appInfo) {
        Checks.checkParamNotNull(appInfo, "appInfo");
        this.listener.invoke(appInfo);
    }
}
