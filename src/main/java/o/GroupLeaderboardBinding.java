/*
 * Abstract binding for a group leaderboard layout. It exposes the layout, an entry view, a
 * recycler band and an icon as public fields, and holds a bindable view model that subclasses set
 * through setVm.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.GroupLeaderboardVM;
import com.app.dream11.ui.DreamRecyclerView;

public abstract class GroupLeaderboardBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout leaderboardLayout;
    public final View multiTourEntryView;
    public final com.app.dream11.ui.DreamRecyclerView entryPointBand;
    public final ImageView multiTourIcon;
    @Bindable
    protected GroupLeaderboardVM vm;

    /**
     * The argument order differs from the field order: the entry view comes before the layout, so
     * subclasses must pass views in constructor order.
     */
    protected GroupLeaderboardBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final View multiTourEntryView, final androidx.constraintlayout.widget.ConstraintLayout leaderboardLayout, final DreamRecyclerView entryPointBand, final ImageView multiTourIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.multiTourEntryView = multiTourEntryView;
        this.leaderboardLayout = leaderboardLayout;
        this.entryPointBand = entryPointBand;
        this.multiTourIcon = multiTourIcon;
    }

    public abstract void setVm(GroupLeaderboardVM vm);

}
