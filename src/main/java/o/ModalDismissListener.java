package o;

import android.content.DialogInterface;

/** Frees the SDK's one-modal-at-a-time flag whichever way the study sheet closes. */
public final class ModalDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialog) {
        PlotlineModal.resetModalState();
    }
}
