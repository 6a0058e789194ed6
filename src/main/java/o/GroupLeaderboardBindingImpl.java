/*
 * Keeps a leaderboard layout in step with a GroupLeaderboardVM. It watches three observable fields
 * of the view model (background drawable, tagged click handler, entry-band visibility) and
 * rewrites only the views whose inputs changed. setVm, onFieldChange and invalidateAll each set
 * bits in mDirtyFlags; executeBindings takes and clears those bits and applies the matching
 * updates. Two click callbacks start the multi-tour flow on the current view model.
 */
package o;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.app.dream11.chat.viewmodels.GroupLeaderboardVM;
import com.app.dream11.ui.DreamRecyclerView;

public class GroupLeaderboardBindingImpl extends GroupLeaderboardBinding implements BindingClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * Bits: 0x1 background field changed, 0x2 click-handler field, 0x4 visibility field, 0x8 new
     * vm, 0x10 full invalidation. Every read and write happens under synchronized (this).
     */
    private long mDirtyFlags;

    public GroupLeaderboardBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private GroupLeaderboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objs) {
        // The count 3 matches the three local field ids (0, 1, 2) that executeBindings passes to
        // updateRegistration.
        super(bindingComponent, root, 3
                , (View) objs[2], (ConstraintLayout) objs[0], (DreamRecyclerView) objs[1], (ImageView) objs[3]);
        mDirtyFlags = -1;

        multiTourEntryView.setTag(null);
        leaderboardLayout.setTag(null);
        entryPointBand.setTag(null);
        multiTourIcon.setTag(null);
        setRootTag(root);

        // The ids 1 and 2 come back as sourceId in onCallbackClick; that is how clicks on the two
        // views are told apart.
        mCallback1 = new BindingClickListener(this, 1);
        mCallback2 = new BindingClickListener(this, 2);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies in all four masks tested in executeBindings, so this single bit forces
            // every view update and the attaching of the click listeners.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 26, the same id setVm reports, is accepted; any other id returns false
        // so the caller knows this binding has no such variable.
        if (26 == variableId) {
            setVm((GroupLeaderboardVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(GroupLeaderboardVM vm) {
        this.vm = vm;
        synchronized (this) {
            // 0x8 is in the background, handler and visibility masks, so a new vm re-reads and
            // re-registers all three fields while leaving the listeners (0x10) alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 background, 1 click handler, 2
        // visibility. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onFieldZeroChanged(fieldId);
            case 1 :
                return onFieldOneChanged(fieldId);
            case 2 :
                return onFieldTwoChanged(fieldId);
        }
        return false;
    }
    private boolean onFieldZeroChanged(int fieldId) {
        // Only fieldId 0 marks the binding dirty; other property ids return false and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldOneChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onFieldTwoChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared in one locked step, so a change that arrives while
            // views are being updated sets a fresh bit and gets another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupLeaderboardVM vm = this.vm;
        ObservableField<Boolean> vmLeaderboardEntryPointBandVisibilityField = null;
        ObservableField<Drawable> vmGroupLeaderBoardBackgroundField = null;
        ObservableField<TaggedViewEventHandler> vmTaggedViewEventHandlerField = null;
        Drawable vmGroupLeaderBoardBackgroundFieldDreamGetObject = null;
        TaggedViewEventHandler vmTaggedViewEventHandlerFieldDreamGetObject = null;
        Boolean vmLeaderboardEntryPointBandVisibilityFieldDreamGetObject = null;

        if ((dirtyFlags & 0x1fL) != 0) {



                // Example: a change to the visibility field alone sets 0x4. Neither 0x19 nor 0x1a
                // matches it, so only the visibility block re-reads its field and only
                // entryPointBand is updated.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (vm != null) {
                            // read vm.groupLeaderBoardBackground
                            vmGroupLeaderBoardBackgroundField = vm.getGroupLeaderBoardBackground();
                        }
                        // Registration is pointed at the current field, or dropped when vm is
                        // null; in that case the adapters below receive null values.
                        updateRegistration(0, vmGroupLeaderBoardBackgroundField);


                        if (vmGroupLeaderBoardBackgroundField != null) {
                            // read vm.groupLeaderBoardBackground.get()
                            vmGroupLeaderBoardBackgroundFieldDreamGetObject = vmGroupLeaderBoardBackgroundField.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (vm != null) {
                            // read vm.taggedViewEventHandler
                            vmTaggedViewEventHandlerField = vm.getTaggedViewEventHandler();
                        }
                        updateRegistration(1, vmTaggedViewEventHandlerField);


                        if (vmTaggedViewEventHandlerField != null) {
                            // read vm.taggedViewEventHandler.get()
                            vmTaggedViewEventHandlerFieldDreamGetObject = vmTaggedViewEventHandlerField.get();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (vm != null) {
                            // read vm.leaderboardEntryPointBandVisibility
                            vmLeaderboardEntryPointBandVisibilityField = vm.getLeaderboardEntryPointBandVisibility();
                        }
                        updateRegistration(2, vmLeaderboardEntryPointBandVisibilityField);


                        if (vmLeaderboardEntryPointBandVisibilityField != null) {
                            // read vm.leaderboardEntryPointBandVisibility.get()
                            vmLeaderboardEntryPointBandVisibilityFieldDreamGetObject = vmLeaderboardEntryPointBandVisibilityField.get();
                        }
                }
        }
        // The listeners are attached only on a full invalidation, since mCallback1 and mCallback2
        // never change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.multiTourEntryView.setOnClickListener(mCallback1);
            this.multiTourIcon.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            ViewBindingAdapter.setBackground(this.leaderboardLayout, vmGroupLeaderBoardBackgroundFieldDreamGetObject);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The tag text is looked up from a string resource by its numeric id each time this
            // branch runs.
            ChatBindingAdapters.setTaggedClickHandler(this.leaderboardLayout, this.leaderboardLayout.getResources().getString(2131886837), vmTaggedViewEventHandlerFieldDreamGetObject);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            ChatBindingAdapters.setVisible(this.entryPointBand, vmLeaderboardEntryPointBandVisibilityFieldDreamGetObject);
        }
    }

    // callback impls
    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmNotNull = false;
        // vm
        GroupLeaderboardVM vm = this.vm;

        // Both sources, the entry view (1) and the icon (2), behave the same. vm is read again and
        // checked for null, so a click before any vm is set does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // vm
                vmNotNull = false;
                // vm
                vm = this.vm;
                // vm != null
                vmNotNull = (vm) != (null);
                if (vmNotNull) {

                    vm.startMultiTour();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // vm
                vmNotNull = false;
                // vm
                vm = this.vm;
                // vm != null
                vmNotNull = (vm) != (null);
                if (vmNotNull) {


                    vm.startMultiTour();
                }
                break;
            }
        }
    }
    }
