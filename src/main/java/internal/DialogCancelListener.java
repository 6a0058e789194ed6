/*
 * Calls PipDialog.notifyBackPressed with the action listener and view config captured at
 * construction each time the dialog it is attached to is cancelled.
 */
package internal;

import android.content.DialogInterface;

import o.FlowEvents;
import o.PipDialog;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final FlowEvents.ActionListener listener;
    public final ViewConfig args;

    public DialogCancelListener(FlowEvents.ActionListener actionListener, ViewConfig dialogArgs) {
        this.listener = actionListener;
        this.args = dialogArgs;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        PipDialog.notifyBackPressed(this.listener, this.args);
    }
}
