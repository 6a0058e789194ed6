/*
 * Binds one chat message row to a ChatMessageVM through the AndroidX data binding runtime. The
 * view model arrives through setVariable or setMessageVM, observable changes come in through
 * onFieldChange and set bits in mDirtyFlags, and executeBindings later reads those bits to refresh
 * only the affected views. The row hosts two included bindings, a reply preview and a reactions
 * strip, which get their view models and lifecycle owner from this class and are executed after
 * it. A click on the profile image goes through a ClickListener back into
 * _internalCallbackOnClick, which asks the message handler to open the sender's profile.
 */
package app;

import o.ChatBindingAdapters;
import o.ImageLoader;
import common.ReplyMessageBinding;
import o.ChatReactionsBinding;
import android.animation.Animator;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Extends ChatMessageBindingBase, which holds the view fields and messageVM used here, and
 * implements the click callback so the shared OnClickListener can call back into this instance.
 */
public class ChatMessageBindingImpl extends ChatMessageBindingBase implements ClickListener.ClickCallback {

  /**
   * Describes the 11 binding slots: container slot 3 includes the reactions layout as slot 9, and
   * container slot 5 includes the reply preview layout as slot 8.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  /**
   * Maps the layout_message view id to slot 10 so mapBindings can place that view, found by id, in
   * the slot array.
   */
  @Nullable
  private static final SparseIntArray viewIds;

  static {
    includedLayouts = new ViewDataBinding.IncludedLayouts(11);
    includedLayouts.setIncludes(3, new String[] {"layout_chat_message_reactions"}, new int[] {9}, new int[] {2131558805});
    includedLayouts.setIncludes(5, new String[] {"layout_reply_parent_message_other_message_view"}, new int[] {8}, new int[] {2131558838});
    viewIds = new SparseIntArray();
    viewIds.put(in.picksgame.R.id.layout_message, 10);
  }

  // views
  private final LinearLayout messageLayout;
  /**
   * Frame around the reactions strip; its bottom padding switches between two dimensions depending
   * on whether the reaction count is positive.
   */
  private final FrameLayout reactionsFrame;
  /**
   * Included reactions binding from slot 9; it receives messageVM.reactions and is executed at the
   * end of every executeBindings pass.
   */
  private final ChatReactionsBinding reactionsBinding;
  /**
   * A single listener with source id 1, attached to the profile image only during a full rebind.
   */
  private final View.OnClickListener onClickListener;

  /**
   * mapBindings walks the root view and fills an 11-element array indexed by slot, which the
   * private constructor then casts into the typed fields.
   */
  public ChatMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIds));
  }
  private ChatMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 5 is the number of observable slots this binding can register, matching localFieldId 0
    // to 4 in onFieldChange; slots 8, 2, 3, 7, 6 and 4 become the reply binding, profile image,
    // content layout, message text, timestamp and sender name.
    super(bindingComponent, root, 5
      , (ReplyMessageBinding) bindings[8]
      , (CircularImageView) bindings[2]
      , (LinearLayout) bindings[3]
      , (LinkableCustomTextView) bindings[7]
      , (CustomTextView) bindings[6]
      , (CustomTextView) bindings[4]
      );
    // Registers this binding as the container of the included reply binding; the reactions binding
    // is registered the same way below.
    setContainedBinding(this.replyMessageBinding);
    // Each setTag(null) clears the tag the view carried for mapping once the view has been
    // captured.
    this.profileImage.setTag(null);
    this.contentLayout.setTag(null);
    this.messageLayout = (LinearLayout) bindings[0];
    this.messageLayout.setTag(null);
    this.reactionsFrame = (FrameLayout) bindings[1];
    this.reactionsFrame.setTag(null);
    this.reactionsBinding = (ChatReactionsBinding) bindings[9];
    setContainedBinding(this.reactionsBinding);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[5]).setTag(null);
    this.messageText.setTag(null);
    this.timestampText.setTag(null);
    this.senderNameText.setTag(null);
    // Stores this binding on the root view so it can be looked up again from that view.
    setRootTag(root);
    // listeners
    onClickListener = new ClickListener(this, 1);
    // Forces a first full bind; without it the views would keep their layout defaults until a
    // variable is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x100L;
    }
    replyMessageBinding.invalidateAll();
    reactionsBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (replyMessageBinding.hasPendingBindings()) {
      return true;
    }
    if (reactionsBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (6 == variableId) {
      setMessageVM((ChatMessageVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Registers the model as observable slot 0, replacing any earlier one, so its changes reach
   * onChangeMessage; bit 0x1 is in every mask, so the next pass rebuilds all values. With null the
   * next pass leaves texts null, the image invisible and the reaction count at 0.
   */
  public void setMessageVM(@Nullable ChatMessageVM MessageVM) {
    updateRegistration(0, MessageVM);
    super.messageVM = MessageVM;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    replyMessageBinding.setLifecycleOwner(lifecycleOwner);
    reactionsBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeMessage(fieldId);
      case 1 :
        return onChangeReplyBinding(fieldId);
      case 2 :
        return onChangeMessageHighlight(fieldId);
      case 3 :
        return onChangeReactionCount(fieldId);
      case 4 :
        return onChangeReactions(fieldId);
    }
    return false;
  }
  /**
   * Field id 0 means the whole object changed and sets 0x1; ids 48, 73 and 77 set only 0x20, 0x40
   * or 0x80, which reach the highlight (0x125), profile picture (0x141) and team name (0x181)
   * masks. Example: id 73 sets 0x40, which only mask 0x141 contains, so only the profile image
   * visibility is recomputed and reapplied.
   */
  private boolean onChangeMessage(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 48) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 73) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 77) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  /**
   * As in the helpers below, only a whole-object change (field id 0) sets a bit; any other field
   * id returns false and requests no rebind.
   */
  private boolean onChangeReplyBinding(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMessageHighlight(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeReactionCount(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeReactions(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Snapshot and clear under the lock, so a change arriving while the views are updated sets
    // fresh bits for a later pass instead of being cleared unseen.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads the view model field once so the whole pass works on one instance.
    com.app.dream11.chat.viewmodels.ChatMessageVM messageVM = this.messageVM;
    java.lang.String messageVMIMessageMessage = null;
    boolean messageVMShowProfilePic = false;
    java.lang.Integer messageVMReactionsCountGet = null;
    float reactionsFrameAndroidDimenResReactionReactionsFrameHeightExpanded = 0f;
    java.lang.String messageVMIMessageReadableTimestamp = null;
    com.app.dream11.chat.interfaces.IChatUser messageVMIMessageSender = null;
    java.lang.String messageVMIMessageSenderSenderProfilePicUrl = null;
    androidx.databinding.ObservableField<java.lang.Integer> messageVMReactionsCount = null;
    com.app.dream11.chat.viewmodels.ReplyToMessageVM messageVMParentMessageVM = null;
    int messageVMReactionsCountGetInt0 = 0;
    boolean messageVMShowUserTeamName = false;
    androidx.databinding.ObservableBoolean messageVMIsMessageHighlight = null;
    boolean messageVMIsMessageHighlightGet = false;
    com.app.dream11.chat.interfaces.IMessage messageVMIMessage = null;
    int messageVMHightlightDrawble = 0;
    Animator.AnimatorListener messageVMAnimatorListener = null;
    boolean messageVMIsMessageHighLightNeeded = false;
    long messageVMMessageHighlightDuration = 0;
    java.lang.String messageVMIMessageSenderSenderName = null;
    com.app.dream11.chat.reaction.ChatReactionsVM messageVMReactions = null;
    int messageVMTagID = 0;
    com.app.dream11.chat.viewmodels.IMessageViewTouchListener messageVMViewLongPressListener = null;
    int messageVMShowProfilePicViewVISIBLEViewINVISIBLE = 0;
    LinkableCustomTextView.OnLinkClickListener messageVMOnLinkClickListener = null;

    // 0x1fd holds every change bit except 0x2; each inner block reads only the values its own mask
    // needs.
    if ((dirtyFlags & 0x1fdL) != 0) {


      if ((dirtyFlags & 0x181L) != 0) {

        if (messageVM != null) {
          // read messageVM.showUserTeamName
          messageVMShowUserTeamName = messageVM.getShowUserTeamName();
        }
      }
      if ((dirtyFlags & 0x141L) != 0) {

        if (messageVM != null) {
          // read messageVM.showProfilePic
          messageVMShowProfilePic = messageVM.getShowProfilePic();
        }
        if ((dirtyFlags & 0x141L) != 0) {
          if(messageVMShowProfilePic) {
                  dirtyFlags |= 0x1000L;
          }
          else {
                  dirtyFlags |= 0x800L;
          }
        }
        // INVISIBLE rather than GONE keeps the space the image takes in the layout when the
        // picture is hidden.
        if(messageVMShowProfilePic) {
                messageVMShowProfilePicViewVISIBLEViewINVISIBLE = View.VISIBLE;
        }
        else {
                messageVMShowProfilePicViewVISIBLEViewINVISIBLE = View.INVISIBLE;
        }
      }
      // Message text, timestamp, sender name, tag, listeners and parent message are read only on
      // 0x1 or 0x100, that is a new view model, a whole-object change or a full rebind; the
      // narrower field ids 48, 73 and 77 never refresh them.
      if ((dirtyFlags & 0x101L) != 0) {

        if (messageVM != null) {
          // read messageVM.tagID
          messageVMTagID = messageVM.getTagID();
          // read messageVM.viewLongPressListener
          messageVMViewLongPressListener = messageVM.getViewLongPressListener();
          // read messageVM.parentMessageVM
          messageVMParentMessageVM = messageVM.getParentMessageVM();
          // read messageVM.onLinkClickListener
          messageVMOnLinkClickListener = messageVM.getOnLinkClickListener();
        }


        if (messageVM != null) {
          // read com.app.dream11.chat.interfaces.IMessage
          messageVMIMessage = messageVM.getIMessage();
        }


        // A null IMessage leaves text, timestamp, name and sender null, and a null sender leaves
        // the picture URL null.
        if (messageVMIMessage != null) {
          // read com.app.dream11.chat.interfaces.IMessage.message
          messageVMIMessageMessage = messageVMIMessage.getMessage();
          // read com.app.dream11.chat.interfaces.IMessage.readableTimestamp
          messageVMIMessageReadableTimestamp = messageVMIMessage.getReadableTimestamp();
          // read com.app.dream11.chat.interfaces.IMessage.senderName
          messageVMIMessageSenderSenderName = messageVMIMessage.getSenderName();
          // read com.app.dream11.chat.interfaces.IMessage.sender
          messageVMIMessageSender = messageVMIMessage.getSender();
        }


        if (messageVMIMessageSender != null) {
          // read com.app.dream11.chat.interfaces.IMessage.sender.profilePicUrl
          messageVMIMessageSenderSenderProfilePicUrl = messageVMIMessageSender.getProfilePicUrl();
        }
      }
        if ((dirtyFlags & 0x119L) != 0) {

          if (messageVM != null) {
            // read messageVM.reactions
            messageVMReactions = messageVM.getReactions();
          }
          // Re-registering slots 4 and 3 on every such pass moves the listeners to the current
          // reactions object and its count field when the model swaps them; a null value
          // unregisters the slot.
          updateRegistration(4, messageVMReactions);

          if(messageVMReactions!=null) {
            // read messageVM.reactions.count
            messageVMReactionsCount = messageVMReactions.getCount();
          }
          updateRegistration(3, messageVMReactionsCount);

          if(messageVMReactionsCount!=null) {
            // read messageVM.reactions.count.get()
            messageVMReactionsCountGet = messageVMReactionsCount.get();
          }

        // read safeUnbox(messageVM.reactions.count.get())
        messageVMReactionsCountGetInt0 = androidx.databinding.ViewDataBinding.safeUnbox(messageVMReactionsCountGet);


        // read safeUnbox(messageVM.reactions.count.get()) > 0
        boolean messageVMReactionsCountGetInt0Int0 = (messageVMReactionsCountGetInt0) > (0);
        if ((dirtyFlags & 0x119L) != 0) {
          if(messageVMReactionsCountGetInt0Int0) {
                  dirtyFlags |= 0x400L;
          }
          else {
                  dirtyFlags |= 0x200L;
          }
        }
        // safeUnbox turns a null count into 0, so a missing reactions object or count takes the
        // else branch. Example: a count of 3 picks resource 2131165390 as the bottom padding,
        // while a null count or 0 picks 2131165382.
        if(messageVMReactionsCountGetInt0Int0) {
          reactionsFrameAndroidDimenResReactionReactionsFrameHeightExpanded = reactionsFrame.getResources().getDimension(2131165390);
        }
        else {
          reactionsFrameAndroidDimenResReactionReactionsFrameHeightExpanded = reactionsFrame.getResources().getDimension(2131165382);
        }
        }
        if ((dirtyFlags & 0x125L) != 0) {

          if (messageVM != null) {
            // read messageVM.isMessageHighlight
            messageVMIsMessageHighlight = messageVM.isMessageHighlight();
            // read messageVM.hightlightDrawble
            messageVMHightlightDrawble = messageVM.getHightlightDrawble();
            // read messageVM.animatorListener
            messageVMAnimatorListener = messageVM.getAnimatorListener();
            // read messageVM.isMessageHighLightNeeded
            messageVMIsMessageHighLightNeeded = messageVM.isMessageHighLightNeeded();
            // read messageVM.messageHighlightDuration
            messageVMMessageHighlightDuration = messageVM.getMessageHighlightDuration();
          }
          // Slot 2 watches the highlight boolean, so toggling it sets 0x4 and reruns only the
          // highlight step through mask 0x125.
          updateRegistration(2, messageVMIsMessageHighlight);

          if (messageVMIsMessageHighlight != null) {
            // read messageVM.isMessageHighlight.get()
            messageVMIsMessageHighlightGet = messageVMIsMessageHighlight.get();
          }
        }
    }
    if ((dirtyFlags & 0x101L) != 0) {

      this.replyMessageBinding.setVm(messageVMParentMessageVM);
      // The same default profile drawable is loaded and passed in two argument positions of the
      // image loader.
      ImageLoader.setImageWithTracking(this.profileImage, messageVMIMessageSenderSenderProfilePicUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(profileImage.getContext(), in.picksgame.R.drawable.ic_one_to_one_default_profile), androidx.appcompat.content.res.AppCompatResources.getDrawable(profileImage.getContext(), in.picksgame.R.drawable.ic_one_to_one_default_profile), false, null, null, null);
      ChatBindingAdapters.setLongPressListener(this.messageLayout, messageVMViewLongPressListener);
      ChatBindingAdapters.setMessageTag(this.messageLayout, messageVM, messageVMTagID);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, messageVMIMessageMessage);
      ChatBindingAdapters.setOnLinkClickListener(this.messageText, messageVMOnLinkClickListener);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timestampText, messageVMIMessageReadableTimestamp);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.senderNameText, messageVMIMessageSenderSenderName);
    }
    // The click listener is attached only when 0x100 is set, which after construction happens only
    // through invalidateAll.
    if ((dirtyFlags & 0x100L) != 0) {

      this.profileImage.setOnClickListener(onClickListener);
    }
    if ((dirtyFlags & 0x141L) != 0) {

        this.profileImage.setVisibility(messageVMShowProfilePicViewVISIBLEViewINVISIBLE);
    }
    if ((dirtyFlags & 0x125L) != 0) {

      // Both colours are read from resources on every pass and handed to the adapter together with
      // the current highlight state, duration, drawable and listener.
      ChatBindingAdapters.animateHighlight(this.messageLayout, getColorFromResource(messageLayout, 2131099702), getColorFromResource(messageLayout, 2131100838), messageVMMessageHighlightDuration, messageVMIsMessageHighLightNeeded, messageVMAnimatorListener, messageVMIsMessageHighlightGet, messageVMHightlightDrawble);
    }
    if ((dirtyFlags & 0x119L) != 0) {

        ViewBindingAdapter.setPaddingBottom(this.reactionsFrame, reactionsFrameAndroidDimenResReactionReactionsFrameHeightExpanded);
    }
    // 0x111 excludes 0x8, so a count change alone updates the padding but does not hand the
    // reactions model to the included binding again.
    if ((dirtyFlags & 0x111L) != 0) {

      this.reactionsBinding.setViewModel(messageVMReactions);
    }
    if ((dirtyFlags & 0x181L) != 0) {

      ChatBindingAdapters.setShowUserTeamName(this.senderNameText, messageVMShowUserTeamName);
    }
    // Included bindings run after this binding has given them their view models, so they bind the
    // values just set.
    executeBindingsOn(replyMessageBinding);
    executeBindingsOn(reactionsBinding);
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // messageVM
    com.app.dream11.chat.viewmodels.ChatMessageVM messageVM = this.messageVM;
    // messageVM != null
    boolean messageVMJavaLangObjectNull = false;
    // messageVM.messageHandler
    com.app.dream11.chat.viewmodels.IMessageHandler messageVMMessageHandler = null;
    // com.app.dream11.chat.interfaces.IMessage != null
    boolean messageVMIMessageJavaLangObjectNull = false;
    // messageVM.messageHandler != null
    boolean messageVMMessageHandlerJavaLangObjectNull = false;
    // com.app.dream11.chat.interfaces.IMessage
    com.app.dream11.chat.interfaces.IMessage messageVMIMessage = null;





    // sourceId is not checked because only one listener exists; the request fires only when the
    // view model, its message handler and its message are all non-null, and otherwise the click
    // does nothing.
    messageVMJavaLangObjectNull = (messageVM) != (null);
    if (messageVMJavaLangObjectNull) {



      messageVMMessageHandler = messageVM.getMessageHandler();

      messageVMMessageHandlerJavaLangObjectNull = (messageVMMessageHandler) != (null);
      if (messageVMMessageHandlerJavaLangObjectNull) {


        messageVMIMessage = messageVM.getIMessage();

        messageVMIMessageJavaLangObjectNull = (messageVMIMessage) != (null);
        if (messageVMIMessageJavaLangObjectNull) {




          // Passes the message's sender id and sender team name to the handler.
          messageVMMessageHandler.onUserProfileRequested(messageVMIMessage.getSenderId(), messageVMIMessage.getSenderTeamName());
        }
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x1L: messageVM
      0x2L: replyMessageBinding
      0x4L: messageVM.isMessageHighlight
      0x8L: messageVM.reactions.count
      0x10L: messageVM.reactions
      0x20L: messageVM.isMessageHighlight
      0x40L: messageVM.showProfilePic
      0x80L: messageVM.showUserTeamName
      0x100L: all bindings
      0x200L / 0x400L: reactions count > 0 is false / true
      0x800L / 0x1000L: messageVM.showProfilePic is false / true
  flag mapping end*/
}
