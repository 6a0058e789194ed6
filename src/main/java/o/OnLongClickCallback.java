package o;

import android.view.View;

/**
 * Long-click listener of a generated binding: hands the long click to the binding.
 */
public final class OnLongClickCallback implements View.OnLongClickListener {
    private final Listener mListener;
    private final int mSourceId;

    public OnLongClickCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public boolean onLongClick(View callbackArg_0) {
        return mListener.onCallbackLongClick();
    }

    public interface Listener {
        boolean onCallbackLongClick();
    }
}
