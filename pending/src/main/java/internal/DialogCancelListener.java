package internal;

import android.content.DialogInterface;

/**
 * Forwards dialog cancellation to PipDialog.handleCancel with the listener and arguments captured
 * at construction.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final Listeners.ActionListener listener;
    public final DialogArgs args;

    public DialogCancelListener(Listeners.ActionListener actionListener, DialogArgs dialogArgs) {
        this.listener = actionListener;
        this.args = dialogArgs;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        PipDialog.handleCancel(this.listener, this.args);
    }
}
