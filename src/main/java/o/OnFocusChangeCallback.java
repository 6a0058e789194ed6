package o;

import android.view.View;

/**
 * Focus listener of a generated binding: hands the focus change to the binding.
 */
public final class OnFocusChangeCallback implements View.OnFocusChangeListener {
    private final Listener mListener;
    private final int mSourceId;

    public OnFocusChangeCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onFocusChange(View callbackArg_0, boolean hasFocus) {
        mListener.onCallbackFocusChange(hasFocus);
    }

    public interface Listener {
        void onCallbackFocusChange(boolean hasFocus);
    }
}
