package com.app.dream11.chat.viewmodels;

import android.view.MotionEvent;

/**
 * Receives gestures on a message view; double tap and long press must be handled.
 */
public abstract interface IMessageViewTouchListener
{
  public abstract void onMessageDoubleTapped(MotionEvent event);
  
  public abstract void onMessageLongPressed(MotionEvent event);
  
  // Single clicks are ignored unless an implementation overrides this.
  public default void onMessageSingleClicked(MotionEvent event)
  {
  }
}
