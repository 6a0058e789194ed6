/*
 * Gives the chat list screen typed access to four views of its inflated layout and to its
 * ChatListVM. The views are fixed once, when the constructor runs, while the model is set through
 * the abstract setViewModel of a subclass and read back with getViewModel.
 */
package o;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.app.dream11.chat.chatlist.ChatListVM;
import com.app.dream11.chat.ui.CustomSwipeToRefresh;
import com.app.dream11.core.ui.PaginationRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Data-binding base of FragmentChatListBinding: the views of its layout that the binding keeps, and the variables it binds.
 */
public abstract class FragmentChatListBindingBase extends ViewDataBinding {
    public final FloatingActionButton createGroupButton;
    /**
     * This field is a binding object of its own, not a View, so its views are reached through its
     * own fields.
     */
    public final LayoutChatWindowErrorStateBinding errorStateBinding;
    public final CustomSwipeToRefresh swipeToRefresh;
    public final PaginationRecyclerView chatRecyclerView;

    @Bindable
    protected ChatListVM viewModel;

    protected FragmentChatListBindingBase(Object bindingComponent, View root, int localFieldCount, FloatingActionButton createGroupButton, LayoutChatWindowErrorStateBinding errorStateBinding, CustomSwipeToRefresh swipeToRefresh, PaginationRecyclerView chatRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.createGroupButton = createGroupButton;
        this.errorStateBinding = errorStateBinding;
        this.swipeToRefresh = swipeToRefresh;
        this.chatRecyclerView = chatRecyclerView;
    }

    public abstract void setViewModel(ChatListVM value);

    /** The chat list itself (the screen reads it under this name). */
    public PaginationRecyclerView getChatList() {
        // Returns the same instance as the public chatRecyclerView field.
        return chatRecyclerView;
    }

    public ChatListVM getViewModel() {
        // Reads the field only, so it returns null until something assigns viewModel.
        return viewModel;
    }
}
