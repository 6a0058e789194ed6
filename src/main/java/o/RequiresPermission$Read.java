/*
 * Binds one chat reaction item: the root FrameLayout gets click and long-click callbacks and a
 * background drawable that depends on vm.isSelfReaction(), and the ImageView gets the icon id from
 * vm.getReaction(). Three observable slots are tracked: 0 for the reaction field, 1 for the vm and
 * 2 for the self-reaction flag, with dirty bits 0x1, 0x2 and 0x4, while invalidateAll sets 0x8.
 * Setters and change callbacks only set bits and request a rebind. executeBindings then refreshes
 * just the views whose inputs changed, and the callbacks read this.vm when they fire.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import in.picksgame.R;

public class RequiresPermission$Read extends ChatReactionItemBinding implements OnClickCallback.Listener,
        OnLongClickCallback.Listener {

    // views
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.ImageView mboundView2;
    /**
     * Created once in the constructor with source ids 1 and 2; they are attached only on passes
     * that carry bit 0x8.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnLongClickListener mCallback2;

    /**
     * sIncludes is included layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public RequiresPermission$Read(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RequiresPermission$Read(DataBindingComponent bindingComponent, View root, Object[] object) {
        // 3 observable slots, whose indices match the cases in onFieldChange.
        super(bindingComponent, root, 3
        );
        mboundView0 = (FrameLayout) object[0];
        mboundView0.setTag(null);
        // Array slot 1 holds the ImageView, the second of the 2 views mapBindings collected.
        mboundView2 = (ImageView) object[1];
        mboundView2.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickCallback(this, 1);
        mCallback2 = new OnLongClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 lies in both the 0xb and 0xe masks and is also the only bit that attaches
            // the listeners.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (53 == variableId) {
            setVm((com.app.dream11.chat.reaction.ChatReactionItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(com.app.dream11.chat.reaction.ChatReactionItemVM Vm) {
        // Registers the vm in slot 1; slots 0 and 2, for the nested observables, are re-pointed
        // only during executeBindings.
        updateRegistration(1, Vm);
        this.vm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot passed to updateRegistration; each case sets that slot's
        // own dirty bit.
        switch (localFieldId) {
            case 0:
                return onChangeReaction(fieldId);
            case 1:
                return onChangeVm(fieldId);
            case 2:
                return onChangeSelfReaction(fieldId);
        }
        return false;
    }

    private boolean onChangeReaction(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVm(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSelfReaction(int fieldId) {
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
            // Reading and clearing under the lock keeps changes that arrive during the pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int reactionIcon = 0;
        com.app.dream11.chat.reaction.ChatReactionItemVM vm = this.vm;
        androidx.databinding.ObservableField<ReactionModel> vmReaction = null;
        android.graphics.drawable.Drawable selfReaction1 = null;
        boolean selfReaction = false;
        androidx.databinding.ObservableBoolean vmSelfReaction = null;
        ReactionModel reaction = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is reaction 0x1, vm 0x2 and full refresh 0x8. Example: a set() on the reaction
            // field alone gives 0x1, so only the icon is recomputed and rebound.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (vm != null) {
                        // read vm.reaction
                        vmReaction = vm.getReaction();
                    }
                // Re-points slot 0 at whichever ObservableField the vm holds now, so a later set()
                // on it reaches onChangeReaction; this runs even when vm is null.
                updateRegistration(0, vmReaction);


                if (vmReaction != null) {
                    // read vm.reaction.get()
                    reaction = vmReaction.get();
                }
                // With no vm, field or model, reactionIcon stays 0 and 0 is what setImageResource
                // receives.
                if (reaction != null) {
                    // read vm.reaction.get().getIcon()
                    reactionIcon = reaction.getIconResId();
                }
            }
            // 0xe is vm 0x2, self-reaction 0x4 and full refresh 0x8; a reaction-only change (0x1)
            // skips this and leaves the background as it is.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.selfReaction
                        vmSelfReaction = vm.isSelfReaction();
                    }
                updateRegistration(2, vmSelfReaction);


                if ((dirtyFlags & 0xeL) != 0) {


                    if (vmSelfReaction != null) {
                        // read vm.selfReaction.get()
                        selfReaction = vmSelfReaction.get();
                    }
                    // Records the branch in the local copy only, 0x20 for true and 0x10 for false;
                    // mDirtyFlags is not touched.
                    if((dirtyFlags & 0xeL) != 0) {
                        if(selfReaction) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                    // read vm.selfReaction.get() ? @drawable/bg_chat_reaction_selected : null
                    selfReaction1 = selfReaction ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.bg_chat_reaction_selected) : null;
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
            this.mboundView0.setOnLongClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A false flag yields a null drawable, so the background set here is null.
            ViewBindingAdapter.setBackground(this.mboundView0, selfReaction1);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            ViewBindingAdapters.setImageResource(this.mboundView2, reactionIcon);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onCallbackClick(int sourceId , android.view.View callbackArg_0) {
        // With a null vm or a null handler the click does nothing; sourceId is not checked.
        com.app.dream11.chat.reaction.ChatReactionItemVM vm = this.vm;
        // vm.handler != null
        boolean vmHandlerJavaLangObjectNull = false;
        // vm.handler
        com.app.dream11.chat.reaction.IReactionListener vmHandler = null;
        // vm != null
        boolean vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


			// vm.handler
            vmHandler = vm.getHandler();
            // vm.handler != null
            vmHandlerJavaLangObjectNull = (vmHandler) != (null);
            if (vmHandlerJavaLangObjectNull) {

                // vm.handler.onReactionClicked(view, vm)
                vmHandler.onReactionClicked(callbackArg_0, vm);
            }
        }
    }
    /**
     * Returns false when the vm or its handler is null; otherwise it returns the handler's own
     * result.
     */
    @Override
    public final boolean onCallbackLongClick() {
        // vm.handler != null
        boolean vmHandlerJavaLangObjectNull = false;
        // vm.handler
        com.app.dream11.chat.reaction.IReactionListener vmHandler = null;
        // vm.handler.onReactionLongClicked()
        boolean vmHandlerOnReactionLongClicked = false;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.app.dream11.chat.reaction.ChatReactionItemVM vm1 = this.vm;



        // vm != null
        vmJavaLangObjectNull = (vm1) != (null);
        if (vmJavaLangObjectNull) {


            // vm.handler
            vmHandler = vm1.getHandler();
            // vm.handler != null
            vmHandlerJavaLangObjectNull = (vmHandler) != (null);
            if (vmHandlerJavaLangObjectNull) {


                // vm.handler.onReactionLongClicked()
                vmHandlerOnReactionLongClicked = vmHandler.onReactionLongClicked();
            }
        }
        return vmHandlerOnReactionLongClicked;
    }

}
