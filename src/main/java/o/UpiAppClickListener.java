/*
 * Binds one UpiApp to a click: any click on the view passes that app to onAppClick of the
 * shared.UpiAppClickListener given at construction.
 */
package o;

import android.view.View;

import com.alralin.commons.upi.UpiApp;

public final class UpiAppClickListener implements View.OnClickListener {
    public final shared.UpiAppClickListener scope;
    public final UpiApp app;

    public UpiAppClickListener(shared.UpiAppClickListener host, UpiApp upiApp) {
        this.scope = host;
        this.app = upiApp;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.scope.onAppClick(this.app);
    }
}
