package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding base of layout/layout_chat_list_contact_sync_band: the contact-sync band of the chat
 * list, shown by contactSyncBandVisibility (BrIds 9) and calling onClick (BrIds 56) on a tap.
 */
public abstract class LayoutChatListContactSyncBandBinding extends ViewDataBinding {
    @Bindable
    protected Boolean visible;
    @Bindable
    protected View.OnClickListener listener;

    protected LayoutChatListContactSyncBandBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setVisible(Boolean visible);

    public abstract void setListener(View.OnClickListener listener);

    public Boolean getVisible() {
        return visible;
    }

    public View.OnClickListener getListener() {
        return listener;
    }
}
