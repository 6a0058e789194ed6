package common;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the layout included in the chat list screen (its key-up view); the screen only holds it.
 */
public abstract class ChatListIncludedBinding extends ViewDataBinding {
    protected ChatListIncludedBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
