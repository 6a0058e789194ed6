/*
 * Binds a chat list screen's views to a ChatListVM through the Android data binding framework. The
 * view model and its observable fields are registered under local ids 0 to 6, and a change in any
 * of them sets one bit in mDirtyFlags and asks for a rebind. executeBindings takes and clears
 * those bits under the lock and re-reads only the view-model values whose bits are set. It then
 * pushes them to the button, swipe layout, recycler, frame layout and the two included layouts,
 * and finally runs the included bindings. Retry taps in the error layout come back through
 * onCallbackClick to the view model.
 */
package o;

import common.LogLoadingBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.chatlist.ChatListVM;
import com.app.dream11.chat.ui.CustomSwipeToRefresh;
import com.app.dream11.core.ui.PaginationRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FragmentChatListBinding extends FragmentChatListBindingBase implements OnClickCallback.Listener {

    private static final SparseIntArray sViewsWithIds = null;
    /**
     * There are seven binding slots with the root at 0; the static block below assigns slots 5 and
     * 6 to the two included layouts.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);

    static {
        // The root, slot 0, includes the shimmer layout as slot 5, and the frame at slot 2
        // includes the error-state layout as slot 6.
        sIncludes.setIncludes(0, new String[]{"layout_chat_list_shimmer"}, new int[]{5}, new int[]{2131558804});
        sIncludes.setIncludes(2, new String[]{"layout_chat_window_error_state"}, new int[]{6}, new int[]{2131558811});
    }

    private final FrameLayout frameLayout;
    private final LogLoadingBinding shimmerBinding;
    private final View.OnClickListener onClickListener;
    /**
     * Bit set of pending changes: 0x1 view model, 0x2 loading field, 0x4 shimmer binding, 0x8
     * error field, 0x10 pagination, 0x20 add-group field, 0x40 swipe refresh, 0x80 full refresh.
     * It starts at -1, with every bit set, until the constructor's invalidateAll overwrites it.
     */
    private long mDirtyFlags = -1;

    public FragmentChatListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree and returns the 7-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentChatListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the views at slots 4, 6, 1 and 3, and the fields used below
        // (button, error binding, swipe layout, recycler) come from there; 7 is the number of
        // observable slots, matching ids 0 to 6 in onFieldChange.
        super(bindingComponent, root, 7
                , (FloatingActionButton) bindings[4]
                , (LayoutChatWindowErrorStateBinding) bindings[6]
                , (CustomSwipeToRefresh) bindings[1]
                , (PaginationRecyclerView) bindings[3]
        );
        // Unlike the other bound views, whose tags are cleared, the button keeps a fixed tag.
        this.createGroupButton.setTag("CreateGroup");
        // Makes the included binding a child of this one, so it rebinds along with this binding.
        setContainedBinding(this.errorStateBinding);
        this.shimmerBinding = (LogLoadingBinding) bindings[5];
        setContainedBinding(this.shimmerBinding);
        ((FrameLayout) bindings[0]).setTag(null);
        this.frameLayout = (FrameLayout) bindings[2];
        this.frameLayout.setTag(null);
        this.swipeToRefresh.setTag(null);
        this.chatRecyclerView.setTag(null);
        setRootTag(root);
        // listeners
        this.onClickListener = new OnClickCallback(this, 1);
        // Marks everything dirty, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x80 alone is enough because every mask checked in
            // executeBindings includes it, so a full refresh updates every view.
            mDirtyFlags = 0x80L;
        }
        // The included layouts keep their own dirty state, so they are invalidated separately.
        this.shimmerBinding.invalidateAll();
        this.errorStateBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings are pending if this binding or either included binding still has changes
            // not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.shimmerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.errorStateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 5 is the only variable id this layout accepts; any other id leaves the state unchanged
        // and returns false.
        if (5 == variableId) {
            setViewModel((ChatListVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ChatListVM viewModel) {
        // Registering under local id 0 sends later change notifications from the view model to
        // onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are told that variable 5 changed, and values are applied later through the
        // scheduled rebind rather than right away.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded to both included bindings so they observe under the same lifecycle as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        this.shimmerBinding.setLifecycleOwner(lifecycleOwner);
        this.errorStateBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true means a dirty bit
        // was set and a rebind is needed, and an unknown id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel(fieldId);
            case 1:
                return onChangeLoadingStateToBeShown(fieldId);
            case 2:
                return onChangeShimmerBinding(fieldId);
            case 3:
                return onChangeErrorStateToBeShown(fieldId);
            case 4:
                return onChangePaginationEnabled(fieldId);
            case 5:
                return onChangeAddGroupButtonToBeShown(fieldId);
            case 6:
                return onChangeShowSwipeToRefresh(fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other field id returns false and leaves the flags as
        // they are.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingStateToBeShown(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShimmerBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorStateToBeShown(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePaginationEnabled(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddGroupButtonToBeShown(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeShowSwipeToRefresh(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlin.jvm.functions.Function0<kotlin.Unit> chatListFABClicked = null;
        androidx.databinding.ObservableField<java.lang.Boolean> isErrorStateToBeShown = null;
        PaginationRecyclerView.PaginationListener paginationListener = null;
        java.lang.Boolean isLoadingStateToBeShownGet = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> doPullToRescreshInvoke = null;
        androidx.databinding.ObservableField<java.lang.Boolean> isAddGroupButtonToBeShown = null;
        ObservableBoolean showSwipeToRefresh = null;
        boolean showSwipeToRefreshGet = false;
        ObservableBoolean paginationEnabled = null;
        boolean notErrorStateToBeShown = false;
        androidx.databinding.ObservableField<java.lang.Boolean> isLoadingStateToBeShown = null;
        ChatListVM viewModel = this.viewModel;

        boolean isPaginationEnabledGet = false;
        Boolean isAddGroupButtonToBeShownGet = null;
        boolean notLoadingStateToBeShown = false;
        Boolean isErrorStateToBeShownGet = null;
        // 0xfb covers every bit except 0x4, so a change reported only for the shimmer binding
        // reads no view-model values.
        if ((dirtyFlags & 0xfbL) != 0) {


            // For example, setViewModel sets 0x1, which is in every mask below, so all values are
            // re-read; a change to only the loading field sets 0x2 and passes only the 0x83
            // checks.
            if ((dirtyFlags & 0x83L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isLoadingStateToBeShown
                    isLoadingStateToBeShown = viewModel.isLoadingStateToBeShown();
                }
                // Re-registers id 1 on the field object just read, so later changes of that field
                // reach onChangeLoadingStateToBeShown.
                updateRegistration(1, isLoadingStateToBeShown);


                if (isLoadingStateToBeShown != null) {
                    // read viewModel.isLoadingStateToBeShown.get()
                    isLoadingStateToBeShownGet = isLoadingStateToBeShown.get();
                }
            }
            if ((dirtyFlags & 0x91L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isPaginationEnabled
                    paginationEnabled = viewModel.isPaginationEnabled();
                }
                updateRegistration(4, paginationEnabled);


                if (paginationEnabled != null) {
                    // read viewModel.isPaginationEnabled.get()
                    isPaginationEnabledGet = paginationEnabled.get();
                }
            }
            if ((dirtyFlags & 0x89L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isErrorStateToBeShown
                    isErrorStateToBeShown = viewModel.isErrorStateToBeShown();
                }
                updateRegistration(3, isErrorStateToBeShown);


                if (isErrorStateToBeShown != null) {
                    // read viewModel.isErrorStateToBeShown.get()
                    isErrorStateToBeShownGet = isErrorStateToBeShown.get();
                }
            }
            // These handlers have no observable of their own, so they refresh only with the view
            // model (0x1) or a full refresh (0x80).
            if ((dirtyFlags & 0x81L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getPaginationListener()
                    paginationListener = viewModel.getPaginationListener();
                    // read viewModel.getPullToRefresh()
                    doPullToRescreshInvoke = viewModel.getPullToRefresh();
                    // read viewModel.getChatListFABClicked()
                    chatListFABClicked = viewModel.getChatListFABClicked();
                }
            }
            if ((dirtyFlags & 0xa1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isAddGroupButtonToBeShown
                    isAddGroupButtonToBeShown = viewModel.isAddGroupButtonToBeShown();
                }
                updateRegistration(5, isAddGroupButtonToBeShown);


                if (isAddGroupButtonToBeShown != null) {
                    // read viewModel.isAddGroupButtonToBeShown.get()
                    isAddGroupButtonToBeShownGet = isAddGroupButtonToBeShown.get();
                }
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getShowSwipeToRefresh
                    showSwipeToRefresh = viewModel.getShowSwipeToRefresh();
                }
                updateRegistration(6, showSwipeToRefresh);


                if (showSwipeToRefresh != null) {
                    // read viewModel.getShowSwipeToRefresh.get()
                    showSwipeToRefreshGet = showSwipeToRefresh.get();
                }
            }
            if ((dirtyFlags & 0x83L) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoadingStateToBeShown.get())
                notLoadingStateToBeShown = androidx.databinding.ViewDataBinding.safeUnbox(isLoadingStateToBeShownGet);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoadingStateToBeShown.get())
                notLoadingStateToBeShown = !notLoadingStateToBeShown;
            }
            if ((dirtyFlags & 0x89L) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isErrorStateToBeShown.get())
                notErrorStateToBeShown = androidx.databinding.ViewDataBinding.safeUnbox(isErrorStateToBeShownGet);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isErrorStateToBeShown.get())
                notErrorStateToBeShown = !notErrorStateToBeShown;
            }
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // The boxed flag is passed as it is, null included.
            ViewBindingAdapters.setVisible(this.createGroupButton, isAddGroupButtonToBeShownGet);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            ViewBindingAdapters.setOnClick(this.createGroupButton, chatListFABClicked);
            ViewBindingAdapters.setOnRefresh(this.swipeToRefresh, doPullToRescreshInvoke);
            // All three handlers are rebound together and are set to null when the view model is
            // null.
            com.app.dream11.core.ui.PaginationRecyclerView.setPaginationListener(this.chatRecyclerView, paginationListener);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            ViewBindingAdapters.setVisible(this.errorStateBinding.getRoot(), isErrorStateToBeShownGet);
            // The error layout gets the raw error flag and the recycler gets its negation.
            ViewBindingAdapters.setVisible(this.chatRecyclerView, notErrorStateToBeShown);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The retry listener is attached only on a full refresh (0x80), because it does not
            // depend on view-model state.
            this.errorStateBinding.setRetryClickListener(this.onClickListener);
        }
        if ((dirtyFlags & 0x83L) != 0) {

            // The shimmer layout gets the raw loading flag, while the frame layout that holds the
            // error include gets its negation.
            this.shimmerBinding.setLoading(isLoadingStateToBeShownGet);
            ViewBindingAdapters.setVisible(this.frameLayout, notLoadingStateToBeShown);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            ViewBindingAdapters.setRefreshing(this.swipeToRefresh, showSwipeToRefreshGet);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            com.app.dream11.core.ui.PaginationRecyclerView.setPagination(this.chatRecyclerView, isPaginationEnabledGet);
        }
        // The included bindings run last so they apply the values just set on them in this pass.
        executeBindingsOn(this.shimmerBinding);
        executeBindingsOn(this.errorStateBinding);
    }

    @Override
    public final void onCallbackClick(int sourceId, View view) {
        ChatListVM viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelNotNull = false;


        viewModelNotNull = (viewModel) != (null);
        // A retry tap that arrives before a view model is set does nothing.
        if (viewModelNotNull) {


            viewModel.onRetryClick();
        }
    }
}
