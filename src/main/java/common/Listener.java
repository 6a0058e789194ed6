package common;

import android.view.View;

/**
 * Click listener of a generated binding: hands the click to the binding with the id of the
 * view it was set on.
 */
public final class Listener implements View.OnClickListener {
    private final Callback mListener;
    private final int mSourceId;

    public Listener(Callback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onCallbackClick(mSourceId, callbackArg_0);
    }

    public interface Callback {
        void onCallbackClick(int sourceId, View callbackArg_0);
    }
}
