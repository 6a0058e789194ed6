package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import o.RequiresOptIn;

/**
 * Binding of layout/adapter_chat_admin_message_positive (a join or a promotion to admin): the admin
 * notice's text, bound as the other admin notices are.
 */
public class AdapterChatAdminMessagePositiveBinding extends RequiresOptIn {
    public AdapterChatAdminMessagePositiveBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
