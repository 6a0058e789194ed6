/*
 * Abstract binding for a layout with one media view. It exposes that view as a public field and
 * keeps a bindable view-model slot that a concrete subclass fills through setViewModel.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.Dream11GPHMediaView;

public abstract class GifPlayerBinding extends ViewDataBinding {

    public final com.app.dream11.ui.Dream11GPHMediaView gifPlayer;
    @Bindable
    protected GifPlayerVM viewModel;

    protected GifPlayerBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final Dream11GPHMediaView gifPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gifPlayer = gifPlayer;
    }

    public abstract void setViewModel(GifPlayerVM viewModel);

}
