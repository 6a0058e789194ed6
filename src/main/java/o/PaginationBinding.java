/*
 * Abstract binding for a pagination row. It exposes its progress bar and a bindable view model
 * that a concrete subclass fills through setViewModel.
 */
package o;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.ui.PaginationVM;

public abstract class PaginationBinding extends ViewDataBinding {

    public final ProgressBar progress;
    @Bindable
    protected PaginationVM viewModel;

    protected PaginationBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final ProgressBar progress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
    }

    public abstract void setViewModel(PaginationVM viewModel);

}
