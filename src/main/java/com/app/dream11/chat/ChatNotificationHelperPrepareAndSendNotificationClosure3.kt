/*
 * Keeps a context and one notification model, and when given a finished map of chat id to bitmap,
 * it builds and shows the notification for that model.
 */
package com.app.dream11.chat

internal class ChatNotificationHelperPrepareAndSendNotificationClosure3 : kotlin.jvm.functions.Function1<kotlin.collections.HashMap<kotlin.String, android.graphics.Bitmap?>, kotlin.Unit>{
  private val context: android.content.Context

  public constructor(context: android.content.Context, chatNotificationModel:
      com.app.dream11.chat.ChatNotificationModel){
    this.context = context
    this.chatNotificationModel = chatNotificationModel
  }
  private val chatNotificationModel: com.app.dream11.chat.ChatNotificationModel
  public override fun invoke(map: kotlin.collections.HashMap<kotlin.String,
      android.graphics.Bitmap?>): kotlin.Unit {
    // The message text goes through formattedText first, and the whole picture map is passed along
    // with the chat id and the channel's custom type. The result of prepareAndSendNotification
    // goes straight into showNotification.
    com.app.dream11.chat.ChatNotificationHelper.showNotification(context,
        com.app.dream11.chat.ChatNotificationHelper.prepareAndSendNotification(context,
        chatNotificationModel.chatNotificationTitle,
        com.app.dream11.chat.ChatNotificationHelper.formattedText(chatNotificationModel.finalMessageText),
        chatNotificationModel.chatId, map,
        chatNotificationModel.chatChannelInfo.customType))
  }
}
