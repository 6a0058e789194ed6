/*
 * Holds the three text views of an exit-or-continue layout and the view model bound to them;
 * subclasses pass the views in and implement setViewModel, while getViewModel just returns
 * mViewModel, null until a subclass assigns it.
 */
package o;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.app.dream11.chat.viewmodels.ExitOrContinueGroupVM;
import com.app.dream11.ui.CustomTextView;

/**
 * Data-binding base of ExitOrContinueGroupBindingImpl: the views of its layout that the binding keeps, and the variables it binds.
 */
public abstract class ExitOrContinueGroupBinding extends ViewDataBinding {
    public final CustomTextView detailSubmitButton;
    public final CustomTextView goBackButton;
    public final CustomTextView titleTextView;

    @Bindable
    protected ExitOrContinueGroupVM mViewModel;

    /**
     * The final view fields are set once here; the other arguments go straight to ViewDataBinding.
     */
    protected ExitOrContinueGroupBinding(Object bindingComponent, View root, int localFieldCount, CustomTextView detailSubmitButton, CustomTextView goBackButton, CustomTextView titleTextView) {
        super(bindingComponent, root, localFieldCount);
        this.detailSubmitButton = detailSubmitButton;
        this.goBackButton = goBackButton;
        this.titleTextView = titleTextView;
    }

    /**
     * How the value reaches mViewModel and the views is left to the subclass.
     */
    public abstract void setViewModel(ExitOrContinueGroupVM value);

    public ExitOrContinueGroupVM getViewModel() {
        return mViewModel;
    }
}
