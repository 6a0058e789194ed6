/*
 * Holds the description text and the three callbacks for rejecting, accepting or blocking a
 * one-to-one chat in an immutable holder that a view can read. It only returns them and never
 * calls any of them itself.
 */
package com.app.dream11.chat.viewmodels;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class OneToOneChatAcceptanceVM
{
  private final Function0<Unit> onAccept;
  private final Function0<Unit> onBlocked;
  private final Function0<Unit> onReject;
  private final String description;
  
  /**
   * The parameters run reject, accept, blocked, which is not the field order, so callers must pass
   * the callbacks in exactly this order.
   */
  public OneToOneChatAcceptanceVM(Function0<Unit> onReject, Function0<Unit> onAccept, Function0<Unit> onBlocked, String description)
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
  
  public final Function0<Unit> getOnAccept()
  {
    return this.onAccept;
  }
  
  public final Function0<Unit> getOnBlocked()
  {
    return this.onBlocked;
  }
  
  public final Function0<Unit> getOnReject()
  {
    return this.onReject;
  }
}
