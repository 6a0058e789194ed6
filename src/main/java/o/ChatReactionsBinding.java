/*
 * Abstract data-binding base for a reactions panel. It keeps the layout's reaction list and count
 * text views as public final fields, set once by the constructor. The bound ChatReactionsVM is
 * held in a protected @Bindable field.
 */
package o;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;

/**
 * Data-binding base of ChatReactionsBindingImpl: the views of its layout that the binding keeps, and the variables it binds.
 */
public abstract class ChatReactionsBinding extends ViewDataBinding {
    public final DreamRecyclerView reactionsList;
    public final D11TextView countView;

    @Bindable
    protected ChatReactionsVM viewModel;

    protected ChatReactionsBinding(Object bindingComponent, View root, int localFieldCount, DreamRecyclerView reactionsList, D11TextView countView) {
        super(bindingComponent, root, localFieldCount);
        this.reactionsList = reactionsList;
        this.countView = countView;
    }

    public abstract void setViewModel(ChatReactionsVM value);

    /**
     * Returns viewModel as last written, which is null until setViewModel stores a value.
     */
    public ChatReactionsVM getViewModel() {
        return viewModel;
    }
}
