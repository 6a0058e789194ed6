/*
 * Writes the notification policy's decision for one group id into an AtomicReference shared with
 * its creator, because invoke itself returns nothing.
 */
package com.app.dream11.chat

internal class ChatNotificationHelperShouldShowNotificationClosure : kotlin.jvm.functions.Function0<kotlin.Unit>{
  private val shouldShow: java.util.concurrent.atomic.AtomicReference<kotlin.Boolean?>

  private val groupId: kotlin.String

  public constructor(shouldShow: java.util.concurrent.atomic.AtomicReference<kotlin.Boolean?>, groupId: kotlin.String){
    this.shouldShow = shouldShow
    this.groupId = groupId
  }
  public override fun invoke() {
    // Overwrites whatever value the reference held before.
    shouldShow.set(common.ChatNotificationPolicy.shouldShowNotification(groupId))
  }
}
