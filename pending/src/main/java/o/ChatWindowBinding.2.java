/*
 * Binds a chat window layout to a BaseChatWindowVM. The view model supplies the typing-indicator
 * text and visibility, the unread-count text and visibility, the scroll-to-bottom button state and
 * handler, a scroll listener, error-state visibility and two pagination view models. Observable
 * changes arrive through onFieldChange, which sets one bit per source in mDirtyFlags.
 * executeBindings later snapshots those bits and refreshes only the views whose mask overlaps
 * them. Three included bindings (error state, top pagination and bottom pagination) are
 * invalidated, given the lifecycle owner and executed alongside this one, and retry clicks from
 * the error state come back through onClick to the view model.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.ui.PaginationVM;
import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ChatWindowBinding extends BaseBinding implements RetryClickListener.Listener {

    /**
     * Ten binding slots. The two pagination includes sit under the root slot 0 at slots 8 and 9,
     * and the error-state include sits under the error frame at slot 4 in slot 7, matching the
     * casts in the private constructor.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);

    private static final SparseIntArray sparseIntArray;

    static {
        INCLUDES.setIncludes(0, new String[] {"layout_pagination_binding_view", "layout_pagination_binding_view"},
                new int[] {8, 9}, new int[] {2131558835, 2131558835});
        INCLUDES.setIncludes(4, new String[] {"layout_chat_window_error_state"}, new int[] {7}, new int[] {2131558811});
        // A null id map means mapBindings finds views only through their layout tags and the
        // include table.
        sparseIntArray = null;
    }

    /**
     * One bit per change source: 0x1 to 0x40 for local fields 0 to 6, 0x80 to 0x400 for four
     * view-model properties, and 0x800 for a full rebind. It starts as all ones until the
     * constructor's invalidateAll sets it to 0x800.
     */
    private long mDirtyFlags = -1L;

    private final CardView card;

    private final ErrorStateBinding errorState;

    /**
     * Created once with source id 1 and handed to the error-state include on full rebinds, so
     * clicks reach onClick.
     */
    private final View.OnClickListener retryCallback;

    public ChatWindowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, sparseIntArray));
    }

    private ChatWindowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields, ids 0 to 6, matching the cases dispatched by onFieldChange.
        super(bindingComponent, root, 7,
         (PaginationViewBinding) bindings[9] /*bottomPagination*/, (FloatingActionButton) bindings[6] /*fab*/, (FrameLayout) bindings[4] /*errorFrame*/, (DreamRecyclerView) bindings[3] /*recyclerView*/, (PaginationViewBinding) bindings[8] /*topPagination*/, (D11TextView) bindings[5] /*typingIndicator*/, (CustomTextView) bindings[2] /*unreadCount*/);
        setContainedBinding(this.bottomPagination);
        // Tags are cleared once mapBindings has used them to locate each view.
        this.fab.setTag(null);
        this.errorFrame.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.card = (CardView) bindings[1];
        this.card.setTag(null);
        this.errorState = (ErrorStateBinding) bindings[7];
        setContainedBinding(this.errorState);
        this.recyclerView.setTag(null);
        setContainedBinding(this.topPagination);
        this.typingIndicator.setTag(null);
        this.unreadCount.setTag(null);
        setRootTag(root);
        // listeners
        retryCallback = new RetryClickListener(this, 1);
        // Must run after retryCallback is assigned, because the 0x800 bit it sets is the only case
        // in which executeBindings attaches the retry listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x800 appears in every mask that drives a view
                // update in executeBindings.
                mDirtyFlags = 0x800L;
        }
        errorState.invalidateAll();
        topPagination.invalidateAll();
        bottomPagination.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorState.hasPendingBindings()) {
            return true;
        }
        if (topPagination.hasPendingBindings()) {
            return true;
        }
        if (bottomPagination.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 8 is the view model. Any other id is ignored and reported as unset by
        // returning false.
        if (8 == variableId) {
            setViewModel((BaseChatWindowVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(BaseChatWindowVM ViewModel) {
        // Registers the view model as local field 5, so its property notifications arrive at
        // onFieldChange with id 5.
        updateRegistration(5, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every view-model mask in executeBindings, so a new view model refreshes
            // all derived views and re-registers the nested observables.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same owner, so they observe under the same lifecycle as
        // this binding.
        errorState.setLifecycleOwner(lifecycleOwner);
        topPagination.setLifecycleOwner(lifecycleOwner);
        bottomPagination.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration calls: 0 is the bottom pagination VM, 1
        // canShowScrollBottomButton, 4 shouldShowErrorState, 5 the view model and 6 the top
        // pagination VM. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onBottomPaginationChanged(fieldId);
            case 1 :
                return onCanShowScrollBottomButtonChanged(fieldId);
            case 2 :
                return onUnreadCountChanged(fieldId);
            case 3 :
                return onUnusedFieldChanged(fieldId);
            case 4 :
                return onShouldShowErrorStateChanged(fieldId);
            case 5 :
                return onViewModelPropertyChanged(fieldId);
            case 6 :
                return onTopPaginationChanged(fieldId);
        }
        return false;
    }
    private boolean onBottomPaginationChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onCanShowScrollBottomButtonChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onUnreadCountChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onUnusedFieldChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onShouldShowErrorStateChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field id 0 means the whole view model changed, so it sets the same 0x20 bit as setViewModel.
     * Example: a notification for field 75 sets 0x400, so executeBindings matches only mask 0xc20,
     * rereads getShowTypingIndicator and updates only the typing indicator's visibility. Unknown
     * field ids mark nothing and return false.
     */
    private boolean onViewModelPropertyChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // showUnreadCount
            case 76: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            // unreadCountString
            case 88: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            // typingIndicatorText
            case 86: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            // showTypingIndicator
            case 75: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTopPaginationChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so a change arriving during this pass
            // sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandler<ClickResult> viewModelOnScrollToBottomClicked = null;
        String viewModelTypingIndicatorText = null;
        androidx.databinding.ObservableField<Boolean> viewModelCanShowScrollBottomButton = null;
        Boolean canShowScrollBottomButtonGet = null;
        androidx.databinding.ObservableField<Boolean> viewModelShouldShowErrorState = null;
        Boolean shouldShowErrorStateGet = null;
        String viewModelUnreadCountString = null;
        // Read once into a local, so the whole pass works with one view model even if setViewModel
        // runs meanwhile.
        BaseChatWindowVM viewModel = this.viewModel;
        PaginationVM viewModelBottomPaginationVM = null;
        DreamRecyclerView.ScrollListener viewModelScrollListener = null;
        PaginationVM viewModelTopPaginationVM = null;
        boolean viewModelShowTypingIndicator = false;
        boolean viewModelShowUnreadCount = false;

        // 0xff3 is the union of every read mask below, so any dirty bit that feeds a read enters
        // this block.
        if ((dirtyFlags & 0xff3L) != 0) {


            if ((dirtyFlags & 0xa20L) != 0) {

                    // With a null view model every local stays null or false, and the views below
                    // are bound to those defaults.
                    if (viewModel != null) {
                        // read viewModel.typingIndicatorText
                        viewModelTypingIndicatorText = viewModel.getTypingIndicatorText();
                    }
            }
            if ((dirtyFlags & 0x821L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bottomPaginationVM
                        viewModelBottomPaginationVM = viewModel.getBottomPaginationVM();
                    }
                    // Moves the local field 0 listener onto the current pagination VM. A null
                    // value just drops the registration.
                    updateRegistration(0, viewModelBottomPaginationVM);
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showTypingIndicator
                        viewModelShowTypingIndicator = viewModel.getShowTypingIndicator();
                    }
            }
            if ((dirtyFlags & 0x820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onScrollToBottomClicked
                        viewModelOnScrollToBottomClicked = viewModel.getOnScrollToBottomClicked();
                        // read viewModel.scrollListener
                        viewModelScrollListener = viewModel.getScrollListener();
                    }
            }
            if ((dirtyFlags & 0x8a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showUnreadCount
                        viewModelShowUnreadCount = viewModel.getShowUnreadCount();
                    }
            }
            if ((dirtyFlags & 0x822L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canShowScrollBottomButton
                        viewModelCanShowScrollBottomButton = viewModel.getCanShowScrollBottomButton();
                    }
                    updateRegistration(1, viewModelCanShowScrollBottomButton);


                    // Unwraps the Boolean held in the ObservableField. A null field leaves
                    // canShowScrollBottomButtonGet null for setVisible.
                    if (viewModelCanShowScrollBottomButton != null) {
                        // read viewModel.canShowScrollBottomButton.get()
                        canShowScrollBottomButtonGet = viewModelCanShowScrollBottomButton.get();
                    }
            }
            if ((dirtyFlags & 0x830L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shouldShowErrorState
                        viewModelShouldShowErrorState = viewModel.getShouldShowErrorState();
                    }
                    updateRegistration(4, viewModelShouldShowErrorState);


                    if (viewModelShouldShowErrorState != null) {
                        // read viewModel.shouldShowErrorState.get()
                        shouldShowErrorStateGet = viewModelShouldShowErrorState.get();
                    }
            }
            if ((dirtyFlags & 0x920L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.unreadCountString
                        viewModelUnreadCountString = viewModel.getUnreadCountString();
                    }
            }
            if ((dirtyFlags & 0x860L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topPaginationVM
                        viewModelTopPaginationVM = viewModel.getTopPaginationVM();
                    }
                    updateRegistration(6, viewModelTopPaginationVM);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x821L) != 0) {
            // View updates run after all reads, each gated by the same mask as its read, so only
            // views touched by the snapshot change.
            this.bottomPagination.setViewModel(viewModelBottomPaginationVM);
        }
        if ((dirtyFlags & 0x822L) != 0) {
            CustomBindings.setVisible(this.fab, canShowScrollBottomButtonGet);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            CustomBindings.setOnClick(this.fab, viewModelOnScrollToBottomClicked);
            DreamRecyclerView.setScrollListener(this.recyclerView, viewModelScrollListener);
        }
        if ((dirtyFlags & 0x830L) != 0) {
            CustomBindings.setVisible(this.errorFrame, shouldShowErrorStateGet);
        }
        if ((dirtyFlags & 0x8a0L) != 0) {
            CustomBindings.setVisible(this.card, viewModelShowUnreadCount);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // Only a full rebind attaches the retry listener. The callback object is fixed at
            // construction, so setting it once is enough.
            this.errorState.setRetryListener(retryCallback);
        }
        if ((dirtyFlags & 0x860L) != 0) {
            this.topPagination.setViewModel(viewModelTopPaginationVM);
        }
        if ((dirtyFlags & 0xa20L) != 0) {
            TextViewBindingAdapter.setText(this.typingIndicator, viewModelTypingIndicatorText);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            CustomBindings.setVisible(this.typingIndicator, viewModelShowTypingIndicator);
        }
        if ((dirtyFlags & 0x920L) != 0) {
            TextViewBindingAdapter.setText(this.unreadCount, viewModelUnreadCountString);
        }
        // Included bindings run their pending updates after this pass has pushed their view
        // models.
        executeBindingsOn(errorState);
        executeBindingsOn(topPagination);
        executeBindingsOn(bottomPagination);
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        BaseChatWindowVM viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The local copy and null check mean a retry click with no bound view model does nothing.
        // sourceId is not consulted because retryCallback is the only listener created.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onRetryClicked();
        }
    }
}
