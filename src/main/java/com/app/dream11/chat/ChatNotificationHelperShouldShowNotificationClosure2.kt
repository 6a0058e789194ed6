/*
 * Sets the shared AtomicReference to false, overwriting any earlier value, so every holder of that
 * reference then reads false.
 */
package com.app.dream11.chat

internal class ChatNotificationHelperShouldShowNotificationClosure2 : kotlin.jvm.functions.Function0<kotlin.Unit>{
  private val shouldShow: java.util.concurrent.atomic.AtomicReference<kotlin.Boolean?>

  public constructor(shouldShow: java.util.concurrent.atomic.AtomicReference<kotlin.Boolean?>){
    this.shouldShow = shouldShow
  }
  public override fun invoke() {
    shouldShow.set(false)
  }
}
