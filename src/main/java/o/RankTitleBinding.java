/*
 * Abstract binding for a rank row with one title text view, held as a public field beside the
 * bindable rank view model that subclasses fill.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.UserGlRankVm;
import com.garmeza.design.textview.D11TextView;

public abstract class RankTitleBinding extends ViewDataBinding {

    public final D11TextView title;
    @Bindable
    protected UserGlRankVm viewModel;

    protected RankTitleBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final D11TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
    }

}
