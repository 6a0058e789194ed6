/*
 * Contract for a chat cell that tracks whether it is attached and can fetch its own dynamic data.
 */
package com.app.dream11.chat.viewmodels;

public abstract interface IDynamicChatCell
{
  public abstract void fetchDynamicData();
  
  public abstract boolean isAttached();
  
  public abstract void onAttached();
  
  public abstract void onDetached();
}
