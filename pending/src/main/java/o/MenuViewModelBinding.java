/*
 * Binds a MenuViewModel to a frame layout and a text view. Setter calls and observable changes set
 * bits in pendingFlags, and executeBindings later reads and clears those bits so that only the
 * affected views are refreshed. Bit 1 marks the count label, bit 2 the empty-state flag, bit 4 the
 * view model or its click action, and bit 8 a full refresh. The count label drives the title text,
 * the empty-state flag drives the root's visibility, and the click action reaches the root through
 * a reused ClickHandler.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garmeza.design.textview.D11TextView;

public class MenuViewModelBinding extends BindingBase {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    private ClickHandler clickHandler;
    /**
     * Every bit is set at first, until the constructor's invalidateAll replaces the value with the
     * full-refresh bit 8.
     */
    private long pendingFlags = -1L;
    private final FrameLayout root;
    private final D11TextView titleView;

    /**
     * Adapts the view model's click action to the click callback type by holding the current
     * action, so one instance can be rebound on each pass.
     */
    public static class ClickHandler implements getPaddingStart {
        private MenuViewModel.ClickAction action;

        public ClickHandler bind(MenuViewModel.ClickAction value) {
            this.action = value;
            // Returning null for a null action makes bindClick receive null rather than a handler
            // with nothing to call.
            return value == null ? null : this;
        }

        public lambda$addMenuProvider$1$androidx_core_view_MenuHostHelper compute() {
            this.action.dismiss();
            return null;
        }

        @Override
        public Object invoke() {
            this.compute();
            return null;
        }
    }

    static {
        // mapBindings places the view with this id at index 2 of its array, next to the root at 0
        // and the title at 1.
        VIEW_IDS.put(2131363197, 2);
    }

    public MenuViewModelBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 3, INCLUDES, VIEW_IDS));
    }

    private MenuViewModelBinding(androidx.databinding.DataBindingComponent component, View view, Object[] os) {
        super(component, view, 3);
        this.root = (FrameLayout) os[0];
        this.root.setTag(null);
        this.titleView = (D11TextView) os[1];
        this.titleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 8 alone makes every mask in executeBindings match, because each of 12,
            // 13, 14 and 15 contains it.
            this.pendingFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 11 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (11 != variableId) {
            return false;
        }
        setViewModel((MenuViewModel) variable);
        return true;
    }

    public void setViewModel(MenuViewModel viewModel) {
        // Registering the view model at local field 2 routes its change notifications to
        // onFieldChange, which sets bit 4 again.
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.pendingFlags |= 4;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the count label and field 1 is the empty-state flag, both registered in
        // executeBindings; field 2 is the view model itself.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                return onActionChanged(fieldId);
            }
            return onShowEmptyChanged(fieldId);
        }
        return onCountLabelChanged(fieldId);
    }

    private boolean onCountLabelChanged(int fieldId) {
        // Only field id 0, a change of the whole observable, marks the view dirty; any other field
        // id is reported as not handled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        return true;
    }

    private boolean onShowEmptyChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 2;
        }
        return true;
    }

    private boolean onActionChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 4;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        ObservableField<String> viewModelCountLabel;
        ObservableField<Boolean> viewModelShowEmptyState;
        long callbackArg;
        MenuViewModel.ClickAction viewModelClickAction;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits for another pass instead of being lost.
            callbackArg = this.pendingFlags;
            this.pendingFlags = 0;
        }
        String viewModelCountLabelGet = null;
        ClickHandler viewModelClickActionClickHandler1 = null;
        MenuViewModel viewModel = this.viewModel;
        Boolean viewModelShowEmptyStateGet = null;
        // Mask 15 covers every bit. Masks 13, 14 and 12 each combine the full-refresh and
        // view-model bits with the count-label bit, with the empty-state bit, or with neither. For
        // example, a count-label change alone leaves flags at 1, which matches only 13, so only
        // the title text is set again.
        if ((15 & callbackArg) != 0) {
            if ((callbackArg & 13) != 0) {
                if (viewModel != null) {
                    viewModelCountLabel = viewModel.getCountLabel();
                } else {
                    viewModelCountLabel = null;
                }
                // The registration is replaced even with null, so a label from an earlier view
                // model no longer triggers updates.
                updateRegistration(0, viewModelCountLabel);
                if (viewModelCountLabel != null) {
                    viewModelCountLabelGet = viewModelCountLabel.get();
                }
            }
            if ((callbackArg & 14) != 0) {
                if (viewModel != null) {
                    viewModelShowEmptyState = viewModel.getShowEmptyState();
                } else {
                    viewModelShowEmptyState = null;
                }
                updateRegistration(1, viewModelShowEmptyState);
                if (viewModelShowEmptyState != null) {
                    viewModelShowEmptyStateGet = viewModelShowEmptyState.get();
                }
            }
            if ((12 & callbackArg) != 0) {
                if (viewModel != null) {
                    viewModelClickAction = viewModel.getClickAction();
                } else {
                    viewModelClickAction = null;
                }
                if (viewModelClickAction != null) {
                    // The handler is created once and then rebound, so bindClick receives the same
                    // instance whenever an action exists.
                    ClickHandler clickHandler2 = this.clickHandler;
                    if (clickHandler2 == null) {
                        clickHandler2 = new ClickHandler();
                        this.clickHandler = clickHandler2;
                    }
                    viewModelClickActionClickHandler1 = clickHandler2.bind(viewModelClickAction);
                }
            }
        }
        if ((callbackArg & 14) != 0) {
            BindingAdapters.setVisible(this.root, viewModelShowEmptyStateGet);
        }
        if ((callbackArg & 12) != 0) {
            BindingAdapters.bindClick(this.root, viewModelClickActionClickHandler1);
        }
        if ((callbackArg & 13) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelCountLabelGet);
        }
    }
}
