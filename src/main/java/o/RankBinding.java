/*
 * Abstract base for rank layouts that have no public views. It only holds the bindable rank view
 * model that subclasses set and read.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.UserGlRankVm;

public abstract class RankBinding extends ViewDataBinding {

    @Bindable
    protected UserGlRankVm viewModel;

    protected RankBinding(final Object _bindingComponent, final View _root, final int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
