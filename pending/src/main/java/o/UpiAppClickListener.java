package o;

import android.view.View;

import com.alralin.commons.upi.UpiApp;

/**
 * Binds a UPI app to its host so a click hands both to the shared click handler.
 */
public final class UpiAppClickListener implements View.OnClickListener {
    public final UpiAppHost scope;
    public final UpiApp app;

    public UpiAppClickListener(UpiAppHost host, UpiApp upiApp) {
        this.scope = host;
        this.app = upiApp;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UpiAppClickHandler.Companion.onAppClicked(this.scope, this.app);
    }
}
