package o;

import android.content.DialogInterface;

import com.alralin.webview.BaseWebViewActivity;

/**
 * Button of the web-view screen's cancel dialog: only dismisses the dialog (BaseWebViewActivity.onNoClicked).
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    private final BaseWebViewActivity activity;

    public DismissClickListener(BaseWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        BaseWebViewActivity.onNoClicked(activity, dialog);
    }
}
