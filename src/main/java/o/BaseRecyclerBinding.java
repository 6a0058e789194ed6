/*
 * Holds a group-join list's recycler view and title text, along with the GroupJoinVM they are
 * bound to.
 */
package o;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.app.dream11.chat.viewmodels.GroupJoinVM;
import com.app.dream11.ui.CustomTextView;

/**
 * Data-binding base of GroupJoinViewBinding: the views of its layout that the binding keeps, and the variables it binds.
 */
public abstract class BaseRecyclerBinding extends ViewDataBinding {
    public final com.app.dream11.ui.DreamRecyclerView recyclerView;
    public final com.app.dream11.ui.CustomTextView titleText;

    @Bindable
    protected GroupJoinVM viewModel;

    /**
     * The two views are passed in by position and kept final for the binding's life.
     */
    protected BaseRecyclerBinding(Object bindingComponent, View root, int localFieldCount, com.app.dream11.ui.DreamRecyclerView recyclerView, com.app.dream11.ui.CustomTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    public abstract void setViewModel(GroupJoinVM value);

    /**
     * Returns the field as it stands, which is null until something assigns it.
     */
    public GroupJoinVM getViewModel() {
        return viewModel;
    }
}
