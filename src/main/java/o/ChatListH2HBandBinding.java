/*
 * Binds a head-to-head score band to a view model whose observable fields hold each side's score,
 * name and winning state, plus switches for band visibility and fade-in animation. setViewModel
 * and the per-field change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, re-reads only the affected fields, and
 * applies text, color, font, padding, drawable, visibility and animation to the views. Each
 * observable is registered in a numbered slot n whose dirty bit is 1 << n, and bit 0x200 forces a
 * full refresh.
 */
package o;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.app.dream11.chat.chatlist.ChatListH2HBandVM;
import com.garmeza.design.textview.D11TextView;

public class ChatListH2HBandBinding extends BaseChatListH2HBandBinding {
  /**
   * There are no included binding layouts, so mapBindings gets null here.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Two extra view ids that mapBindings places at array indices 8 and 9, after the tagged views at
   * indices 0–7.
   */
  private static final SparseIntArray sViewsWithIds;

  private final FrameLayout containerLayout;

  private final ConstraintLayout bandLayout;

  private final FrameLayout emptyBandLayout;

  /**
   * Starts with every bit set, so a binding is pending even before invalidateAll runs. Only bits
   * 0x1–0x200 are stored here; higher bits exist only in executeBindings' local copy.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363075, 8);
    sViewsWithIds.put(2131363965, 9);
  }

  public ChatListH2HBandBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    // mapBindings collects 10 views into the array that the private constructor unpacks by index.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 10, sIncludes, sViewsWithIds));
  }

  private ChatListH2HBandBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // 9 is the number of observable slots, 0–8, used by updateRegistration. Indices 4, 2, 3, 6 and
    // 5 supply the base class's trophy image and four text views.
    super(paramDataBindingComponent, paramView, 9, (ImageView)paramArrayOfObject[4], (D11TextView)paramArrayOfObject[2], (D11TextView)paramArrayOfObject[3], (D11TextView)paramArrayOfObject[6], (D11TextView)paramArrayOfObject[5]);
    this.selfTrophyImage.setTag(null);
    this.containerLayout = (FrameLayout)paramArrayOfObject[0];
    this.containerLayout.setTag(null);
    this.bandLayout = (ConstraintLayout)paramArrayOfObject[1];
    this.bandLayout.setTag(null);
    this.emptyBandLayout = (FrameLayout)paramArrayOfObject[7];
    this.emptyBandLayout.setTag(null);
    this.opponentScoreText.setTag(null);
    this.opponentTeamNameText.setTag(null);
    this.selfNameText.setTag(null);
    this.selfScoreText.setTag(null);
    // invalidateAll runs last so the first executeBindings fills every view once all fields are
    // assigned.
    setRootTag(paramView);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the flags rather than OR-ing them; 0x200 is in every section mask, so the next
      // pass recomputes all views.
      this.mDirtyFlags = 512L;
    } 
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return (this.mDirtyFlags != 0L);
    } 
  }

  @Override
  public boolean setVariable(int paramInt, Object paramObject) {
    // Only variable id 29 is accepted; any other id returns false, which tells the caller this
    // binding does not hold that variable.
    if (29 == paramInt) {
      setViewModel((ChatListH2HBandVM)paramObject);
      return true;
    } 
    return false;
  }

  @Override
  public void setViewModel(ChatListH2HBandVM paramChatListH2HBandVM) {
    // Slot 0 observes the view model itself. Bit 0x1 is part of every section mask, so a new model
    // makes all fields be re-read from it.
    updateRegistration(0, paramChatListH2HBandVM);
    this.viewModel = paramChatListH2HBandVM;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    // Cases match the slot numbers passed to updateRegistration in executeBindings; an unknown
    // slot returns false, so no rebind is requested.
    switch (paramInt1) {
      default:
        return false;
      case 8:
        return onChangeSelfScore(paramInt2);
      case 7:
        return onChangeShouldShowH2HEmptyBand(paramInt2);
      case 6:
        return onChangeOpponentScore(paramInt2);
      case 5:
        return onChangeShouldShowAnimation(paramInt2);
      case 4:
        return onChangeShouldShowH2HBand(paramInt2);
      case 3:
        return onChangeOpponentTeamName(paramInt2);
      case 2:
        return onChangeOpponentWinning(paramInt2);
      case 1:
        return onChangeSelfWinning(paramInt2);
      case 0:
        break;
    } 
    return onChangeViewModel(paramInt2);
  }

  /**
   * Like every handler below, this marks its bit only when the field id is 0, the id for a
   * whole-object change; any other id returns false and marks nothing.
   */
  private boolean onChangeViewModel(int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      } 
      return true;
    } 
    return false;
  }

  private boolean onChangeSelfWinning(int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
      } 
      return true;
    } 
    return false;
  }

  private boolean onChangeOpponentWinning(int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x4L;
      } 
      return true;
    } 
    return false;
  }

  private boolean onChangeOpponentTeamName(int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x8L;
      } 
      return true;
    } 
    return false;
  }

  private boolean onChangeShouldShowH2HBand(int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x10L;
      } 
      return true;
    } 
    return false;
  }

  private boolean onChangeShouldShowAnimation(int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x20L;
      } 
      return true;
    } 
    return false;
  }

  private boolean onChangeOpponentScore(int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x40L;
      } 
      return true;
    } 
    return false;
  }

  private boolean onChangeShouldShowH2HEmptyBand(int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x80L;
      } 
      return true;
    } 
    return false;
  }

  /**
   * Slot 8 maps to bit 0x100, the highest observable bit, just below the 0x200 full-refresh bit.
   */
  private boolean onChangeSelfScore(int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x100L;
      } 
      return true;
    } 
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Bits are read and cleared together under the lock, so a change that arrives during binding
    // sets fresh bits for the next pass.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    ChatListH2HBandVM viewModel = this.viewModel;
    float opponentNamePadding = 0.0F;
    int selfScoreColor;
    Boolean showBand;
    int opponentScoreColor;
    AnimationEndListener animListener;
    int fadeInAnimation;
    Boolean showEmptyBand;
    Boolean selfWinning;
    boolean isSelfWinning;
    boolean animationHidden;
    int selfNameColor;
    String selfScore;
    String opponentTeamName;
    String opponentScore;
    int opponentNameColor;
    boolean isOpponentWinning;
    Drawable trophyDrawable;
    // 0x3FF covers all ten stored bits; when none is set, every value keeps its default and no
    // getter is called.
    if ((0x3FFL & dirtyFlags) != 0L) {
      // 0x203 means the view model, the self-winning field (slot 1) or a full refresh changed.
      long selfWinningDirty = dirtyFlags & 0x203L;
      if (selfWinningDirty != 0L) {
        ObservableField selfWinningField;
        if (viewModel != null) {
          selfWinningField = viewModel.isSelfWinning();
        } else {
          selfWinningField = null;
        } 
        updateRegistration(1, selfWinningField);
        if (selfWinningField != null) {
          selfWinning = (Boolean)selfWinningField.get();
        } else {
          selfWinning = null;
        } 
        // safeUnbox maps null to false, so a missing view model or an unset field shows as not
        // winning.
        isSelfWinning = ViewDataBinding.safeUnbox(selfWinning);
        if (selfWinningDirty != 0L) {
          long flags;
          long fontFlag;
          if (isSelfWinning) {
            // Bits above 0x3FF record which branch ran, so the font section fetches only the fonts
            // that branch needs: winning sets 0x8000 for medium and 0x8000000 for bold, losing
            // sets 0x4000 and 0x4000000 for regular.
            flags = dirtyFlags | 0x800L | 0x8000L | 0x80000L;
            fontFlag = 134217728L;
          } else {
            flags = dirtyFlags | 0x400L | 0x4000L | 0x40000L;
            fontFlag = 67108864L;
          } 
          dirtyFlags = flags | fontFlag;
        } 
        // Both texts use the same two color resources, with the winning one chosen when
        // isSelfWinning is true.
        selfNameColor = isSelfWinning ? getColorFromResource(this.selfNameText, 2131099905) : getColorFromResource(this.selfNameText, 2131099904);
        selfScoreColor = isSelfWinning ? getColorFromResource(this.selfScoreText, 2131099905) : getColorFromResource(this.selfScoreText, 2131099904);
      } else {
        selfWinning = null;
        isSelfWinning = false;
        selfNameColor = 0;
        selfScoreColor = 0;
      } 
      // 0x221 means the view model, the animation switch (slot 5) or a full refresh changed.
      if ((dirtyFlags & 0x221L) != 0L) {
        ObservableBoolean shouldShowAnimation;
        if (viewModel != null) {
          fadeInAnimation = viewModel.getFadeInAnimation();
          shouldShowAnimation = viewModel.getShouldShowAnimation();
          animListener = viewModel.getAnimListener();
        } else {
          fadeInAnimation = 0;
          shouldShowAnimation = null;
          animListener = null;
        } 
        updateRegistration(5, shouldShowAnimation);
        // Inverted for the adapter: a null field counts as false, so the animation is marked
        // hidden; true gives false.
        animationHidden = !(shouldShowAnimation != null ? shouldShowAnimation.get() : false);
      } else {
        animationHidden = false;
        fadeInAnimation = 0;
        animListener = null;
      } 
      // 0x205 means the view model, the opponent-winning field (slot 2) or a full refresh changed.
      long opponentWinningDirty = dirtyFlags & 0x205L;
      if (opponentWinningDirty != 0L) {
        ObservableField opponentWinningField;
        if (viewModel != null) {
          opponentWinningField = viewModel.isOpponentWinning();
        } else {
          opponentWinningField = null;
        } 
        updateRegistration(2, opponentWinningField);
        isOpponentWinning = ViewDataBinding.safeUnbox(opponentWinningField != null
            ? (Boolean)opponentWinningField.get() : null);
        if (opponentWinningDirty != 0L) {
          long flags;
          long fontFlag;
          if (isOpponentWinning) {
            // Same branch-bit scheme as the self side: winning sets 0x200000 for medium and
            // 0x2000000 for bold, losing sets 0x100000 and 0x1000000 for regular.
            flags = dirtyFlags | 0x2000L | 0x20000L | 0x200000L | 0x800000L | 0x2000000L;
            fontFlag = 536870912L;
          } else {
            flags = dirtyFlags | 0x1000L | 0x10000L | 0x100000L | 0x400000L | 0x1000000L;
            fontFlag = 268435456L;
          } 
          dirtyFlags = flags | fontFlag;
        } 
        opponentNameColor = isOpponentWinning ? getColorFromResource(this.opponentTeamNameText, 2131099905) : getColorFromResource(this.opponentTeamNameText, 2131099904);
        // The left padding comes from one of two dimension resources. The trophy drawable is null
        // unless the opponent is winning, so applying it also clears an earlier trophy.
        opponentNamePadding = this.opponentTeamNameText.getResources().getDimension(isOpponentWinning ? 2131165382 : 2131165387);
        trophyDrawable = isOpponentWinning
            ? AppCompatResources.getDrawable(this.opponentTeamNameText.getContext(),
            in.picksgame.R.drawable.ic_vector_trophy_vs) : null;
        if (isOpponentWinning) {
          opponentScoreColor = getColorFromResource(this.opponentScoreText, 2131099905);
        } else {
          opponentScoreColor = getColorFromResource(this.opponentScoreText, 2131099904);
        } 
      } else {
        opponentScoreColor = 0;
        isOpponentWinning = false;
        opponentNameColor = 0;
        trophyDrawable = null;
      } 
      if ((dirtyFlags & 0x209L) != 0L) {
        ObservableField opponentTeamNameField;
        if (viewModel != null) {
          opponentTeamNameField = viewModel.getOpponentTeamName();
        } else {
          opponentTeamNameField = null;
        } 
        updateRegistration(3, opponentTeamNameField);
        if (opponentTeamNameField != null) {
          opponentTeamName = (String)opponentTeamNameField.get();
        } else {
          opponentTeamName = null;
        } 
      } else {
        opponentTeamName = null;
      } 
      if ((dirtyFlags & 0x211L) != 0L) {
        ObservableField shouldShowH2HBand;
        if (viewModel != null) {
          shouldShowH2HBand = viewModel.getShouldShowH2HBand();
        } else {
          shouldShowH2HBand = null;
        } 
        updateRegistration(4, shouldShowH2HBand);
        if (shouldShowH2HBand != null) {
          showBand = (Boolean)shouldShowH2HBand.get();
        } else {
          showBand = null;
        } 
      } else {
        showBand = null;
      } 
      if ((dirtyFlags & 0x241L) != 0L) {
        ObservableField opponentScoreField;
        if (viewModel != null) {
          opponentScoreField = viewModel.getOpponentScore();
        } else {
          opponentScoreField = null;
        } 
        updateRegistration(6, opponentScoreField);
        Integer score = opponentScoreField != null ? (Integer)opponentScoreField.get() : null;
        // Appending the boxed value turns 42 into "42", while a null field or model shows the text
        // "null".
        opponentScore = new StringBuilder("").append(score).toString();
      } else {
        opponentScore = null;
      } 
      if ((dirtyFlags & 0x281L) != 0L) {
        ObservableField shouldShowH2HEmptyBand;
        if (viewModel != null) {
          shouldShowH2HEmptyBand = viewModel.getShouldShowH2HEmptyBand();
        } else {
          shouldShowH2HEmptyBand = null;
        } 
        updateRegistration(7, shouldShowH2HEmptyBand);
        if (shouldShowH2HEmptyBand != null) {
          showEmptyBand = (Boolean)shouldShowH2HEmptyBand.get();
        } else {
          showEmptyBand = null;
        } 
      } else {
        showEmptyBand = null;
      } 
      if ((dirtyFlags & 0x301L) != 0L) {
        ObservableField selfScoreField;
        if (viewModel != null) {
          selfScoreField = viewModel.getSelfScore();
        } else {
          selfScoreField = null;
        } 
        updateRegistration(8, selfScoreField);
        Integer score = selfScoreField != null ? (Integer)selfScoreField.get() : null;
        selfScore = new StringBuilder("").append(score).toString();
      } else {
        selfScore = null;
      } 
    } else {
      selfScoreColor = 0;
      showBand = null;
      opponentScoreColor = 0;
      animListener = null;
      fadeInAnimation = 0;
      showEmptyBand = null;
      selfWinning = null;
      isSelfWinning = false;
      opponentNamePadding = 0.0F;
      animationHidden = false;
      trophyDrawable = null;
      selfNameColor = 0;
      selfScore = null;
      opponentTeamName = null;
      opponentScore = null;
      opponentNameColor = 0;
      isOpponentWinning = false;
    } 
    int mediumFont;
    // 0x208000 holds the winning-branch bits of both sides, so the medium font is fetched only if
    // some side is winning. Example: self winning sets 0x8000 and passes.
    if ((dirtyFlags & 0x208000L) != 0L && viewModel != null) {
      mediumFont = viewModel.getMediumFont();
    } else {
      mediumFont = 0;
    } 
    int boldFont;
    // 0xA000000 holds the bold bits of the self (0x8000000) and opponent (0x2000000) winning
    // branches.
    if ((dirtyFlags & 0xA000000L) != 0L && viewModel != null) {
      boldFont = viewModel.getBoldFont();
    } else {
      boldFont = 0;
    } 
    int regularFont;
    // 0x5104000 holds all four losing-branch bits, so the regular font is fetched only if some
    // side is not winning.
    if ((dirtyFlags & 0x5104000L) != 0L && viewModel != null) {
      regularFont = viewModel.getRegularFont();
    } else {
      regularFont = 0;
    } 
    long selfWinningDirty = dirtyFlags & 0x203L;
    int selfNameFont;
    int selfScoreFont;
    if (selfWinningDirty != 0L) {
      // The winning side gets a bold score and a medium name, and the other side gets regular for
      // both. A font not fetched above stays 0 and is never chosen here.
      selfScoreFont = isSelfWinning ? boldFont : regularFont;
      selfNameFont = isSelfWinning ? mediumFont : regularFont;
    } else {
      selfNameFont = 0;
      selfScoreFont = 0;
    } 
    long opponentWinningDirty = dirtyFlags & 0x205L;
    int opponentScoreFont;
    int opponentNameFont;
    if (opponentWinningDirty != 0L) {
      opponentScoreFont = isOpponentWinning ? boldFont : regularFont;
      opponentNameFont = isOpponentWinning ? mediumFont : regularFont;
    } else {
      opponentScoreFont = 0;
      opponentNameFont = 0;
    } 
    // Apply phase: each view group is written only under the same mask that computed its values,
    // so unchanged views keep their state. The trophy visibility gets the raw Boolean, which may
    // be null.
    if (selfWinningDirty != 0L) {
      ChatBindingAdapters.setVisible(this.selfTrophyImage, selfWinning);
      this.selfNameText.setTextColor(selfNameColor);
      ChatBindingAdapters.setFont(this.selfNameText, selfNameFont);
      this.selfScoreText.setTextColor(selfScoreColor);
      ChatBindingAdapters.setFont(this.selfScoreText, selfScoreFont);
    } 
    if ((dirtyFlags & 0x221L) != 0L) {
      ChatBindingAdapters.setAnimation(this.containerLayout, fadeInAnimation, animationHidden, animListener, null);
    } 
    if ((0x211L & dirtyFlags) != 0L) {
      ChatBindingAdapters.setVisible(this.bandLayout, showBand);
    } 
    if ((0x281L & dirtyFlags) != 0L) {
      ChatBindingAdapters.setVisible(this.emptyBandLayout, showEmptyBand);
    } 
    if (opponentWinningDirty != 0L) {
      this.opponentScoreText.setTextColor(opponentScoreColor);
      ChatBindingAdapters.setFont(this.opponentScoreText, opponentScoreFont);
      // Drawable and left padding change together, so the name shifts by the padding chosen for
      // the same winning state.
      TextViewBindingAdapter.setDrawableLeft(this.opponentTeamNameText, trophyDrawable);
      ViewBindingAdapter.setPaddingLeft(this.opponentTeamNameText, opponentNamePadding);
      this.opponentTeamNameText.setTextColor(opponentNameColor);
      ChatBindingAdapters.setFont(this.opponentTeamNameText, opponentNameFont);
    } 
    if ((0x241L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.opponentScoreText, opponentScore);
    } 
    if ((dirtyFlags & 0x209L) != 0L) {
      TextViewBindingAdapter.setText(this.opponentTeamNameText, opponentTeamName);
    } 
    if ((dirtyFlags & 0x301L) != 0L) {
      TextViewBindingAdapter.setText(this.selfScoreText, selfScore);
    } 
  }
}
