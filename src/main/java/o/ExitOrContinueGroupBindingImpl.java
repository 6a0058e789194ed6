/*
 * Binds an ExitOrContinueGroupVM to a title text and two buttons. The view model is observed under
 * local id 1 and its title ObservableField under id 0. onFieldChange turns their notifications
 * into bits 2 and 1 of mDirtyFlags, and invalidateAll uses bit 4. executeBindings then reads and
 * applies only what those bits require.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.viewmodels.ExitOrContinueGroupVM;
import com.app.dream11.ui.CustomTextView;

public class ExitOrContinueGroupBindingImpl extends ExitOrContinueGroupBinding {
    /**
     * There are no included layouts or id-only views; the four-entry bindings array holds the root
     * at index 0 and the three text views at 1 to 3.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public ExitOrContinueGroupBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ExitOrContinueGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two is the count of observed local fields: the title (id 0) and the view model (id 1).
        super(bindingComponent, root, 2, (CustomTextView) bindings[3], (CustomTextView) bindings[2],
                (CustomTextView) bindings[1]);
        this.detailSubmitButton.setTag(null);
        this.goBackButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-rebind bit and falls in both mask 6 and mask 7, so the next pass
            // sets the click handlers and the title.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 17 is accepted; other ids return false.
        if (17 == variableId) {
            setViewModel((ExitOrContinueGroupVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ExitOrContinueGroupVM viewModel) {
        // Registering under id 1 routes view model notifications to onChangeViewModel. Bit 2 then
        // refreshes both the handlers and the title.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle(fieldId);
            case 1:
                return onChangeViewModel(fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitle(int fieldId) {
        // Only field id 0, a whole-object change notification, counts. Any other field id returns
        // false and leaves the flags unchanged.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModel(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String titleString = null;
        // The flags are snapshotted and cleared under the lock, so changes during the pass
        // schedule another one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ExitOrContinueGroupVM viewModel = this.mViewModel;
        kotlin.jvm.functions.Function0<kotlin.Unit> exitClickAndroidViewViewOnClickListener = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> continueClickAndroidViewViewOnClickListener = null;
        if ((7 & dirtyFlags) != 0) {
            ObservableField title;
            // Mask 7 covers every bit, so the title is reread on every pass, while the click
            // handlers are fetched only for mask 6. Example: a title change sets bit 1, and 1 & 6
            // is 0, so the buttons keep their handlers and only the text updates.
            if ((dirtyFlags & 6) != 0) {
                if (viewModel != null) {
                    exitClickAndroidViewViewOnClickListener = viewModel.getExitClick();
                }
                if (viewModel != null) {
                    continueClickAndroidViewViewOnClickListener = viewModel.getContinueClick();
                }
            }
            if (viewModel != null) {
                title = viewModel.getTitle();
            } else {
                title = null;
            }
            // Re-registering on each pass follows the title field if the view model swaps it; null
            // unregisters id 0 when there is no view model.
            updateRegistration(0, title);
            if (title != null) {
                titleString = (String) title.get();
            }
        }
        if ((dirtyFlags & 6) != 0) {
            // Without a view model, both handlers set here are null.
            ViewBindingAdapters.setOnClick(this.goBackButton, exitClickAndroidViewViewOnClickListener);
            ViewBindingAdapters.setOnClick(this.detailSubmitButton, continueClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, titleString);
        }
    }
}
