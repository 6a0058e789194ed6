/*
 * Data binding for a group chat screen, tying one GroupChatVM to a root layout, its own text and
 * container views, and six included child bindings: toolbar, leaderboard, chat window,
 * exit-and-block panel, input bar and no-input bar. setVm or setVariable stores the view model and
 * sets dirty bit 19. executeBindings then reads the observable fields reachable from it and
 * registers each under a local field id from 0 to 18. When a registered observable reports a
 * change, onFieldChange sets the matching bit in mDirtyFlags, and the next executeBindings pass
 * recomputes and pushes only the values whose mask includes that bit. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each pass the call on to all six child bindings, and
 * executeBindings ends by running them after the parent has set their view models.
 */
package app;

import o.ChatWindowInputBarBinding;
import bindings.LayoutChatWindowBinding;
import o.GroupLeaderboardBinding;
import bindings.LayoutChatNoInputBarBinding;
import o.ExitOrContinueGroupBinding;
import o.ChatBindingAdapters;
import o.ReactionModel;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.models.ReactionViewPositionData;
import com.app.dream11.chat.reaction.ChatReactionOverlayView;
import com.app.dream11.chat.reaction.ChatReactionOverlayViewKt;
import com.app.dream11.chat.reaction.IChatReactionOverlayListener;
import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.chat.viewmodels.ChatWindowInputBarVM;
import com.app.dream11.chat.viewmodels.ExitOrContinueGroupVM;
import com.app.dream11.chat.viewmodels.GroupChatVM;
import com.app.dream11.chat.viewmodels.GroupLeaderboardVM;
import com.garmeza.design.textview.D11TextView;

public class GroupChatBinding extends BaseGroupChatBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 15 matches the slot count passed to mapBindings. Slot 0, the root layout, holds the
        // leaderboard and chat window includes in slots 10 and 11. Slot 1 holds the toolbar in
        // slot 9, slot 2 holds the exit-and-block layout in slot 12, and slot 3 holds both input
        // bar variants in slots 13 and 14, each paired with its layout resource id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"layout_group_leaderboard", "layout_chat_window"},
            new int[] {10, 11},
            new int[] {2131558824, 2131558810});
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_group_chat"},
            new int[] {9},
            new int[] {2131559015});
        sIncludes.setIncludes(2, 
            new String[] {"layout_chat_exit_and_block_user"},
            new int[] {12},
            new int[] {2131558798});
        sIncludes.setIncludes(3, 
            new String[] {"layout_chat_input_bar", "layout_chat_no_input_bar"},
            new int[] {13, 14},
            new int[] {2131558800, 2131558806});
        // With no id map, the 15 slots are filled only from tagged views and the includes declared
        // above.
        sViewsWithIds = null;
    }
    /**
     * These child bindings and views are not exposed by the base class, so this class keeps them
     * itself. The constructor reads each from its fixed slot in the mapped array, for example the
     * send-disabled container from slot 4 and the not-member text from slot 7.
     */
    private final ToolbarGroupChatBinding toolbarGroupChatBinding;
    private final ExitOrContinueGroupBinding exitAndBlockUserBinding;
    private final LayoutChatNoInputBarBinding noInputBarBinding;
    private final FrameLayout sendDisabledContainer;
    private final D11TextView notMemberText;

    public GroupChatBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and fills a 15-entry array by slot index before the
        // private constructor casts the entries to their view and binding types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private GroupChatBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 19 is the number of local observable field ids, 0 through 18, that
        // updateRegistration and onFieldChange use.
        super(bindingComponent, root, 19
            , (LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[2]
            , (GroupLeaderboardBinding) bindings[10]
            , (LayoutChatWindowBinding) bindings[11]
            , (ChatWindowInputBarBinding) bindings[13]
            , (ChatReactionOverlayView) bindings[8]
            , (D11TextView) bindings[5]
            , (D11TextView) bindings[6]
            );
        // Clearing the tags that mapBindings used to find these views keeps them from being
        // matched again as bound views.
        this.toolbarContainer.setTag(null);
        this.chatRootLayout.setTag(null);
        this.inputBarContainer.setTag(null);
        this.exitContainer.setTag(null);
        // Registering an include as contained makes it a child of this binding, so the child's
        // pending state and lifecycle follow this parent.
        setContainedBinding(this.leaderboardBinding);
        setContainedBinding(this.chatWindowBinding);
        setContainedBinding(this.inputBarBinding);
        this.reactionOverlay.setTag(null);
        this.toolbarGroupChatBinding = (ToolbarGroupChatBinding) bindings[9];
        setContainedBinding(this.toolbarGroupChatBinding);
        this.exitAndBlockUserBinding = (ExitOrContinueGroupBinding) bindings[12];
        setContainedBinding(this.exitAndBlockUserBinding);
        this.noInputBarBinding = (LayoutChatNoInputBarBinding) bindings[14];
        setContainedBinding(this.noInputBarBinding);
        this.sendDisabledContainer = (FrameLayout) bindings[4];
        this.sendDisabledContainer.setTag(null);
        this.notMemberText = (D11TextView) bindings[7];
        this.notMemberText.setTag(null);
        this.groupFrozenText.setTag(null);
        this.mutedMessageText.setTag(null);
        // The root is tagged with this binding before invalidateAll requests the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 20 appears in every mask that executeBindings tests over bits 0–20, so this
                // single bit makes the next pass recompute and push everything. That is why a
                // plain assignment is enough here and any earlier bits can be dropped.
                mDirtyFlags = 0x100000L;
        }
        // Children are invalidated outside the lock so each can schedule its own full rebind.
        toolbarGroupChatBinding.invalidateAll();
        this.leaderboardBinding.invalidateAll();
        this.chatWindowBinding.invalidateAll();
        this.exitAndBlockUserBinding.invalidateAll();
        this.inputBarBinding.invalidateAll();
        this.noInputBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own dirty bits are checked first. After that, any child binding with
            // pending work also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarGroupChatBinding.hasPendingBindings()) {
            return true;
        }
        if (this.leaderboardBinding.hasPendingBindings()) {
            return true;
        }
        if (this.chatWindowBinding.hasPendingBindings()) {
            return true;
        }
        if (this.exitAndBlockUserBinding.hasPendingBindings()) {
            return true;
        }
        if (this.inputBarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.noInputBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 24, the id that setVm also notifies, belongs to this layout. Any other
        // id returns false so the caller knows it was not consumed.
        if (24 == variableId) {
            setVm((GroupChatVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(GroupChatVM Vm) {
        // The view model object itself is not registered. Swapping it is picked up through bit 19,
        // which every recompute mask includes, so all fields are re-read from the new instance and
        // re-registered.
        this.groupChatVM = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarGroupChatBinding.setLifecycleOwner(lifecycleOwner);
        this.leaderboardBinding.setLifecycleOwner(lifecycleOwner);
        this.chatWindowBinding.setLifecycleOwner(lifecycleOwner);
        this.exitAndBlockUserBinding.setLifecycleOwner(lifecycleOwner);
        this.inputBarBinding.setLifecycleOwner(lifecycleOwner);
        this.noInputBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings passed to updateRegistration, and
        // case n sets bit 1 << n. For example, a change on the canUserSendMessage field, slot 4,
        // sets 0x10. A fieldId of 0 is the whole-object change notification. Any other fieldId, or
        // an unknown slot, returns false and leaves the flags untouched.
        switch (localFieldId) {
            case 0 :
                return onExitOrContinueGroupVMChanged(fieldId);
            case 1 :
                return onGroupLeaderboardChanged(fieldId);
            case 2 :
                return onLeaderboardBandVisibilityChanged(fieldId);
            case 3 :
                return onChatInputBarChanged(fieldId);
            case 4 :
                return onCanUserSendMessageChanged(fieldId);
            case 5 :
                return onMuteMessageTextChanged(fieldId);
            case 6 :
                return onUserMemberChanged(fieldId);
            case 7 :
                return onInputBarVMChanged(fieldId);
            case 8 :
                return onShowUserMutedMessageChanged(fieldId);
            case 9 :
                return onChatWindowChanged(fieldId);
            case 10 :
                return onReactionListChanged(fieldId);
            case 11 :
                return onChatInputBarVMChanged(fieldId);
            case 12 :
                return onLongPressOptionChanged(fieldId);
            case 13 :
                return onChatWindowVMChanged(fieldId);
            case 14 :
                return onShouldShowReactionChanged(fieldId);
            case 15 :
                return onShouldShowExitAndContinueBtnChanged(fieldId);
            case 16 :
                return onBaseChatWindowVMChanged(fieldId);
            case 17 :
                return onShowGroupFrozenMessageChanged(fieldId);
            case 18 :
                return onExitOrContinueGroupFieldChanged(fieldId);
        }
        return false;
    }
    private boolean onExitOrContinueGroupVMChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onGroupLeaderboardChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLeaderboardBandVisibilityChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChatInputBarChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onCanUserSendMessageChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onMuteMessageTextChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onUserMemberChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onInputBarVMChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowUserMutedMessageChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChatWindowChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onReactionListChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChatInputBarVMChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onLongPressOptionChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChatWindowVMChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onShouldShowReactionChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onShouldShowExitAndContinueBtnChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onBaseChatWindowVMChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onShowGroupFrozenMessageChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onExitOrContinueGroupFieldChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupChatVM vm = groupChatVM;
        Boolean showGroupFrozenMessageValue = null;
        Boolean showExitAndContinueBtnValue;
        GroupLeaderboardVM groupLeaderboardVM;
        IChatReactionOverlayListener reactionOverlayListener;
        BaseChatWindowVM baseChatWindowVM;
        Boolean leaderboardBandVisible;
        ChatWindowInputBarVM inputBarVM;
        ObservableArrayList<ReactionModel> reactions;
        ChatWindowInputBarVM noInputBarVM;
        CharSequence muteMessage;
        Boolean showUserMutedMessageValue;
        boolean shouldShowReactionValue;
        boolean canUserSendMessageValue;
        boolean cannotSendMessage;
        boolean notMemberOfGroup;
        ExitOrContinueGroupVM exitOrContinueGroupVM;
        ReactionViewPositionData longPressPosition;
        // 0x1ffdf5 is the union of the observed-field bits this method reads, plus bits 19 and 20.
        // If none of these is set, every value takes the default from the final else branch and no
        // getter is called.
        if ((dirtyFlags & 0x1ffdf5L) != 0) {
            // Bit 4 is the canUserSendMessage slot; bits 19 and 20 are the new-view-model and
            // full-invalidation bits.
            long canSendDirtyFlags = dirtyFlags & 0x180010L;
            if (canSendDirtyFlags != 0) {
                androidx.databinding.ObservableField canUserSendMessage;
                if (vm != null) {
                    canUserSendMessage = vm.getCanUserSendMessage();
                } else {
                    canUserSendMessage = null;
                }
                // updateRegistration ties the current observable to slot 4, so its next change
                // sets bit 0x10. Passing null drops any listener left on that slot from an earlier
                // view model.
                updateRegistration(4, canUserSendMessage);
                // safeUnbox turns a null view model, a null field or a null value into false, so
                // the user is treated as unable to send.
                canUserSendMessageValue = androidx.databinding.ViewDataBinding.safeUnbox(canUserSendMessage != null
                        ? (Boolean) canUserSendMessage.get() : null);
                if (canSendDirtyFlags != 0) {
                    if (canUserSendMessageValue) {
                        // Bits 24 and 26, or 23 and 25, exist only in this local copy and steer
                        // the rest of this pass. For example, when the user can send, 0x5000000
                        // then matches, which makes the code read isGroupMsgSendingDisabled
                        // further down.
                        dirtyFlags |= 0x1000000L | 0x4000000L;
                    } else {
                        dirtyFlags |= 0x800000L | 0x2000000L;
                    }
                }
                cannotSendMessage = !canUserSendMessageValue;
            } else {
                canUserSendMessageValue = false;
                cannotSendMessage = false;
            }
            if ((dirtyFlags & 0x180004L) != 0) {
                if (vm != null) {
                    groupLeaderboardVM = vm.getGroupLeaderboardVM();
                } else {
                    groupLeaderboardVM = null;
                }
                androidx.databinding.ObservableField<Boolean> leaderboardEntryPointBandVisibility;
                if (groupLeaderboardVM != null) {
                    leaderboardEntryPointBandVisibility = groupLeaderboardVM.getLeaderboardEntryPointBandVisibility();
                } else {
                    leaderboardEntryPointBandVisibility = null;
                }
                // The leaderboard view model is not registered itself, only its band-visibility
                // field in slot 2. A new leaderboard view model is therefore noticed only through
                // bits 19 and 20.
                updateRegistration(2, leaderboardEntryPointBandVisibility);
                if (leaderboardEntryPointBandVisibility != null) {
                    leaderboardBandVisible = leaderboardEntryPointBandVisibility.get();
                } else {
                    leaderboardBandVisible = null;
                }
            } else {
                leaderboardBandVisible = null;
                groupLeaderboardVM = null;
            }
            if ((dirtyFlags & 0x180020L) != 0) {
                androidx.databinding.ObservableField muteMessageText;
                if (vm != null) {
                    muteMessageText = vm.getMuteMessageText();
                } else {
                    muteMessageText = null;
                }
                updateRegistration(5, muteMessageText);
                if (muteMessageText != null) {
                    muteMessage = (CharSequence) muteMessageText.get();
                } else {
                    muteMessage = null;
                }
            } else {
                muteMessage = null;
            }
            if ((dirtyFlags & 0x180040L) != 0) {
                androidx.databinding.ObservableField userMemberOfGroup;
                if (vm != null) {
                    userMemberOfGroup = vm.isUserMemberOfGroup();
                } else {
                    userMemberOfGroup = null;
                }
                updateRegistration(6, userMemberOfGroup);
                // Null unboxes to false before negation, so a missing view model or field leaves
                // notMemberOfGroup true and shows the not-member text.
                notMemberOfGroup = !androidx.databinding.ViewDataBinding.safeUnbox(userMemberOfGroup != null
                        ? (Boolean) userMemberOfGroup.get() : null);
            } else {
                notMemberOfGroup = false;
            }
            if ((dirtyFlags & 0x180080L) != 0) {
                if (vm != null) {
                    // The no-input bar's view model comes from chatInputbarVM() and is registered
                    // in slot 7. The regular input bar's view model comes from getChatInpurBarVM()
                    // and is registered in slot 11.
                    noInputBarVM = vm.chatInputbarVM();
                } else {
                    noInputBarVM = null;
                }
                updateRegistration(7, noInputBarVM);
            } else {
                noInputBarVM = null;
            }
            if ((dirtyFlags & 0x180100L) != 0) {
                androidx.databinding.ObservableField showUserMutedMessage;
                if (vm != null) {
                    showUserMutedMessage = vm.getShowUserMutedMessage();
                } else {
                    showUserMutedMessage = null;
                }
                updateRegistration(8, showUserMutedMessage);
                if (showUserMutedMessage != null) {
                    showUserMutedMessageValue = (Boolean) showUserMutedMessage.get();
                } else {
                    showUserMutedMessageValue = null;
                }
            } else {
                showUserMutedMessageValue = null;
            }
            if ((dirtyFlags & 0x180800L) != 0) {
                if (vm != null) {
                    inputBarVM = vm.getChatInpurBarVM();
                } else {
                    inputBarVM = null;
                }
                updateRegistration(11, inputBarVM);
            } else {
                inputBarVM = null;
            }
            // 0x1ca001 covers the chat window view model (bit 13), its exit-button field (bit 15),
            // its exit-or-continue field (bit 18) and the exit-or-continue view model itself (bit
            // 0). A change in any of them re-reads the chain from the top.
            if ((dirtyFlags & 0x1ca001L) != 0) {
                BaseChatWindowVM chatWindowVM;
                if (vm != null) {
                    chatWindowVM = vm.getChatWindowVM();
                } else {
                    chatWindowVM = null;
                }
                updateRegistration(13, chatWindowVM);
                if ((dirtyFlags & 0x18a000L) != 0) {
                    androidx.databinding.ObservableField<Boolean> shouldShowExitAndContinueBtn;
                    if (chatWindowVM != null) {
                        shouldShowExitAndContinueBtn = chatWindowVM.getShouldShowExitAndContinueBtn();
                    } else {
                        shouldShowExitAndContinueBtn = null;
                    }
                    updateRegistration(15, shouldShowExitAndContinueBtn);
                    if (shouldShowExitAndContinueBtn != null) {
                        showExitAndContinueBtnValue = shouldShowExitAndContinueBtn.get();
                    } else {
                        showExitAndContinueBtnValue = null;
                    }
                } else {
                    showExitAndContinueBtnValue = null;
                }
                if ((dirtyFlags & 0x1c2001L) != 0) {
                    androidx.databinding.ObservableField<ExitOrContinueGroupVM> exitOrContinueGroupField;
                    if (chatWindowVM != null) {
                        exitOrContinueGroupField = chatWindowVM.getExitOrContinueGroupVM();
                    } else {
                        exitOrContinueGroupField = null;
                    }
                    updateRegistration(18, exitOrContinueGroupField);
                    if (exitOrContinueGroupField != null) {
                        exitOrContinueGroupVM = exitOrContinueGroupField.get();
                    } else {
                        exitOrContinueGroupVM = null;
                    }
                    // The exit-or-continue view model inside the field is registered in slot 0 as
                    // well. A change on the object itself, not only a replacement in the field,
                    // sets bit 0 and re-sends it to exitAndBlockUserBinding.
                    updateRegistration(0, exitOrContinueGroupVM);
                } else {
                    exitOrContinueGroupVM = null;
                }
            } else {
                showExitAndContinueBtnValue = null;
                exitOrContinueGroupVM = null;
            }
            if ((dirtyFlags & 0x195400L) != 0) {
                if (vm != null) {
                    baseChatWindowVM = vm.getBaseChatWindowVM();
                } else {
                    baseChatWindowVM = null;
                }
                updateRegistration(16, baseChatWindowVM);
                // The overlay listener is fetched only when bit 16, 19 or 20 is set, which is the
                // same mask used when it is pushed to the overlay further down.
                reactionOverlayListener = (dirtyFlags & 0x190000L) != 0 && baseChatWindowVM != null
                        ? baseChatWindowVM.getReactionOverlayListener() : null;
                if ((dirtyFlags & 0x190400L) != 0) {
                    if (baseChatWindowVM != null) {
                        reactions = baseChatWindowVM.getReactions();
                    } else {
                        reactions = null;
                    }
                    updateRegistration(10, reactions);
                } else {
                    reactions = null;
                }
                // The long-press position and the show-reaction flag are read together because
                // showReactionView takes both. A change on either slot, 12 or 14, recomputes the
                // pair.
                if ((dirtyFlags & 0x195000L) != 0) {
                    ObservableBoolean shouldShowReaction;
                    androidx.databinding.ObservableField<ReactionViewPositionData> longPressOption;
                    if (baseChatWindowVM != null) {
                        longPressOption = baseChatWindowVM.getLongPressOption();
                        shouldShowReaction = baseChatWindowVM.getShouldShowReaction();
                    } else {
                        shouldShowReaction = null;
                        longPressOption = null;
                    }
                    updateRegistration(12, longPressOption);
                    updateRegistration(14, shouldShowReaction);
                    longPressPosition = longPressOption != null ? longPressOption.get() : null;
                    if (shouldShowReaction != null) {
                        shouldShowReactionValue = shouldShowReaction.get();
                    } else {
                        shouldShowReactionValue = false;
                    }
                } else {
                    longPressPosition = null;
                    shouldShowReactionValue = false;
                }
            } else {
                reactions = null;
                longPressPosition = null;
                reactionOverlayListener = null;
                baseChatWindowVM = null;
                shouldShowReactionValue = false;
            }
            // This branch has no else because showGroupFrozenMessageValue already starts as null
            // at its declaration.
            if ((dirtyFlags & 0x1a0000L) != 0) {
                androidx.databinding.ObservableField showGroupFrozenMessage;
                if (vm != null) {
                    showGroupFrozenMessage = vm.getShowGroupFrozenMessage();
                } else {
                    showGroupFrozenMessage = null;
                }
                updateRegistration(17, showGroupFrozenMessage);
                if (showGroupFrozenMessage != null) {
                    showGroupFrozenMessageValue = (Boolean) showGroupFrozenMessage.get();
                }
            }
        } else {
            showExitAndContinueBtnValue = null;
            longPressPosition = null;
            groupLeaderboardVM = null;
            reactionOverlayListener = null;
            baseChatWindowVM = null;
            leaderboardBandVisible = null;
            inputBarVM = null;
            exitOrContinueGroupVM = null;
            reactions = null;
            noInputBarVM = null;
            showGroupFrozenMessageValue = null;
            muteMessage = null;
            showUserMutedMessageValue = null;
            shouldShowReactionValue = false;
            canUserSendMessageValue = false;
            cannotSendMessage = false;
            notMemberOfGroup = false;
        }
        boolean showInputBar;
        boolean groupMsgSendingDisabled;
        // 0x5000000 is bits 24 and 26, set above only when the user can send. The group's
        // sending-disabled state is therefore never read for a user who cannot send.
        if ((dirtyFlags & 0x5000000L) != 0) {
            if (vm != null) {
                groupMsgSendingDisabled = vm.isGroupMsgSendingDisabled();
            } else {
                groupMsgSendingDisabled = false;
            }
            if ((dirtyFlags & 0x1000000L) != 0) {
                // When the user can send, the regular input bar is shown exactly when group
                // sending is not disabled.
                showInputBar = !groupMsgSendingDisabled;
            } else {
                showInputBar = false;
            }
        } else {
            showInputBar = false;
            groupMsgSendingDisabled = false;
        }
        long canSendDirtyFlags = dirtyFlags & 0x180010L;
        int inputBarVisibility;
        int noInputBarVisibility;
        if (canSendDirtyFlags != 0) {
            // neither input bar is shown while the user cannot send messages
            if (!canUserSendMessageValue) {
                // Trace: if the user can send and sending is disabled, the input bar is GONE and
                // the no-input bar VISIBLE. If the user can send and sending is not disabled, it
                // is the other way round. If the user cannot send, both are GONE and
                // sendDisabledContainer is shown through cannotSendMessage.
                showInputBar = false;
            }
            if (!canUserSendMessageValue) {
                groupMsgSendingDisabled = false;
            }
            if (canSendDirtyFlags != 0) {
                dirtyFlags |= showInputBar ? 0x400000L : 0x200000L;
            }
            if ((dirtyFlags & 0x180010L) != 0) {
                dirtyFlags |= groupMsgSendingDisabled ? 0x10000000L : 0x8000000L;
            }
            inputBarVisibility = showInputBar ? View.VISIBLE : View.GONE;
            noInputBarVisibility = groupMsgSendingDisabled ? View.VISIBLE : View.GONE;
        } else {
            // These defaults are never applied, because the visibility calls below run under the
            // same 0x180010 mask that guards this branch.
            inputBarVisibility = 0;
            noInputBarVisibility = 0;
        }
        // Each view update below runs only when its mask intersects the pass's dirty bits, so
        // values left at their defaults above never reach a view.
        if ((dirtyFlags & 0x18a000L) != 0) {
            ChatBindingAdapters.setVisible(this.exitContainer, showExitAndContinueBtnValue);
        }
        if ((dirtyFlags & 0x180004L) != 0) {
            ChatBindingAdapters.setVisible(this.leaderboardBinding.getRoot(), leaderboardBandVisible);
            ChatReactionOverlayViewKt.setAvailableReaction(this.reactionOverlay, leaderboardBandVisible);
        }
        if ((dirtyFlags & 0x180000L) != 0) {
            // The leaderboard and toolbar bindings receive new view models only on bits 19 and 20,
            // which means a new GroupChatVM or a full invalidation.
            this.leaderboardBinding.setVm(groupLeaderboardVM);
            this.toolbarGroupChatBinding.setGroupChatVm(vm);
        }
        if ((dirtyFlags & 0x190000L) != 0) {
            this.chatWindowBinding.setBaseChatWindowVM(baseChatWindowVM);
            ChatReactionOverlayViewKt.setChatReactionOverlayListener(this.reactionOverlay, reactionOverlayListener);
        }
        if ((dirtyFlags & 0x180010L) != 0) {
            this.inputBarBinding.getRoot().setVisibility(inputBarVisibility);
            this.noInputBarBinding.getRoot().setVisibility(noInputBarVisibility);
            ChatBindingAdapters.setVisible(this.sendDisabledContainer, Boolean.valueOf(cannotSendMessage));
        }
        if ((dirtyFlags & 0x180800L) != 0) {
            this.inputBarBinding.setViewModel(inputBarVM);
        }
        if ((dirtyFlags & 0x190400L) != 0) {
            // This call gives the overlay the current reaction list whenever slot 10 reports a
            // change or the base chat window view model changes.
            ChatReactionOverlayViewKt.setAvailableReaction(this.reactionOverlay, reactions);
        }
        if ((dirtyFlags & 0x194000L) != 0) {
            ChatBindingAdapters.setVisible(this.reactionOverlay, Boolean.valueOf(shouldShowReactionValue));
        }
        if ((dirtyFlags & 0x195000L) != 0) {
            // This call runs when either input changes, so the reaction view's position and its
            // shown state are updated together.
            ChatReactionOverlayViewKt.showReactionView(this.reactionOverlay, longPressPosition, shouldShowReactionValue);
        }
        if ((dirtyFlags & 0x1c2001L) != 0) {
            this.exitAndBlockUserBinding.setViewModel(exitOrContinueGroupVM);
        }
        if ((dirtyFlags & 0x180080L) != 0) {
            this.noInputBarBinding.setChatInputbarVM(noInputBarVM);
        }
        if ((dirtyFlags & 0x180040L) != 0) {
            ChatBindingAdapters.setVisible(this.notMemberText, Boolean.valueOf(notMemberOfGroup));
        }
        if ((dirtyFlags & 0x1a0000L) != 0) {
            ChatBindingAdapters.setVisible(this.groupFrozenText, showGroupFrozenMessageValue);
        }
        if ((dirtyFlags & 0x180020L) != 0) {
            TextViewBindingAdapter.setText(this.mutedMessageText, muteMessage);
        }
        if ((dirtyFlags & 0x180100L) != 0) {
            ChatBindingAdapters.setVisible(this.mutedMessageText, showUserMutedMessageValue);
        }
        // The children run after this binding has set their view models, so they bind the new
        // values in this same pass rather than waiting for their own frame.
        executeBindingsOn(toolbarGroupChatBinding);
        executeBindingsOn(this.leaderboardBinding);
        executeBindingsOn(this.chatWindowBinding);
        executeBindingsOn(this.exitAndBlockUserBinding);
        executeBindingsOn(this.inputBarBinding);
        executeBindingsOn(this.noInputBarBinding);
    }
    // bit 19 marks a new view model, bit 20 a full invalidation
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
