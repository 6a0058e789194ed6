package o;

import android.view.View;

/**
 * Click listener of a generated binding: hands the click to the binding with the id of the
 * view it was set on.
 */
public final class ChatMessageClickListener implements View.OnClickListener {
    private final Callback mListener;
    private final int mSourceId;

    public ChatMessageClickListener(Callback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Callback {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
