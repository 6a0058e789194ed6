/*
 * Declares the callbacks a chat window handles: dismissing the reaction overlay, picking a
 * reaction, retrying, and clicking the scroll-to-bottom button.
 */
package com.app.dream11.chat.viewmodels;

import o.ReactionModel;

public abstract interface IChatWindowHandler
{
  public abstract void onReactionOverlayDismissed(boolean flag);
  
  public abstract void onReactionSelected(ReactionModel reaction);
  
  public abstract void onRetryClick();
  
  public abstract void onScrollBottomButtonClick();
}
