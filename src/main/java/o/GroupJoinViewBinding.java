/*
 * Binds a group-join screen to an observable view model that supplies group name, cover image,
 * error message, member count, a loading field and an initial-loader field. setViewModel and the
 * observable callbacks routed through onFieldChange only set bits in dirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock, reads just the view-model
 * values those bits name and pushes them into the views. While doing so it derives two extra bits
 * that decide whether the initial-loader field is read at all. A click on the join button goes to
 * the view model's join handler.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.viewmodels.GroupJoinVM;
import com.app.dream11.ui.CircularImageView;
import com.app.dream11.ui.CustomTextView;

public class GroupJoinViewBinding extends BaseRecyclerBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout loaderContainer;
    private final CircularImageView groupImage;
    private final CustomTextView groupName;
    private final LinearLayout errorContainer;
    private final CustomTextView errorText;
    private final LinearLayout countContainer;
    private final CustomTextView memberCount;
    private final CustomTextView joinButton;
    private final android.widget.ProgressBar loader;
    private final View.OnClickListener callback;
    /**
     * Input bits: 0x1 view model, 0x2 loading field, 0x4 initial-loader field, 0x8 cover image,
     * 0x10 group name, 0x20 error message, 0x40 member count, 0x80 full rebind. Bits 0x100 and
     * 0x200 exist only inside executeBindings.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(2131363871, 10);
        sViewsWithIds.put(2131363543, 11);
        sViewsWithIds.put(2131363947, 12);
    }

    public GroupJoinViewBinding(final DataBindingComponent bindingComponent, final View root) {
        // Thirteen views are bound. Indices 10 to 12 come from the id map, and the views at 11 and
        // 12 are handed to the superclass rather than kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private GroupJoinViewBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Three observable slots: 0 holds the view model, 1 its loading field and 2 its
        // initial-loader field. Their ids are the localFieldId values dispatched in onFieldChange.
        super(bindingComponent, root, 3
                , (com.app.dream11.ui.DreamRecyclerView) bindings[11]
                , (com.app.dream11.ui.CustomTextView) bindings[12]);
        ((FrameLayout) bindings[0]).setTag(null);
        this.loader = (android.widget.ProgressBar) bindings[1];
        this.loader.setTag(null);
        this.loaderContainer = (android.widget.LinearLayout) bindings[2];
        this.loaderContainer.setTag(null);
        this.groupImage = (com.app.dream11.ui.CircularImageView) bindings[3];
        this.groupImage.setTag(null);
        this.groupName = (com.app.dream11.ui.CustomTextView) bindings[4];
        this.groupName.setTag(null);
        this.errorContainer = (android.widget.LinearLayout) bindings[5];
        this.errorContainer.setTag(null);
        this.errorText = (com.app.dream11.ui.CustomTextView) bindings[6];
        this.errorText.setTag(null);
        this.countContainer = (android.widget.LinearLayout) bindings[7];
        this.countContainer.setTag(null);
        this.memberCount = (com.app.dream11.ui.CustomTextView) bindings[8];
        this.memberCount.setTag(null);
        this.joinButton = (com.app.dream11.ui.CustomTextView) bindings[9];
        this.joinButton.setTag(null);
        setRootTag(root);
        callback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 is bit 0x80. Every mask in executeBindings includes it, so a full rebind
            // refreshes every view group and reattaches the join callback.
            dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (25 == variableId) {
            setViewModel((com.app.dream11.chat.viewmodels.GroupJoinVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(GroupJoinVM viewModel) {
        // Registering the view model in slot 0 makes its property notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModel(fieldId);
            }
            case 1: {
                return onChangeLoading(fieldId);
            }
            case 2: {
                return onChangeHideInitialLoader(fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModel(int fieldId) {
        switch (fieldId) {
            // Field id 0 means all properties changed, so it marks the whole view model dirty,
            // just as setViewModel does.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // cover image
            case 10: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            // group name
            case 28: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            // error message
            case 16: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            // group member count
            case 27: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        // Any other property id returns false, which means no rebind.
        return false;
    }

    private boolean onChangeLoading(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeHideInitialLoader(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final boolean loaderVisible;
        final boolean contentVisible;
        java.lang.String viewModelGroupMemberCountQuantityString = null;
        java.lang.String viewModelCoverImage = null;
        int viewModelGroupMemberCount = 0;
        boolean initialLoaderShown = false;
        boolean viewModelErrorMessageIsNullOrEmpty = false;
        java.lang.String viewModelGroupName = null;
        boolean viewModelErrorMessagePresent = false;
        java.lang.String viewModelErrorMessage = null;
        com.app.dream11.chat.viewmodels.GroupJoinVM viewModel = this.viewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsLoading = null;
        java.lang.Boolean viewModelIsLoadingGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHideInitialLoader = null;
        java.lang.Boolean viewModelHideInitialLoaderGet = null;

        // 0xff is set when any of the eight input bits is dirty.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0x91L) != 0) {

                if (viewModel != null) {
                    // read viewModel.groupName
                    viewModelGroupName = viewModel.getGroupName();
                }
            }
            // Mask 0x87 joins full rebind, view model, loading and initial-loader bits. Slot 1 is
            // re-registered to whatever loading field is current, and null when there is no view
            // model.
            if ((dirtyFlags & 0x87L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    updateRegistration(1, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        viewModelIsLoadingGet = viewModelIsLoading.get();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGet);
                // The loading result picks a derived bit: 0x200 when loading, 0x100 when not. Only
                // 0x100 leads to reading and re-registering the initial-loader field below, so
                // while loading that field is neither read nor observed.
                if((dirtyFlags & 0x87L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            // Both error outcomes come from one null-or-empty check, so the error container and
            // the count container are never visible together.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorMessage
                        viewModelErrorMessage = viewModel.getErrorMessage();
                    }
                    // read StringUtils.isNullOrEmpty(viewModel.errorMessage)
                    viewModelErrorMessageIsNullOrEmpty = StringUtils.isNullOrEmpty(viewModelErrorMessage);
                    viewModelErrorMessagePresent = !viewModelErrorMessageIsNullOrEmpty;
            }
            if ((dirtyFlags & 0x89L) != 0) {

                if (viewModel != null) {
                    // read viewModel.coverImage
                    viewModelCoverImage = viewModel.getCoverImage();
                }
            }
            // The count serves as both the plural quantity and the format argument. With no view
            // model it stays 0, so the plural form for zero is used.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.groupMemberCount
                        viewModelGroupMemberCount = viewModel.getGroupMemberCount();
                    }
                    memberCount.getResources().getQuantityString(2131755014, viewModelGroupMemberCount, Integer.valueOf(viewModelGroupMemberCount));
                    viewModelGroupMemberCountQuantityString = memberCount.getResources().getQuantityString(2131755014, viewModelGroupMemberCount, Integer.valueOf(viewModelGroupMemberCount));
            }
        }

        if ((dirtyFlags & 0x100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hideInitialLoader
                    viewModelHideInitialLoader = viewModel.getHideInitialLoader();
                }
                updateRegistration(2, viewModelHideInitialLoader);


                if (viewModelHideInitialLoader != null) {
                    // read viewModel.hideInitialLoader.get()
                    viewModelHideInitialLoaderGet = viewModelHideInitialLoader.get();
                }
                // A missing field or a null value unboxes to false, so the initial loader counts
                // as shown.
                initialLoaderShown = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelHideInitialLoaderGet);
        }

        // Worked cases: loading true shows the loader. Loading false with the hide value false
        // still shows it. Loading false with the hide value true hides it and shows the other
        // container.
        if ((dirtyFlags & 0x87L) != 0) {

                // the loader shows while loading, or until the initial loader gets hidden
                loaderVisible = androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGet ? true : initialLoaderShown;
                contentVisible = !loaderVisible;
        } else {
            // These defaults are never applied, because the apply step below uses the same 0x87
            // mask.
            loaderVisible = false;
            contentVisible = false;
        }

        if ((dirtyFlags & 0x87L) != 0) {

            ViewBindingAdapters.setVisible(this.loader, Boolean.valueOf(loaderVisible));
            // The container in slot 2 always gets the opposite visibility of the progress bar.
            ViewBindingAdapters.setVisible(this.loaderContainer, Boolean.valueOf(contentVisible));
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // The same default group drawable is passed for both drawable arguments; with no view
            // model the cover image is null.
            ImageLoader.setImageWithTracking(this.groupImage, viewModelCoverImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(groupImage.getContext(), in.picksgame.R.drawable.ic_groups_default_profile), androidx.appcompat.content.res.AppCompatResources.getDrawable(groupImage.getContext(), in.picksgame.R.drawable.ic_groups_default_profile), false, null, null, null);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            TextViewBindingAdapter.setText(this.groupName, viewModelGroupName);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            ViewBindingAdapters.setVisible(this.errorContainer, Boolean.valueOf(viewModelErrorMessagePresent));
            TextViewBindingAdapter.setText(this.errorText, viewModelErrorMessage);
            // The count container is shown exactly when there is no error message.
            ViewBindingAdapters.setVisible(this.countContainer, Boolean.valueOf(viewModelErrorMessageIsNullOrEmpty));
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.memberCount, viewModelGroupMemberCountQuantityString);
        }
        // The join callback never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x80L) != 0) {

            this.joinButton.setOnClickListener(callback);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        com.app.dream11.chat.viewmodels.GroupJoinVM viewModel = this.viewModel;
        final boolean viewModelGetGroupJoinHandler1 = (viewModel != null ? true : false);
        // A join request is forwarded only when both the view model and its handler exist;
        // otherwise the click is ignored.
        if (viewModelGetGroupJoinHandler1) {
            com.app.dream11.chat.viewmodels.GroupJoinVM.GroupJoinHandler viewModelGetGroupJoinHandler = viewModel.getGroupJoinHandler();
            // read viewModel.getGroupJoinHandler != null

            final boolean viewModelGetGroupJoinHandler3GetGroupJoinHandler2 = (viewModelGetGroupJoinHandler != null ? true : false);
            if (viewModelGetGroupJoinHandler3GetGroupJoinHandler2) {
                viewModelGetGroupJoinHandler.onJoinRequested();
            }
        }
    }
}
