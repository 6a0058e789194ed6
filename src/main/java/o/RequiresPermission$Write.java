/*
 * Abstract base for a binding that holds a ChatEmptyStateVM and final references to a pager
 * animation view, a ConstraintLayout and two plain views, all stored by the constructor after
 * ViewDataBinding sets up the root.
 */
package o;

import android.view.View;

import com.app.dream11.chat.viewmodels.ChatEmptyStateVM;
import com.app.dream11.ui.pagerAnimation.Dream11PagerAnimationView;

public abstract class RequiresPermission$Write extends androidx.databinding.ViewDataBinding {

    @androidx.databinding.Bindable
    protected ChatEmptyStateVM vm;
    public final Dream11PagerAnimationView pagerAnimationView;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    public final View firstView;
    public final View secondView;


    /**
     * _localFieldCount goes to ViewDataBinding unchanged as the number of observable slots.
     */
    protected RequiresPermission$Write(Object _bindingComponent, View _root, int _localFieldCount, Dream11PagerAnimationView pagerAnimationView, androidx.constraintlayout.widget.ConstraintLayout constraintLayout, View firstView, View secondView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pagerAnimationView = pagerAnimationView;
        this.constraintLayout = constraintLayout;
        this.firstView = firstView;
        this.secondView = secondView;
    }

}
