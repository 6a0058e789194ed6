/*
 * Declares the view references and the bindable view-model field for a layout with a recycler view
 * and a text view; a concrete subclass supplies the logic that writes vm values into these views.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.GroupJoinVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.DreamRecyclerView;

public abstract class GroupJoinBinding extends ViewDataBinding {
    @Bindable
    protected GroupJoinVM vm;

    public final DreamRecyclerView recyclerView;
    public final CustomTextView textView;

    /**
     * Passes the local observable-field count on to ViewDataBinding and keeps the two views, which
     * are final and stay fixed for the binding's lifetime.
     */
    protected GroupJoinBinding(Object _bindingComponent, View root,
                               int _localFieldCount, DreamRecyclerView recyclerView, CustomTextView textView
                            ) {
        super(_bindingComponent, root, _localFieldCount
               );
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

}
