package com.app.dream11.chat.viewmodels;

import o.Callback;
import o.VoidResult;

/**
 * Holds the accept, reject and block callbacks plus the text shown for a pending one-to-one chat
 * request.
 */
public final class OneToOneChatAcceptanceVM
{
  private final Callback<VoidResult> onAccept;
  private final Callback<VoidResult> onBlocked;
  private final Callback<VoidResult> onReject;
  private final String description;
  
  public OneToOneChatAcceptanceVM(Callback<VoidResult> onReject, Callback<VoidResult> onAccept, Callback<VoidResult> onBlocked, String description)
  {
    this.onReject = onReject;
    this.onAccept = onAccept;
    this.onBlocked = onBlocked;
    this.description = description;
  }
  
  public final String getDescription()
  {
    return this.description;
  }
  
  public final Callback<VoidResult> getOnAccept()
  {
    return this.onAccept;
  }
  
  public final Callback<VoidResult> getOnBlocked()
  {
    return this.onBlocked;
  }
  
  public final Callback<VoidResult> getOnReject()
  {
    return this.onReject;
  }
}
