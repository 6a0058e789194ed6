package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.GroupLeaderboardVM;
import com.app.dream11.ui.DreamRecyclerView;

/**
 * Base binding for the group leaderboard layout. It exposes content, emptyView, recyclerView and
 * icon, and holds the bindable GroupLeaderboardVM.
 */
public abstract class GroupLeaderboardBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout content;
    public final View emptyView;
    public final com.app.dream11.ui.DreamRecyclerView recyclerView;
    public final ImageView icon;
    @Bindable
    protected GroupLeaderboardVM viewModel;

    /**
     * Views arrive in the order emptyView, content, recyclerView, icon, which differs from the
     * field order. Subclasses must pass them in this order.
     */
    protected GroupLeaderboardBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final View emptyView, final androidx.constraintlayout.widget.ConstraintLayout content, final DreamRecyclerView recyclerView, final ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.content = content;
        this.recyclerView = recyclerView;
        this.icon = icon;
    }

    public abstract void setViewModel(GroupLeaderboardVM viewModel);

}
