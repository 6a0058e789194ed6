/*
 * Data binding for an admin chat message: a root layout, a bubble, CTA, icon, title and subtitle
 * views, and an included reactions layout. setMessage and onFieldChange only set bits in
 * dirtyFlags, which is guarded by synchronized(this). executeBindings takes and clears those bits,
 * rereads only the values whose bits are set, moves observers to the new objects, writes the
 * values to the views, and then runs the included binding. Bits: 0x1 reactions, 0x2 admin
 * template, 0x4 message, 0x8 highlight, 0x10 full rebind.
 */
package o;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.viewmodels.AdminMessageTemplateVM;
import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.garmeza.design.textview.D11TextView;

public class AdminMessageBindingImpl extends AdminMessageBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  // views
  private final LinearLayout rootLayout;
  private final ChatReactionsBinding reactionsBinding;
  private final LinearLayout bubbleLayout;

  // dirty flags
  private long dirtyFlags = -1L;

  static {
    // Seven bound views. Slot 0, the root, includes layout_chat_message_reactions, whose binding
    // lands at index 6 of the bindings array.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, new String[]{"layout_chat_message_reactions"},
        new int[]{6}, new int[]{2131558805});
    sViewsWithIds = null;
  }

  public AdminMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the view tree and fills an array of 7 entries, indexed as in sIncludes.
    // The private constructor reads views from it by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private AdminMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 is the number of observable local fields, ids 0 to 3, which match the cases in
    // onFieldChange.
    super(bindingComponent, root, 4
        , (D11TextView) bindings[5]
        , (ImageView) bindings[1]
        , (D11TextView) bindings[4]
        , (D11TextView) bindings[3]
    );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clearing the tags removes the markers mapBindings used to find these views.
    this.rootLayout.setTag(null);
    this.reactionsBinding = (ChatReactionsBinding) bindings[6];
    // Registers the included binding as a child, so it follows this binding's lifecycle.
    setContainedBinding(this.reactionsBinding);
    this.bubbleLayout = (LinearLayout) bindings[2];
    this.bubbleLayout.setTag(null);
    this.ctaButton.setTag(null);
    this.iconView.setTag(null);
    this.subtitleView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first executeBindings fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs. 0x10 is inside every group mask (0x14, 0x15, 0x16, 0x1c), so it
      // alone makes each block of executeBindings run.
      dirtyFlags = 0x10L;
    }
    reactionsBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Bindings are pending if this binding has dirty bits or the included reactions binding has
      // its own.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (reactionsBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Variable id 1 is the message view model.
    if (1 == variableId) {
      // Any other id returns false, so the caller knows the variable doesn't belong to this
      // layout.
      setMessage((ChatMessageVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setMessage(ChatMessageVM Message) {
    // Observes the view model as local field 2, so later changes to it reach onChangeMessage
    // through onFieldChange.
    updateRegistration(2, Message);
    this.messageVM = Message;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    reactionsBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Routes each observed local field id to its handler. Unknown ids return false and leave the
    // flags as they are.
    switch (localFieldId) {
      case 0 :
        return onChangeReactions(fieldId);
      case 1 :
        return onChangeAdminTemplate(fieldId);
      case 2 :
        return onChangeMessage(fieldId);
      case 3 :
        return onChangeMessageHighlight(fieldId);
    }
    return false;
  }
  private boolean onChangeReactions(int fieldId) {
    // Only fieldId 0, a change to the whole object, sets the bit. Any other property id returns
    // false and schedules no rebind.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAdminTemplate(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMessage(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMessageHighlight(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    String AdminTemplateTitle = null;
    String AdminTemplateSubtitle = null;
    ObservableBoolean MessageHighlight = null;
    float AdminTemplateSubtitleTopMargin = 0;
    CharSequence AdminTemplateCta = null;
    IMessageViewTouchListener MessageViewLongPressListener = null;
    synchronized(this) {
      // Takes and clears the flags in one locked step, so a change that arrives during binding
      // sets fresh bits for the next pass and is not lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ChatMessageVM messageVM = this.messageVM;
    float AdminTemplateTitleTopMargin = 0;
    Drawable AdminTemplateBackground = null;
    kotlin.jvm.functions.Function0<kotlin.Unit> AdminTemplateOnCtaClicked = null;
    int MessageHightlightDrawble = 0;
    String AdminTemplateIconUrl = null;
    boolean AdminTemplateShouldShowTitle = false;
    boolean AdminTemplateShouldShowCta = false;
    ChatReactionsVM Reactions = null;
    Drawable AdminTemplateInfoIconBackground = null;
    boolean MessageMessageHighlightGet = false;
    AdminMessageTemplateVM AdminTemplate = null;
    boolean AdminTemplateShouldShowSubtitle = false;
    boolean AdminTemplateShouldShowIcon = false;

    // 0x1f covers all five bits. For example, if only the highlight boolean flipped (0x8), only
    // the 0x1c block below runs, and only setHighlight is reapplied.
    if ((dirtyFlags & 0x1fL) != 0) {


      // 0x15 is reactions, message and full rebind, so the reactions object is reread whenever it,
      // or the message holding it, is replaced.
      if ((dirtyFlags & 0x15L) != 0) {

        if (messageVM != null) {
          // read MessageVM.Reactions
          Reactions = messageVM.getReactions();
        }
        // Registers even when Reactions is null, which drops the observer on the previous object.
        updateRegistration(0, Reactions);
      }
      // 0x16 is template, message and full rebind.
      if ((dirtyFlags & 0x16L) != 0) {

        if (messageVM != null) {
          // read MessageVM.adminMessageTemplate
          AdminTemplate = messageVM.getAdminMessageTemplate();
        }
        updateRegistration(1, AdminTemplate);


        // With a null template, every template value keeps its default: null texts and icon URL,
        // false visibility flags, 0 margins and no click action.
        if (AdminTemplate != null) {
          // read MessageVM.adminMessageTemplate.subtitle
          AdminTemplateSubtitle = AdminTemplate.getSubtitle();
          // read MessageVM.adminMessageTemplate.shouldShowCta
          AdminTemplateShouldShowCta = AdminTemplate.getShouldShowCta();
          // read MessageVM.adminMessageTemplate.subtitleTopMargin
          AdminTemplateSubtitleTopMargin = AdminTemplate.getSubtitleTopMargin();
          // read MessageVM.adminMessageTemplate.iconUrl
          AdminTemplateIconUrl = AdminTemplate.getIconUrl();
          // read MessageVM.adminMessageTemplate.title
          AdminTemplateTitle = AdminTemplate.getTitle();
          // read MessageVM.adminMessageTemplate.shouldShowIcon
          AdminTemplateShouldShowIcon = AdminTemplate.getShouldShowIcon();
          // read MessageVM.adminMessageTemplate.shouldShowTitle
          AdminTemplateShouldShowTitle = AdminTemplate.getShouldShowTitle();
          // read MessageVM.adminMessageTemplate.shouldShowSubtitle
          AdminTemplateShouldShowSubtitle = AdminTemplate.getShouldShowSubtitle();
          // read MessageVM.adminMessageTemplate.background
          AdminTemplateBackground = AdminTemplate.getBackground();
          // read MessageVM.adminMessageTemplate.titleTopMargin
          AdminTemplateTitleTopMargin = AdminTemplate.getTitleTopMargin();
          // read MessageVM.adminMessageTemplate.infoIconBackground
          AdminTemplateInfoIconBackground = AdminTemplate.getInfoIconBackground();
          // read MessageVM.adminMessageTemplate.onCtaClicked
          AdminTemplateOnCtaClicked = AdminTemplate.getOnCtaClicked();
          // read MessageVM.adminMessageTemplate.cta
          AdminTemplateCta = AdminTemplate.getCta();
        }
      }
      // 0x14 is message and full rebind. The listener is not observed, so it changes only when the
      // message is replaced.
      if ((dirtyFlags & 0x14L) != 0) {

        if (messageVM != null) {
          // read MessageVM.viewLongPressListener
          MessageViewLongPressListener = messageVM.getViewLongPressListener();
        }
      }
      // 0x1c is highlight, message and full rebind.
      if ((dirtyFlags & 0x1cL) != 0) {

        if (messageVM != null) {
          // read MessageVM.messageHighlight
          MessageHighlight = messageVM.isMessageHighlight();
          // read MessageVM.hightlightDrawble
          MessageHightlightDrawble = messageVM.getHightlightDrawble();
        }
        // Moves observation to the current highlight boolean, so flipping it later sets 0x8
        // through onChangeMessageHighlight.
        updateRegistration(3, MessageHighlight);


        // A null highlight object binds as not highlighted (false).
        if (MessageHighlight != null) {
          // read MessageVM.messageHighlight.get()
          MessageMessageHighlightGet = MessageHighlight.get();
        }
      }
    }
    if ((dirtyFlags & 0x14L) != 0) {

      ChatBindingAdapters.setLongPressListener(this.rootLayout, MessageViewLongPressListener);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

      // The two resource colours and the highlight drawable are passed together with the current
      // highlight state.
      ChatBindingAdapters.setHighlight(this.rootLayout, getColorFromResource(this.rootLayout, 2131099702), getColorFromResource(this.rootLayout, 2131100838), 0l, false, null, MessageMessageHighlightGet, MessageHightlightDrawble);
    }
    if ((dirtyFlags & 0x15L) != 0) {

      // The view model is handed to the included binding here, and its views are filled by
      // executeBindingsOn below.
      this.reactionsBinding.setViewModel(Reactions);
    }
    if ((dirtyFlags & 0x16L) != 0) {

      // Every template-driven view is rewritten together whenever any bit in 0x16 is set.
      ViewBindingAdapter.setBackground(this.bubbleLayout, AdminTemplateBackground);
      ChatBindingAdapters.setOnClickListener(this.ctaButton, AdminTemplateOnCtaClicked);
      TextViewBindingAdapter.setText(this.ctaButton, AdminTemplateCta);
      ChatBindingAdapters.setVisible(this.ctaButton, AdminTemplateShouldShowCta);
      ViewBindingAdapter.setBackground(this.iconView, AdminTemplateInfoIconBackground);
      ChatBindingAdapters.setVisible(this.iconView, AdminTemplateShouldShowIcon);
      ImageLoader.setImageWithTracking(this.iconView, AdminTemplateIconUrl, null, null, false, null, null, null);
      ViewBindingAdapter.setPaddingTop(this.subtitleView, AdminTemplateSubtitleTopMargin);
      TextViewBindingAdapter.setText(this.subtitleView, AdminTemplateSubtitle);
      ChatBindingAdapters.setVisible(this.subtitleView, AdminTemplateShouldShowSubtitle);
      ViewBindingAdapter.setPaddingTop(this.titleView, AdminTemplateTitleTopMargin);
      TextViewBindingAdapter.setText(this.titleView, AdminTemplateTitle);
      ChatBindingAdapters.setVisible(this.titleView, AdminTemplateShouldShowTitle);
    }
    // Runs after the reactions view model is set, so the included binding works with the current
    // value.
    executeBindingsOn(reactionsBinding);
  }
}
