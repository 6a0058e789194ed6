/*
 * Holds the state behind a one-to-one chat screen by grouping the shared chat window, toolbar,
 * input bar and banner view models, and exposing observable flags and fields for a data-bound
 * layout to read. Attaching a channel through setOneToOneChatChannel connects these pieces. It
 * passes the channel to the chat window and copies the channel's name, picture and saved draft
 * into the toolbar and input bar.
 */
package com.app.dream11.chat.viewmodels;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.app.dream11.chat.interfaces.IChatChannel;
import com.app.dream11.chat.interfaces.IChattableVM;
import com.app.dream11.chat.interfaces.IOneToOneChatChannel;
import com.app.dream11.ui.databinding.RxObservableField;

public final class OneToOneChatVM
  implements IChattableVM
{
  private final BaseChatWindowVM chatWindowVM;
  private final ObservableField<OneToOneChatAcceptanceVM> oneToOneChatAcceptanceVM;
  private final RxObservableField<OneToOneChatBottomInfo> bottomCTA;
  private final ChatToolbarVM chatToolbarVM;
  private final ChatWindowInputBarVM chatInputbarVM;
  private final H2hBannerVm h2hBannerVm;
  private final ObservableBoolean shouldShowBottomCTA;
  private final ObservableBoolean shouldShowChatInputbar;
  private final ObservableBoolean shouldShowBottomStateLoader;
  private final ObservableBoolean shouldShowBottomAcceptance;
  /**
   * Fixed at construction; this class only reports the flag and does not use it to gate any of its
   * own state.
   */
  private final boolean isOneToOneChatDisabled;
  /**
   * The only field that can be reassigned; it stays null until setOneToOneChatChannel is called.
   */
  private IOneToOneChatChannel oneToOneChatChannel;
  
  public OneToOneChatVM(BaseChatWindowVM chatWindowVM, ChatToolbarVM chatToolbarVM, ChatWindowInputBarVM chatInputbarVM, H2hBannerVm h2hBannerVm, boolean isOneToOneChatDisabled)
  {
    this.chatWindowVM = chatWindowVM;
    this.chatToolbarVM = chatToolbarVM;
    this.chatInputbarVM = chatInputbarVM;
    this.h2hBannerVm = h2hBannerVm;
    this.isOneToOneChatDisabled = isOneToOneChatDisabled;
    // Every bottom-area flag starts false, and the CTA and acceptance fields start empty, so the
    // bottom area begins hidden; nothing in this class changes them afterwards.
    this.bottomCTA = new RxObservableField<>((OneToOneChatBottomInfo) null);
    this.shouldShowBottomCTA = new ObservableBoolean(false);
    this.oneToOneChatAcceptanceVM = new ObservableField<>();
    this.shouldShowBottomAcceptance = new ObservableBoolean(false);
    this.shouldShowChatInputbar = new ObservableBoolean(false);
    this.shouldShowBottomStateLoader = new ObservableBoolean(false);
  }
  
  public final BaseChatWindowVM getChatWindowVM()
  {
    return this.chatWindowVM;
  }
  
  public final ChatToolbarVM getChatToolbarVM()
  {
    return this.chatToolbarVM;
  }
  
  public final ChatWindowInputBarVM getChatInputbarVM()
  {
    return this.chatInputbarVM;
  }
  
  public final H2hBannerVm getH2hBannerVm()
  {
    return this.h2hBannerVm;
  }
  
  public final boolean isOneToOneChatDisabled()
  {
    return this.isOneToOneChatDisabled;
  }
  
  public final IOneToOneChatChannel getOneToOneChatChannel()
  {
    return this.oneToOneChatChannel;
  }
  
  public final void setOneToOneChatChannel(IOneToOneChatChannel oneToOneChatChannel)
  {
    this.oneToOneChatChannel = oneToOneChatChannel;
    // The chat window receives the same channel object, typed through its general chat channel
    // interface.
    this.chatWindowVM.setChatChannel$dream11((IChatChannel)oneToOneChatChannel);
    IOneToOneChatChannel channel = this.oneToOneChatChannel;
    // A null channel clears the toolbar title and picture rather than leaving the previous
    // channel's values in place.
    this.chatToolbarVM.getChatTitle().set(channel != null ? channel.getChannelName() : null);
    this.chatToolbarVM.getChatPic().set(channel != null ? channel.getChannelProfileUrl() : null);
    String draftedMessage = channel != null ? channel.getDraftedMessage() : null;
    // A missing draft becomes the empty string, so switching to a channel without a draft still
    // overwrites text left in the input bar from the previous one.
    if (draftedMessage == null) {
      draftedMessage = "";
    }
    this.chatInputbarVM.setTypedText(draftedMessage);
  }
  
  @Override
  public BaseChatWindowVM getBaseChatWindowVM()
  {
    return this.chatWindowVM;
  }
  
  @Override
  public ChatWindowInputBarVM chatInputbarVM()
  {
    return this.chatInputbarVM;
  }
  
  public final RxObservableField<OneToOneChatBottomInfo> getBottomCTA()
  {
    return this.bottomCTA;
  }
  
  public final ObservableBoolean getShouldShowBottomCTA()
  {
    return this.shouldShowBottomCTA;
  }
  
  public final ObservableField<OneToOneChatAcceptanceVM> getOneToOneChatAcceptanceVM()
  {
    return this.oneToOneChatAcceptanceVM;
  }
  
  public final ObservableBoolean getShouldShowBottomAcceptance()
  {
    return this.shouldShowBottomAcceptance;
  }
  
  public final ObservableBoolean getShouldShowChatInputbar()
  {
    return this.shouldShowChatInputbar;
  }
  
  public final ObservableBoolean getShouldShowBottomStateLoader()
  {
    return this.shouldShowBottomStateLoader;
  }
}
