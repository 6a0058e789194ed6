/*
 * Binds a MenuWrapper to a frame layout, a title text view and a recycler view through flag bits:
 * bit 1 for the visible observable, bit 2 for the enabled observable, bit 4 for a new MenuWrapper
 * and bit 8 for a full refresh. executeBindings reads and clears the bits. It then sets the root's
 * visibility from visible, the title's visibility from enabled and the recycler's scroll listener
 * from the wrapper. Clicks on the title pass through a ClickCallback to onCallbackClick, which
 * runs the wrapper's click action.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ObservableField;

import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;

public class MenuWrapperBinding extends TabBindingBase implements ClickCallback.Listener {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    private final View.OnClickListener clickListener;
    private long pendingFlags = -1;
    private final FrameLayout root;

    static {
        // These three view ids go to indices 3 to 5 of the six-entry array from mapBindings;
        // indices 0 to 2 hold the root, the title and the recycler view passed to the superclass.
        VIEW_IDS.put(2131363150, 3);
        VIEW_IDS.put(2131363496, 4);
        VIEW_IDS.put(2131363920, 5);
    }

    public MenuWrapperBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 6, INCLUDES, VIEW_IDS));
    }

    private MenuWrapperBinding(androidx.databinding.DataBindingComponent component, View view, Object[] os) {
        super(component, view, 2, (DreamRecyclerView) os[2], (D11TextView) os[1]);
        this.root = (FrameLayout) os[0];
        this.root.setTag(null);
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        // The listener is built once with source id 1 and is attached to the title only during a
        // full refresh.
        this.clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (11 != variableId) {
            return false;
        }
        setMenuWrapper((MenuWrapper) variable);
        return true;
    }

    public void setMenuWrapper(MenuWrapper menuWrapper) {
        // The MenuWrapper itself is not registered as an observable, unlike its fields, so only
        // this setter sets bit 4.
        this.menuWrapper = menuWrapper;
        synchronized (this) {
            this.pendingFlags |= 4;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the visible observable and field 1 the enabled one, as registered in
        // executeBindings; any other id returns false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            return onEnabledChanged(fieldId);
        }
        return onVisibleChanged(fieldId);
    }

    private boolean onVisibleChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        return true;
    }

    private boolean onEnabledChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 2;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long callbackArg;
        synchronized (this) {
            callbackArg = this.pendingFlags;
            this.pendingFlags = 0;
        }
        Boolean menuWrapperEnabledGet = null;
        DreamRecyclerView.ScrollListener menuWrapperScrollListener = null;
        MenuWrapper menuWrapper = this.menuWrapper;
        Boolean menuWrapperVisibleGet = null;
        if ((15 & callbackArg) != 0) {
            // The scroll listener is read here but not observed, so it changes only when a new
            // MenuWrapper is set or everything is invalidated.
            if ((12 & callbackArg) != 0) {
                if (menuWrapper != null) {
                    menuWrapperScrollListener = menuWrapper.getScrollListener();
                }
            }
            if ((13 & callbackArg) != 0) {
                ObservableField<Boolean> obs;
                if (menuWrapper != null) {
                    obs = menuWrapper.getVisible();
                } else {
                    obs = null;
                }
                updateRegistration(0, obs);
                if (obs != null) {
                    menuWrapperVisibleGet = obs.get();
                }
            }
            if ((14 & callbackArg) != 0) {
                ObservableField<Boolean> obs2;
                if (menuWrapper != null) {
                    obs2 = menuWrapper.getEnabled();
                } else {
                    obs2 = null;
                }
                updateRegistration(1, obs2);
                if (obs2 != null) {
                    menuWrapperEnabledGet = obs2.get();
                }
            }
        }
        if ((13 & callbackArg) != 0) {
            ViewBindingAdapters.setVisible(this.root, menuWrapperVisibleGet);
        }
        if ((12 & callbackArg) != 0) {
            DreamRecyclerView.setScrollListener(this.recyclerView, menuWrapperScrollListener);
        }
        // Only invalidateAll sets bit 8, so the click listener is attached on the first pass and
        // after later full refreshes, not on every wrapper change.
        if ((8 & callbackArg) != 0) {
            this.titleView.setOnClickListener(this.clickListener);
        }
        if ((callbackArg & 14) != 0) {
            // The enabled value controls the title's visibility, not its enabled state.
            ViewBindingAdapters.setVisible(this.titleView, menuWrapperEnabledGet);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId, View callbackArg0) {
        // sourceId is ignored because only one callback exists; a missing wrapper or action makes
        // the click do nothing.
        MenuWrapper menuWrapper = this.menuWrapper;
        if (menuWrapper != null) {
            MenuWrapper.ConfirmAction clickAction = menuWrapper.getClickAction();
            if (clickAction != null) {
                clickAction.invoke();
            }
        }
    }
}
