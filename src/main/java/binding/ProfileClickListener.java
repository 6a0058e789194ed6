package binding;

import android.view.View;

/**
 * Click listener of a generated binding: hands the click to the binding with the id of the
 * view it was set on.
 */
public final class ProfileClickListener implements View.OnClickListener {
    private final ClickHandler mListener;
    private final int mSourceId;

    public ProfileClickListener(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface ClickHandler {
        void onClick(int sourceId, View callbackArg_0);
    }
}
