/*
 * Base for a data-binding class whose bindable vm field holds a ChatReactionItemVM; its
 * constructor passes its arguments straight to ViewDataBinding.
 */
package o;

import android.view.View;

import com.app.dream11.chat.reaction.ChatReactionItemVM;

public abstract class ChatReactionItemBinding extends androidx.databinding.ViewDataBinding {
    @androidx.databinding.Bindable
    protected ChatReactionItemVM vm;

    protected ChatReactionItemBinding(Object obj, View view, int localFieldCount) {
        super(obj, view, localFieldCount);
    }
}
