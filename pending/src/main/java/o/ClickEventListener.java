/*
 * Forwards every click on its view to EventDispatcher.dispatch with the listener and variable
 * fixed at construction.
 */
package o;

import android.view.View;

public final class ClickEventListener implements View.OnClickListener {

    public final ListenerGroup.Listener listener;
    public final Variable variable;


    public ClickEventListener(ListenerGroup.Listener listener, Variable variable
    ) {
        this.listener = listener;
        this.variable = variable;
    }

    @Override
    public final void onClick(View v) {
        EventDispatcher.dispatch(listener, variable);
    }

}
