/*
 * Forwards each UPI app click to the listener function given at construction, rejecting a null
 * listener or app before use.
 */
package o;

import com.alralin.commons.upi.UpiApp;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AppClickHandler {

    private final Function1<UpiApp, Unit> listener;

    public AppClickHandler(Function1<? super UpiApp, Unit> clickListener) {
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        // The cast is sound because a listener accepting any supertype of UpiApp also accepts a
        // UpiApp.
        this.listener = (Function1<UpiApp, Unit>) clickListener;
    }

    public final void onAppClick(UpiApp appInfo) {
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
        this.listener.invoke(appInfo);
    }
}
