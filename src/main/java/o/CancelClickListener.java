package o;

import android.content.DialogInterface;

import com.alralin.webview.BaseWebViewActivity;

/**
 * Button of the web-view screen's cancel dialog: cancels the transaction (BaseWebViewActivity.onYesClicked).
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    private final BaseWebViewActivity activity;

    public CancelClickListener(BaseWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BaseWebViewActivity.onYesClicked(activity, dialog);
    }
}
