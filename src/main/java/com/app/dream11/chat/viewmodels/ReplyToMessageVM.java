/*
 * Turns a replied-to message into the text, sender label and media flags that a reply preview
 * shows. The text and sender name are computed once in the constructor from the message's custom
 * type, support flag and sender. The image and GIF flags are recomputed on every call. Touch
 * gestures on the preview are forwarded to an optional ReplyMessageHandler.
 */
package com.app.dream11.chat.viewmodels;

import android.view.MotionEvent;

import com.app.dream11.chat.models.ReplyMessage;
import com.giphy.sdk.ui.GPHContentType;

import kotlin.jvm.internal.Intrinsics;
import o.ResourceProvider;
import o.StringUtils;

public final class ReplyToMessageVM
{
  private final boolean isSentBySelf;
  private final String senderName;
  private final boolean messageHasGifSticker;
  private final ReplyMessageHandler replyMessageHandler;
  private final String messageText;
  private final ResourceProvider resourceProvider;
  private final ReplyMessage replyToMessage;
  private final IMessageViewTouchListener viewLongPressListener;
  
  public ReplyToMessageVM(ReplyMessage replyToMessage, boolean isSentBySelf, ResourceProvider resourceProvider, ReplyMessageHandler replyMessageHandler)
  {
    this.replyToMessage = replyToMessage;
    this.isSentBySelf = isSentBySelf;
    this.resourceProvider = resourceProvider;
    this.replyMessageHandler = replyMessageHandler;
    // Intrinsics.areEqual compares with null allowed, so a null custom type just yields false.
    boolean hasGifSticker = Intrinsics.areEqual(replyToMessage.getCustomType(), "GIF_STICKER_MESSAGE");
    this.messageHasGifSticker = hasGifSticker;
    // The first matching case sets the text: an unsupported message gets a fixed resource string
    // whatever its type; otherwise image replies come next, then GIF stickers, then the raw
    // message text, which may be null.
    if (!replyToMessage.isSupportedReplyMessage())
    {
      this.messageText = resourceProvider.getString(2131887763, new Object[0]);
    }
    else if (isFileImageMessage())
    {
      String imageText;
      // An image without a caption puts a resource string after the icon prefix; a caption such as
      // "Look" instead produces the icon prefix followed by "Look".
      if (StringUtils.isNullOrEmpty(replyToMessage.getMessageText()))
      {
        StringBuilder builder = new StringBuilder();
        builder.append("\ud83d\udcf7 ");
        builder.append(resourceProvider.getString(2131887481, new Object[0]));
        imageText = builder.toString();
      }
      else
      {
        StringBuilder builder = new StringBuilder();
        builder.append("\ud83d\udcf7 ");
        builder.append(replyToMessage.getMessageText());
        imageText = builder.toString();
      }
      this.messageText = imageText;
    }
    else if (hasGifSticker)
    {
      String mediaIcon;
      // Only the GIF content type's name selects the first icon; every other media type, including
      // null, gets the second.
      if (Intrinsics.areEqual(replyToMessage.getMediaType(), GPHContentType.gif.name())) {
        mediaIcon = "\ud83d\udcfd";
      } else {
        mediaIcon = "\ud83d\udca5";
      }
      StringBuilder builder = new StringBuilder();
      builder.append(mediaIcon);
      // The space is always appended, so a sticker with null text ends up as the icon followed by
      // a trailing space.
      builder.append(' ');
      // A null text adds nothing after the icon.
      if (this.replyToMessage.getMessageText() != null) {
        builder.append(this.replyToMessage.getMessageText());
      }
      this.messageText = builder.toString();
    }
    else
    {
      this.messageText = this.replyToMessage.getMessageText();
    }
    String name;
    // Unsupported messages get a generic label and the user's own messages get a fixed resource
    // label; every other message shows the team name of the sender it replies to.
    if (!replyToMessage.isSupportedReplyMessage()) {
      name = resourceProvider.getString(2131886414, new Object[0]);
    } else if (this.isSentBySelf) {
      name = resourceProvider.getString(2131887856, new Object[0]);
    } else {
      name = this.replyToMessage.getSenderReply().getTeamName();
    }
    this.senderName = name;
    // The listener forwards all three gestures, not only long presses; each gesture does nothing
    // when the handler is null.
    this.viewLongPressListener = new IMessageViewTouchListener()
    {
      @Override
      public void onMessageDoubleTapped(MotionEvent event)
      {
        ReplyToMessageVM.ReplyMessageHandler handler = ReplyToMessageVM.this.getReplyMessageHandler();
        if (handler != null) {
          handler.onReplyDoubleTapped(event);
        }
      }
      
      @Override
      public void onMessageLongPressed(MotionEvent event)
      {
        ReplyToMessageVM.ReplyMessageHandler handler = ReplyToMessageVM.this.getReplyMessageHandler();
        if (handler != null) {
          handler.onReplyLongClicked(event);
        }
      }
      
      @Override
      public void onMessageSingleClicked(MotionEvent event)
      {
        ReplyToMessageVM.ReplyMessageHandler handler = ReplyToMessageVM.this.getReplyMessageHandler();
        if (handler != null) {
          handler.onReplyMessageClicked();
        }
      }
    };
  }
  
  public final ReplyMessage getReplyToMessage()
  {
    return this.replyToMessage;
  }
  
  public final boolean isSentBySelf()
  {
    return this.isSentBySelf;
  }
  
  public final ReplyMessageHandler getReplyMessageHandler()
  {
    return this.replyMessageHandler;
  }
  
  public final boolean getMessageHasGifSticker()
  {
    return this.messageHasGifSticker;
  }
  
  public final String getMessageText()
  {
    return this.messageText;
  }
  
  // Image replies come either as a reply-specific type or as a plain image message.
  private final boolean isFileImageMessage()
  {
    return Intrinsics.areEqual(this.replyToMessage.getCustomType(), "FILE_IMAGE_REPLY_MESSAGE")
        || Intrinsics.areEqual(this.replyToMessage.getCustomType(), "FILE_IMAGE");
  }
  
  public final String getSenderName()
  {
    return this.senderName;
  }
  
  /**
   * Reads the media URL on every call rather than caching it, so the result follows the current
   * message object.
   */
  public final boolean getHasImage()
  {
    CharSequence filePath = this.replyToMessage.getMediaUrl();
    boolean isPathEmpty;
    if (filePath == null || filePath.length() == 0) {
      isPathEmpty = true;
    } else {
      isPathEmpty = false;
    }
    // isPathEmpty ^ true is the negation of isPathEmpty; for example, a supported, non-sticker
    // message with a non-empty URL gives true, while a null or empty URL always gives false.
    return ((isPathEmpty ^ true)) && (!this.messageHasGifSticker) && (this.replyToMessage.isSupportedReplyMessage());
  }
  
  public final boolean getShouldShowGif()
  {
    // Sticker replies use the GIF view instead of the image view, because getHasImage excludes
    // them, so at most one of the two flags is true.
    return (this.messageHasGifSticker) && (this.replyToMessage.isSupportedReplyMessage());
  }
  
  public final String getFilePath()
  {
    return this.replyToMessage.getMediaUrl();
  }
  
  public final IMessageViewTouchListener getViewLongPressListener()
  {
    return this.viewLongPressListener;
  }
  
  /**
   * Receives gestures on the reply preview; double-tap and long-press pass on their MotionEvent,
   * while a single click passes no argument.
   */
  public static abstract interface ReplyMessageHandler
  {
    public abstract void onReplyDoubleTapped(MotionEvent event);
    
    public abstract void onReplyLongClicked(MotionEvent event);
    
    public abstract void onReplyMessageClicked();
  }
}
