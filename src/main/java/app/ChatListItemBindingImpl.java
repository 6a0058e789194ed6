/*
 * Binds one chat list row's views to a ChatListItemVM and to two nested band bindings. Each
 * observable the row reads is registered under a slot number, and each change turns on a bit in
 * mDirtyFlags: slot n sets 1 << n, view model properties set bits 0x1000 to 0x20000, and 0x40000
 * means rebind everything. executeBindings takes and clears those bits under a lock, reads only
 * the view model values whose masks they hit, then pushes them into the views and runs the nested
 * bindings. Clicks on the card go to the view model's handler.
 */
package app;

import o.ViewBindingAdapters;
import o.AnimationEndListener;
import o.TaggedViewEventHandler;
import o.BaseChatListH2HBandBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableLong;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.R;
import com.app.dream11.chat.chatlist.ChatListH2HBandVM;
import com.app.dream11.chat.chatlist.ChatListItemVM;
import com.app.dream11.chat.chatlist.ChatListUserGLBandVM;
import com.app.dream11.ui.CircularImageView;
import com.garmeza.design.textview.D11TextView;
import com.facebook.shimmer.ShimmerFrameLayout;

public class ChatListItemBindingImpl extends ChatListItemBinding
    implements ClickCallback.Listener {

  /**
   * Records that two layouts are included inside view slot 4 and that their bindings occupy slots
   * 16 and 17 of the 21-slot bindings array.
   */
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps view ids to slots 18 to 20 of the bindings array so mapBindings can find those views by
   * id.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
    // layout ids of the two included band layouts
    sIncludes.setIncludes(4, new String[]{"layout_chat_list_item_gl_band", "layout_chat_list_item_h2h_band"},
        new int[]{16, 17}, new int[]{R.layout.layout_chat_list_item_gl_band, R.layout.layout_chat_list_item_h2h_band});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_message_status_separator, 18);
    sViewsWithIds.put(com.alralin.commons.R.id.barrier, 19);
    sViewsWithIds.put(R.id.cl_chat_item_content, 20);
  }

  private final LinearLayout mboundView0;
  private final FrameLayout mboundView1;
  private final View mboundView14;
  private final View mboundView15;
  private final View mboundView2;
  private final CardView mboundView3;
  private final LayoutChatListItemGlBandBinding mboundView16;
  private final BaseChatListH2HBandBinding mboundView17;
  /**
   * Shared click listener for the card view, built with this binding as its listener and source id
   * 1.
   */
  private final View.OnClickListener mCallback45;
  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x40000.
   */
  private long mDirtyFlags = -1L;

  public ChatListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    // mapBindings fills a 21-entry array with the views found under root, which the private
    // constructor then casts into fields by slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  /**
   * Slots 5 to 13 go to the superclass as the named views, and the remaining slots become the
   * fields below; 12 is the number of observable slots this binding registers, matching cases 0 to
   * 11 in onFieldChange.
   */
  private ChatListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 12
        , (CircularImageView) bindings[5]
        , (ImageView) bindings[10]
        , (D11TextView) bindings[9]
        , (D11TextView) bindings[6]
        , (D11TextView) bindings[8]
        , (D11TextView) bindings[12]
        , (D11TextView) bindings[7]
        , (D11TextView) bindings[11]
        , (ShimmerFrameLayout) bindings[13]
        );
    this.mAvatarView.setTag(null);
    this.mMutedIcon.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView14 = (View) bindings[14];
    this.mboundView14.setTag(null);
    this.mboundView15 = (View) bindings[15];
    this.mboundView15.setTag(null);
    this.mboundView2 = (View) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (CardView) bindings[3];
    this.mboundView3.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[4]).setTag(null);
    this.mboundView16 = (LayoutChatListItemGlBandBinding) bindings[16];
    // setContainedBinding links each included binding to this one as its container.
    setContainedBinding(this.mboundView16);
    this.mboundView17 = (BaseChatListH2HBandBinding) bindings[17];
    setContainedBinding(this.mboundView17);
    this.mMessageView.setTag(null);
    this.mPeerNickname.setTag(null);
    this.mSenderName.setTag(null);
    this.priceText.setTag(null);
    this.statusText.setTag(null);
    this.text.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // listeners
    mCallback45 = new ClickCallback(this, 1);
    // Marks every block dirty, so the first executeBindings pass sets all views, including the
    // card click listener that only a full invalidation attaches.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs: 0x40000 is part of every mask in executeBindings, so it alone
      // triggers every block.
      mDirtyFlags = 0x40000L;
    }
    // The nested bindings are invalidated too, since their flags are kept apart from this one's.
    mboundView16.invalidateAll();
    mboundView17.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either nested binding counts, because executeBindings runs them at its end.
    if (mboundView16.hasPendingBindings()) {
      return true;
    }
    if (mboundView17.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 41 is the only one this binding accepts; any other id returns false to the
    // caller.
    if (41 == variableId) {
      setViewModel((ChatListItemVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@androidx.annotation.Nullable ChatListItemVM ViewModel) {
    // Slot 2 watches the new view model, so its property changes come back through onFieldChange
    // case 2; bit 0x4 is in every mask but the click-listener one, so a new view model rebinds
    // almost all views.
    updateRegistration(2, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(41);
    // The rebind is requested after the flag is set, so the scheduled pass sees bit 0x4.
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so the nested bindings observe with the same owner as this one.
    mboundView16.setLifecycleOwner(lifecycleOwner);
    mboundView17.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration, and slot n sets bit 1 << n; for
    // example, slot 0 holds the typing-status field registered in executeBindings, so its bit 0x1
    // re-runs the typing visibility block. Returning true tells the caller the change needs a
    // rebind.
    switch (localFieldId) {
      case 0 :
        return onUnreadColorChanged(fieldId);
      case 1 :
        return onUnreadCountToBeShownChanged(fieldId);
      case 2 :
        return onViewModelChanged(fieldId);
      case 3 :
        return onTypingTextChanged(fieldId);
      case 4 :
        return onTypingIndicatorTextChanged(fieldId);
      case 5 :
        return onGlIxtelinTagChanged(fieldId);
      case 6 :
        return onTaggedViewEventHandlerChanged(fieldId);
      case 7 :
        return onUserGlBandVmChanged(fieldId);
      case 8 :
        return onUserH2hBandVmChanged(fieldId);
      case 9 :
        return onUnreadCountTextChanged(fieldId);
      case 10 :
        return onBandShimmerLoadingChanged(fieldId);
      case 11 :
        return onAnimStartOffsetChanged(fieldId);
      default :
        return false;
    }
  }
  /**
   * Each single-field handler like this one reacts only to field id 0, meaning the observed object
   * changed as a whole.
   */
  private boolean onUnreadColorChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onUnreadCountToBeShownChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onViewModelChanged(int fieldId) {
    if (fieldId == 0) {
      // Field id 0 means the view model as a whole changed, so bit 0x4 rebinds everything derived
      // from it; the other ids below mark single properties.
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    // group name
    if (fieldId == 28) {
      synchronized(this) {
        mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    // last message sender name
    if (fieldId == 42) {
      synchronized(this) {
        mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    // last message text
    if (fieldId == 43) {
      synchronized(this) {
        mDirtyFlags |= 0x4000L;
      }
      return true;
    }
    // message drawable
    if (fieldId == 47) {
      synchronized(this) {
        mDirtyFlags |= 0x8000L;
      }
      return true;
    }
    // muted state
    if (fieldId == 51) {
      synchronized(this) {
        mDirtyFlags |= 0x10000L;
      }
      return true;
    }
    // last message time
    if (fieldId == 44) {
      synchronized(this) {
        mDirtyFlags |= 0x20000L;
      }
      return true;
    }
    // Other property ids of the view model leave the views alone.
    return false;
  }
  private boolean onTypingTextChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onTypingIndicatorTextChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onGlIxtelinTagChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onTaggedViewEventHandlerChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onUserGlBandVmChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onUserH2hBandVmChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onUnreadCountTextChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  private boolean onBandShimmerLoadingChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }
  private boolean onAnimStartOffsetChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Flags are copied and cleared under the same lock the change handlers use, so a change that
      // lands during this pass sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    ChatListItemVM viewModel = mViewModel;
    float viewModelCardElevation = 0.0F;
    long viewModelAnimStartOffsetGet;
    String viewModelcoverPic;
    String viewModelglIxtelinTag;
    ChatListUserGLBandVM viewModelUserGlBandVm;
    boolean viewModelShouldNotShowAnimation;
    int viewModelFadeInAnimation;
    TaggedViewEventHandler viewModelTaggedViewEventHandler1;
    kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> viewModelViewAttachedCallbackFun;
    AnimationEndListener viewModelAnimListener;
    int viewModelDefaultProfilePic;
    Boolean viewModelUnreadCountToBeShown;
    int viewModelLastMessageTimeColor;
    Boolean viewModelBandShimmerLoading1;
    String viewModelUnreadCountText1;
    boolean safeUnboxViewModelShouldShowTypingStatus;
    boolean viewModelCanShowGLBand;
    String viewModeltypingIndicatorText;
    boolean viewModelCanShowH2HBand;
    boolean viewModelIsMuted;
    Integer viewModelmessageDrawable;
    Boolean viewModelShouldShowTypingStatus1;
    String viewModellastMessageText;
    boolean safeUnboxViewModelBandShimmerLoading;
    String viewModellastMessageTime;
    String viewModelGroupName;
    String viewModelSenderName;
    ChatListH2HBandVM viewModelUserH2hBandVM;

    // 0x7ffff covers bits 0 to 18, every flag this class tests; with none set, the else branch
    // leaves all locals at defaults.
    if ((dirtyFlags & 0x7ffffL) != 0L) {
      // Each block reads its values only when its mask, which always includes 0x4 and 0x40000,
      // hits; when it misses, its locals get defaults and the apply block below with the same mask
      // is skipped.
      if ((dirtyFlags & 0x40005L) != 0L) {
        ObservableField viewModelShouldShowTypingStatus;
        if (viewModel != null) {
          viewModelShouldShowTypingStatus = viewModel.getShouldShowTypingStatus();
        } else {
          viewModelShouldShowTypingStatus = null;
        }
        // Registering under slot 0 makes later changes to this field set bit 0x1; passing null
        // drops any earlier registration in that slot.
        updateRegistration(0, viewModelShouldShowTypingStatus);
        if (viewModelShouldShowTypingStatus != null) {
          viewModelShouldShowTypingStatus1 = (Boolean) viewModelShouldShowTypingStatus.get();
        } else {
          viewModelShouldShowTypingStatus1 = null;
        }
        // safeUnbox turns a null field or value into false, and the result is negated, so the
        // message and sender views show whenever typing status is not true.
        safeUnboxViewModelShouldShowTypingStatus = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelShouldShowTypingStatus1);
      } else {
        viewModelShouldShowTypingStatus1 = null;
        safeUnboxViewModelShouldShowTypingStatus = false;
      }

      long unreadDirtyFlags = dirtyFlags & 0x40006L;
      if (unreadDirtyFlags != 0L) {
        ObservableField viewModelIsUnreadCountToBeShown;
        if (viewModel != null) {
          viewModelIsUnreadCountToBeShown = viewModel.isUnreadCountToBeShown();
        } else {
          viewModelIsUnreadCountToBeShown = null;
        }
        updateRegistration(1, viewModelIsUnreadCountToBeShown);
        if (viewModelIsUnreadCountToBeShown != null) {
          viewModelUnreadCountToBeShown = (Boolean) viewModelIsUnreadCountToBeShown.get();
        } else {
          viewModelUnreadCountToBeShown = null;
        }
        boolean safeUnboxViewModelUnreadCountToBeShown = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUnreadCountToBeShown);
        if (unreadDirtyFlags != 0L) {
          if (safeUnboxViewModelUnreadCountToBeShown) {
            dirtyFlags |= 0x100000L;
            dirtyFlags |= 0x400000L;
          }
          else {
            dirtyFlags |= 0x80000L;
            dirtyFlags |= 0x200000L;
          }
        }
        // highlighted colour and card elevation for unread chats
        viewModelLastMessageTimeColor = getColorFromResource(priceText, safeUnboxViewModelUnreadCountToBeShown ? 2131099904 : 2131099906);
        viewModelCardElevation = mboundView3.getResources().getDimension(safeUnboxViewModelUnreadCountToBeShown ? 2131165345 : 2131165346);
      } else {
        viewModelLastMessageTimeColor = 0;
        viewModelUnreadCountToBeShown = null;
      }

      // Slots 3 and 11 hold the show-animation and start-offset observables, which is why bits 0x8
      // and 0x800 are in this mask.
      if ((dirtyFlags & 0x4080cL) != 0L) {
        ObservableBoolean viewModelShouldShowAnimation;
        ObservableLong viewModelAnimStartOffset;
        if (viewModel != null) {
          viewModelShouldShowAnimation = viewModel.getShouldShowAnimation();
          viewModelFadeInAnimation = viewModel.getFadeInAnimation();
          viewModelAnimListener = viewModel.getAnimListener();
          viewModelAnimStartOffset = viewModel.getAnimStartOffset();
        } else {
          viewModelShouldShowAnimation = null;
          viewModelFadeInAnimation = 0;
          viewModelAnimStartOffset = null;
          viewModelAnimListener = null;
        }
        updateRegistration(3, viewModelShouldShowAnimation);
        updateRegistration(11, viewModelAnimStartOffset);
        // A missing animation field counts as not showing, so shouldNotShow is true and the offset
        // falls back to 0.
        boolean viewModelShouldShowAnimationGet = viewModelShouldShowAnimation != null ? viewModelShouldShowAnimation.get() : false;
        viewModelAnimStartOffsetGet = viewModelAnimStartOffset != null ? viewModelAnimStartOffset.get() : 0L;
        viewModelShouldNotShowAnimation = !viewModelShouldShowAnimationGet;
      } else {
        viewModelAnimStartOffsetGet = 0L;
        viewModelShouldNotShowAnimation = false;
        viewModelFadeInAnimation = 0;
        viewModelAnimListener = null;
      }

      // The last message text is a plain property, refreshed by bit 0x4000 from
      // onViewModelChanged.
      viewModellastMessageText = (dirtyFlags & 0x44004L) != 0L && viewModel != null ? viewModel.getLastMessageText() : null;

      // Under slot 4, bit 0x10 re-reads the typing indicator text alone.
      if ((dirtyFlags & 0x40014L) != 0L) {
        ObservableField viewModelTypingIndicatorText;
        if (viewModel != null) {
          viewModelTypingIndicatorText = viewModel.getTypingIndicatorText();
        } else {
          viewModelTypingIndicatorText = null;
        }
        updateRegistration(4, viewModelTypingIndicatorText);
        if (viewModelTypingIndicatorText != null) {
          viewModeltypingIndicatorText = (String) viewModelTypingIndicatorText.get();
        } else {
          viewModeltypingIndicatorText = null;
        }
      } else {
        viewModeltypingIndicatorText = null;
      }

      // The tag and its handler are read together and registered under slots 5 and 6, matching
      // bits 0x20 and 0x40 in the mask.
      if ((dirtyFlags & 0x40064L) != 0L) {
        ObservableField<String> viewModelGlIxtelinTag;
        ObservableField<TaggedViewEventHandler> viewModelTaggedViewEventHandler;
        if (viewModel != null) {
          viewModelGlIxtelinTag = viewModel.getGlIxtelinTag();
          viewModelTaggedViewEventHandler = viewModel.getTaggedViewEventHandler();
        } else {
          viewModelGlIxtelinTag = null;
          viewModelTaggedViewEventHandler = null;
        }
        updateRegistration(5, viewModelGlIxtelinTag);
        updateRegistration(6, viewModelTaggedViewEventHandler);
        if (viewModelGlIxtelinTag != null) {
          viewModelglIxtelinTag = viewModelGlIxtelinTag.get();
        } else {
          viewModelglIxtelinTag = null;
        }
        if (viewModelTaggedViewEventHandler != null) {
          viewModelTaggedViewEventHandler1 = viewModelTaggedViewEventHandler.get();
        } else {
          viewModelTaggedViewEventHandler1 = null;
        }
      } else {
        viewModelglIxtelinTag = null;
        viewModelTaggedViewEventHandler1 = null;
      }

      // These five values have no property bit of their own, so they refresh only when the whole
      // view model changes or everything is invalidated.
      if ((dirtyFlags & 0x40004L) != 0L && viewModel != null) {
        viewModelDefaultProfilePic = viewModel.getDefaultProfilePic();
        viewModelViewAttachedCallbackFun = viewModel.getViewAttachedCallbackFun();
        viewModelCanShowGLBand = viewModel.getCanShowGLBand();
        viewModelcoverPic = viewModel.getCoverPic();
        viewModelCanShowH2HBand = viewModel.getCanShowH2HBand();
      } else {
        viewModelDefaultProfilePic = 0;
        viewModelViewAttachedCallbackFun = null;
        viewModelCanShowGLBand = false;
        viewModelcoverPic = null;
        viewModelCanShowH2HBand = false;
      }

      // Each of these single properties rebinds on its own bit from onViewModelChanged as well as
      // on 0x4 and 0x40000; muted uses 0x10000, group name 0x1000 and sender name 0x2000.
      viewModelIsMuted = (dirtyFlags & 0x50004L) != 0L && viewModel != null ? viewModel.isMuted() : false;
      viewModelGroupName = (dirtyFlags & 0x41004L) != 0L && viewModel != null ? viewModel.getGroupName() : null;
      viewModelSenderName = (dirtyFlags & 0x42004L) != 0L && viewModel != null ? viewModel.getLastMessageSenderName() : null;

      if ((dirtyFlags & 0x40084L) != 0L) {
        if (viewModel != null) {
          viewModelUserGlBandVm = viewModel.getUserGlBandVm();
        } else {
          viewModelUserGlBandVm = null;
        }
        // The band view model is itself observed under slot 7, so a change to it sets 0x80 and
        // re-passes it to the first nested binding.
        updateRegistration(7, viewModelUserGlBandVm);
      } else {
        viewModelUserGlBandVm = null;
      }

      // Slot 8 observes the H2H band view model, so bit 0x100 re-passes it to the second nested
      // binding.
      if ((dirtyFlags & 0x40104L) != 0L) {
        if (viewModel != null) {
          viewModelUserH2hBandVM = viewModel.getUserH2HBandVM();
        } else {
          viewModelUserH2hBandVM = null;
        }
        updateRegistration(8, viewModelUserH2hBandVM);
      } else {
        viewModelUserH2hBandVM = null;
      }

      // Under slot 9, bit 0x200 re-reads the unread count text.
      if ((dirtyFlags & 0x40204L) != 0L) {
        ObservableField viewModelUnreadCountText;
        if (viewModel != null) {
          viewModelUnreadCountText = viewModel.getUnreadCountText();
        } else {
          viewModelUnreadCountText = null;
        }
        updateRegistration(9, viewModelUnreadCountText);
        if (viewModelUnreadCountText != null) {
          viewModelUnreadCountText1 = (String) viewModelUnreadCountText.get();
        } else {
          viewModelUnreadCountText1 = null;
        }
      } else {
        viewModelUnreadCountText1 = null;
      }

      // The shimmer field is registered under slot 10, so bit 0x400 refreshes both the raw Boolean
      // and its unboxed copy.
      if ((dirtyFlags & 0x40404L) != 0L) {
        ObservableField viewModelBandShimmerLoading;
        if (viewModel != null) {
          viewModelBandShimmerLoading = viewModel.isBandShimmerLoading();
        } else {
          viewModelBandShimmerLoading = null;
        }
        updateRegistration(10, viewModelBandShimmerLoading);
        if (viewModelBandShimmerLoading != null) {
          viewModelBandShimmerLoading1 = (Boolean) viewModelBandShimmerLoading.get();
        } else {
          viewModelBandShimmerLoading1 = null;
        }
        safeUnboxViewModelBandShimmerLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBandShimmerLoading1);
      } else {
        viewModelBandShimmerLoading1 = null;
        safeUnboxViewModelBandShimmerLoading = false;
      }

      // Last message time rides on bit 0x20000 and the drawable on 0x8000, both set by
      // onViewModelChanged.
      viewModellastMessageTime = (dirtyFlags & 0x60004L) != 0L && viewModel != null ? viewModel.getLastMessageTime() : null;
      viewModelmessageDrawable = (dirtyFlags & 0x48004L) != 0L && viewModel != null ? viewModel.getMessageDrawable() : null;
    } else {
      viewModelAnimStartOffsetGet = 0L;
      viewModelcoverPic = null;
      viewModelglIxtelinTag = null;
      viewModelUserGlBandVm = null;
      viewModelCardElevation = 0.0F;
      viewModelShouldNotShowAnimation = false;
      viewModelFadeInAnimation = 0;
      viewModelTaggedViewEventHandler1 = null;
      viewModelUserH2hBandVM = null;
      viewModelViewAttachedCallbackFun = null;
      viewModelAnimListener = null;
      viewModelDefaultProfilePic = 0;
      viewModelUnreadCountToBeShown = null;
      viewModelLastMessageTimeColor = 0;
      viewModelBandShimmerLoading1 = null;
      viewModelUnreadCountText1 = null;
      safeUnboxViewModelShouldShowTypingStatus = false;
      viewModelCanShowGLBand = false;
      viewModeltypingIndicatorText = null;
      viewModelCanShowH2HBand = false;
      viewModelIsMuted = false;
      viewModelmessageDrawable = null;
      viewModelShouldShowTypingStatus1 = null;
      viewModellastMessageText = null;
      safeUnboxViewModelBandShimmerLoading = false;
      viewModellastMessageTime = null;
      viewModelGroupName = null;
      viewModelSenderName = null;
    }
    // batch finished
    if ((dirtyFlags & 0x40004L) != 0L) {
        // Views 14 and 15 take the same visibility as the nested band roots 16 and 17, so each
        // pair shows or hides together.
        ViewBindingAdapters.setAvatar(this.mAvatarView, viewModelcoverPic, viewModelDefaultProfilePic);
        ViewBindingAdapters.setAttachedListener((View) this.mboundView0, viewModelViewAttachedCallbackFun, (Boolean) null);
        ViewBindingAdapters.setVisible(this.mboundView14, Boolean.valueOf(viewModelCanShowGLBand));
        ViewBindingAdapters.setVisible(this.mboundView15, Boolean.valueOf(viewModelCanShowH2HBand));
        ViewBindingAdapters.setVisible(this.mboundView16.getRoot(), Boolean.valueOf(viewModelCanShowGLBand));
        ViewBindingAdapters.setVisible(this.mboundView17.getRoot(), Boolean.valueOf(viewModelCanShowH2HBand));
    }
    if ((dirtyFlags & 0x50004L) != 0L) {
        ViewBindingAdapters.setVisible(this.mMutedIcon, Boolean.valueOf(viewModelIsMuted));
    }
    if ((dirtyFlags & 0x40044L) != 0L) {
        // The root view gets only the handler, while view 1 below also gets the tag value; a
        // tag-only change (bit 0x20) misses this mask and retags view 1 alone.
        ViewBindingAdapters.setIxtelinTag(this.mboundView0, null, viewModelTaggedViewEventHandler1);
    }
    if ((dirtyFlags & 0x40064L) != 0L) {
        ViewBindingAdapters.setIxtelinTag(this.mboundView1, viewModelglIxtelinTag, viewModelTaggedViewEventHandler1);
    }
    if ((dirtyFlags & 0x40006L) != 0L) {
        // Visibility takes the raw Boolean, which is null when the view model or its field is
        // missing.
        ViewBindingAdapters.setVisible(this.mboundView2, viewModelUnreadCountToBeShown);
        this.mboundView3.setCardElevation(viewModelCardElevation);
        this.priceText.setTextColor(viewModelLastMessageTimeColor);
        ViewBindingAdapters.setVisible(this.text, viewModelUnreadCountToBeShown);
    }
    if ((dirtyFlags & 0x4080cL) != 0L) {
        // The unread indicator and the count text animate with identical parameters, so they fade
        // in together.
        ViewBindingAdapters.applyFadeInAnimation(this.mboundView2, viewModelFadeInAnimation, viewModelShouldNotShowAnimation, viewModelAnimListener, Long.valueOf(viewModelAnimStartOffsetGet));
        ViewBindingAdapters.applyFadeInAnimation(this.text, viewModelFadeInAnimation, viewModelShouldNotShowAnimation, viewModelAnimListener, Long.valueOf(viewModelAnimStartOffsetGet));
    }
    if ((dirtyFlags & 0x40000L) != 0L) {
        // Attached only on full invalidation, not when a new view model is set; the click handler
        // reads mViewModel at click time, so it stays current.
        this.mboundView3.setOnClickListener(mCallback45);
    }
    if ((dirtyFlags & 0x40084L) != 0L) {
        // Variables are handed to the nested bindings before executeBindingsOn below runs them, so
        // a new band view model is drawn in this same pass.
        this.mboundView16.setUserGlBandVm(viewModelUserGlBandVm);
    }
    if ((dirtyFlags & 0x40104L) != 0L) {
        this.mboundView17.setViewModel(viewModelUserH2hBandVM);
    }
    if ((dirtyFlags & 0x44004L) != 0L) {
        TextViewBindingAdapter.setText(this.mMessageView, viewModellastMessageText);
    }
    if ((dirtyFlags & 0x40005L) != 0L) {
        ViewBindingAdapters.setVisible(this.mMessageView, Boolean.valueOf(safeUnboxViewModelShouldShowTypingStatus));
        ViewBindingAdapters.setVisible(this.mSenderName, Boolean.valueOf(safeUnboxViewModelShouldShowTypingStatus));
        // statusText gets the un-negated typing flag, so when typing status is true it shows while
        // the message and sender views hide.
        ViewBindingAdapters.setVisible(this.statusText, viewModelShouldShowTypingStatus1);
    }
    if ((dirtyFlags & 0x48004L) != 0L) {
        ViewBindingAdapters.setDrawableStart(this.mMessageView, viewModelmessageDrawable);
    }
    if ((dirtyFlags & 0x41004L) != 0L) {
        TextViewBindingAdapter.setText(this.mPeerNickname, viewModelGroupName);
    }
    if ((dirtyFlags & 0x42004L) != 0L) {
        TextViewBindingAdapter.setText(this.mSenderName, viewModelSenderName);
    }
    if ((dirtyFlags & 0x60004L) != 0L) {
        TextViewBindingAdapter.setText(this.priceText, viewModellastMessageTime);
    }
    if ((dirtyFlags & 0x40014L) != 0L) {
        TextViewBindingAdapter.setText(this.statusText, viewModeltypingIndicatorText);
    }
    if ((dirtyFlags & 0x40204L) != 0L) {
        TextViewBindingAdapter.setText(this.text, viewModelUnreadCountText1);
    }
    if ((dirtyFlags & 0x40404L) != 0L) {
        ViewBindingAdapters.setVisible(this.title, viewModelBandShimmerLoading1);
        // The shimmer effect follows the unboxed flag, with null treated as false.
        ViewBindingAdapters.setShimmerLoading(this.title, safeUnboxViewModelBandShimmerLoading);
    }
    executeBindingsOn(mboundView16);
    executeBindingsOn(mboundView17);
  }

  @Override
  public final void onCallbackClick(int sourceId, View callbackView) {
    // The view model is read when the click happens, and a missing view model or handler drops the
    // click; the source id is not consulted.
    ChatListItemVM viewModel = mViewModel;
    if (viewModel != null) {
      ChatListItemVM.ChatListItemListener handler = viewModel.getHandler();
      if (handler != null) {
        handler.onChatListItemClick(viewModel);
      }
    }
  }
}
