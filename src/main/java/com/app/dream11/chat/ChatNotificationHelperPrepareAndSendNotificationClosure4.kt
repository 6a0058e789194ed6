/*
 * Handles an error only by passing it to ErrorLogger.logException; it is not rethrown.
 */
package com.app.dream11.chat

internal object ChatNotificationHelperPrepareAndSendNotificationClosure4 : kotlin.jvm.functions.Function1<kotlin.Throwable, kotlin.Unit>{
  public override fun invoke(error: kotlin.Throwable): kotlin.Unit {
    
      common.ErrorLogger.logException(error)
  }
}
