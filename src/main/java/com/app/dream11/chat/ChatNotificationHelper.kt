/*
 * Turns chat push payloads into Android notifications and remembers them in a persisted map from
 * chat id to that chat's pending ChatNotificationModel list. Each incoming message is appended to
 * the map and saved, then an Rx pipeline collects a chat-id-to-Bitmap map and passes it to
 * subscriber closures. The internal builder rereads the stored map, makes one MessagingStyle
 * notification per chat and adds an InboxStyle summary when two or more chats are pending.
 * showNotification posts each result under its key's hashCode, which is also the id the clear
 * methods cancel. A stored clearFromTrayKey flag, set by clearGroupNotification, makes the next
 * build re-create every remaining chat instead of only the new one.
 */
package com.app.dream11.chat

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spanned
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.IconCompat
import com.app.dream11.dream11.DreamApplication
import com.google.gson.Gson
import `in`.picksgame.R
import o.AppLogger
import o.ForegroundObserver
import o.ImageLoader
import io.reactivex.Observable
import o.MmkvStore
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicReference

object ChatNotificationHelper {
  /**
   * Character table read only by getString; its start, length and transform steps come from the
   * params each caller passes.
   */
  private val encodedChars = charArrayOf('\u0018', '1', ':')
  /**
   * The %s is filled by getGroupChatUrl with the link chosen in getChatWindowLink.
   */
  private const val GROUP_CHAT_DEEPLINK = "fantasyapp://open?url=%s"
  private const val CHAT_LIST_DEEP_LINK = "fantasyapp://open?url=https://www.fantasyapp.example/groups"
  private const val DELETE_INTENT_REQUEST_CODE = 0
  private const val PUSH_TOPIC_ID = "chatNotifications"
  private const val PUSH_TOPIC_DESC = "Alerts from Chats"
  private const val PUSH_TOPIC_NAME = "Chat Notification"
  /**
   * Used as the map key "231" for the summary, so its notify id is that string's hashCode, not 231
   * itself.
   */
  private const val SUMMARY_ID = 231
  private const val PUSH_CATEGORY_ID = "dream11.category"
  private const val PUSH_CATEGORY_NAME = "Categories"
  /**
   * Every chat content intent shares this request code, but PendingIntent identity also compares
   * the Intent's data URI, so chats with different links still get separate PendingIntents.
   */
  private const val PENDING_INTENT_REQUEST_CODE = 1
  private const val CHAT_NOTIFICATION_GROUP = "ChatNotificationGroup"
  private const val NOTIFICATION_LOG = "CHAT_NOTIFICATION_RECEIVED"

  /**
   * Reads false when the key has never been written.
   */
  private fun isClearedFromTray(): Boolean = MmkvStore.HOLDER.getInstance(DreamApplication.getInstance())
      .getBoolean("clearFromTrayKey", false)

  private fun setClearedFromTray(value: Boolean) {
    MmkvStore.HOLDER.getInstance(DreamApplication.getInstance())
      .putBoolean("clearFromTrayKey", value)
  }

  @JvmStatic
  fun makeChatNotification(context: Context, notificationData: String) {
    try {
      val model = ChatNotificationModelKt.mapToChatNotificationModel(JSONObject(notificationData))
      if (!model.isNotificationDisplayable()) return
      if (!shouldShowNotification(model.chatId)) return
      makeChatNotification(context, model)
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  @JvmStatic
  fun makeChatNotification(context: Context, model: ChatNotificationModel) {
    val chatId = model.chatId
    val modifiedGroupsMap = getModifiedGroupsMap(context, chatId, model)
    val appInForeground = !isApplicationInBackground(context)
    if (!appInForeground) {
      // Only background arrivals are logged, as a JSON summary of each chat's first stored
      // message.
      val extractedData = extractLastNotificationData(modifiedGroupsMap)
      val gson = Gson()
      val jsonString = gson.toJson(extractedData)
      AppLogger.log("$NOTIFICATION_LOG $jsonString")
    }
    setGroupNotificationsToMMKV(context, modifiedGroupsMap, !appInForeground)
    prepareAndSendNotification(context, model, modifiedGroupsMap)
  }

  private fun extractLastNotificationData(groupsMap: Map<String, ArrayList<ChatNotificationModel>>): Map<String, Map<String, Any?>> {
    // Takes the first entry of each chat's list, which is the oldest because new models are
    // appended. For {"a": [m1, m2]}, the result is {"a": {chatMessageId: m1's id, ...}}. An empty
    // list gives an empty inner map, and missing ids become "".
    return groupsMap.mapValues { entry ->
      val model = entry.value.firstOrNull()
      mutableMapOf<String, Any?>().apply {
        model?.let {
          put("chatMessageId", it.chatMessageInfo.id.orEmpty())
          put("senderId", it.chatMessageInfo.messageSender?.id.orEmpty())
          put("timestamp", it.timestamp)
          put("isChatDisplayable", it.isNotificationDisplayable())
        }
      }
    }
  }

  private fun getModifiedGroupsMap(
    context: Context,
    chatId: String,
    model: ChatNotificationModel
  ): HashMap<String, ArrayList<ChatNotificationModel>> {
    // There is no check for an already stored message, so a repeated payload is listed twice and
    // counted twice in headings and the summary.
    val map = getGroupNotificationsFromMMKV(context)
    val models = map[chatId] ?: ArrayList()
    models.add(model)
    map[chatId] = models
    return map
  }

  /**
   * In the foreground, the answer comes from the two closures given to ForegroundObserver.observe,
   * which share the result reference.
   */
  private fun shouldShowNotification(chatId: String): Boolean {
    val context: Context = DreamApplication.getInstance()
    return if (!isApplicationInBackground(context)) {
      val result = AtomicReference<Boolean?>(false)
      ForegroundObserver.observe(
        context,
        ChatNotificationHelperShouldShowNotificationClosure(result, chatId)::invoke,
        ChatNotificationHelperShouldShowNotificationClosure2(result)::invoke
      )
      // Read straight after observe returns, so only a value written during that call counts.
      // Otherwise the initial false, or a null, means no notification.
      result.get() ?: false
    } else {
      // if app in background always show notification
      true
    }
  }

  private fun isApplicationInBackground(context: Context): Boolean {
    val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // A null process list is treated as background.
    val runningAppProcesses = am.runningAppProcesses ?: return true

    for (appProcess in runningAppProcesses) {
      // Foreground means a process with this package name at IMPORTANCE_FOREGROUND. Any lower
      // importance counts as background.
      if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        && appProcess.processName == context.packageName) {
        return false
      }
    }
    return true
  }


  private fun prepareAndSendNotification(
    context: Context,
    model: ChatNotificationModel,
    groupNotifications: HashMap<String, ArrayList<ChatNotificationModel>>
  ) {
    // Without the flag, only the current chat's entry is emitted. first() cannot miss here because
    // getModifiedGroupsMap always puts model.chatId into the map.
    val modelObservable =
      if (!isClearedFromTray()) Observable.just(groupNotifications.entries.first { it.key == model.chatId })
      else Observable.fromIterable(groupNotifications.entries)
    // The flatMap results are gathered into one chat-id-to-Bitmap map before the success closure
    // runs. Errors go to the second closure instead.
    modelObservable
      .flatMap(ChatNotificationHelperPrepareAndSendNotificationClosure(context)::invoke)
      .collectInto(HashMap<String, Bitmap?>(), ChatNotificationHelperPrepareAndSendNotificationClosure2::invoke)
      .subscribe(
        ChatNotificationHelperPrepareAndSendNotificationClosure3(context, model)::invoke,
        ChatNotificationHelperPrepareAndSendNotificationClosure4::invoke
      )
  }

  private fun createNotificationForGroup(
    context: Context, chatTitle: String, text: CharSequence, chatId: String,
    bitmap: Bitmap?, channelType: String,
    groupNotifications: HashMap<String, ArrayList<ChatNotificationModel>>
  ): Notification {
    val builder = NotificationCompat.Builder(context, PUSH_TOPIC_ID)
    // getGroupHeading appends the message count when the chat has more than one message.
    builder.setContentTitle(getGroupHeading(chatId, chatTitle, groupNotifications))
    builder.setContentText(text)
    builder.color = ContextCompat.getColor(context, R.color.brand_blue)
    builder.setSmallIcon(R.drawable.ic_notification)
    builder.setAutoCancel(true)
    val deepLink = getNotificationIntent(context, chatId, channelType)
    builder.setContentIntent(deepLink)
    builder.setDeleteIntent(context.getDeleteIntent())
    // The conversation's own Person is named by getString from the encodedChars table.
    var messagingStyle = NotificationCompat.MessagingStyle(Person.Builder().apply {
      setName(getString(byteArrayOf(1, 0, 1), true, intArrayOf(0, 3, 0, 0)).intern())
    }.build())
    // Adds one message per stored model in stored order. The same bitmap is the icon for every
    // sender in this chat.
    groupNotifications[chatId]?.forEach {
      val message = formattedText(it.finalMessageText)
      val timestamp = it.timestamp
      val sender = Person.Builder().apply {
        // let returns Unit when bitmap is non-null, so the elvis branch runs only for a null
        // bitmap, which falls back to the default profile drawable.
        bitmap?.let { person -> setIcon(IconCompat.createWithBitmap(person)) }
        ?: setIcon(IconCompat.createWithResource(context, R.drawable.ic_groups_default_profile))
        setName(it.chatNotificationTitle)
      }.build()
      messagingStyle = messagingStyle.addMessage(message, timestamp, sender)
    }
    builder.setStyle(messagingStyle)
    builder.setGroup(CHAT_NOTIFICATION_GROUP)
    return builder.build()
  }

  internal fun prepareAndSendNotification(
    context: Context,
    chatTitle: String,
    text: CharSequence,
    chatId: String,
    bitmap: Map<String, Bitmap?>,
    channelType: String
  ): Map<String, Notification> {
    val styleNotification:MutableMap<String, Notification> = HashMap<String,Notification>()
    val groupNotifications: HashMap<String, ArrayList<ChatNotificationModel>> =
      getGroupNotificationsFromMMKV(context)
    val notification = createNotificationForGroup(
      context, chatTitle, text, chatId, bitmap[chatId], channelType, groupNotifications
    )
    styleNotification[chatId] = notification
    if (isClearedFromTray()) {
      // Builds one notification per model, but all share the chat's key, so the entry kept is the
      // last one built. Each build already contains every message of that chat.
      groupNotifications.filterKeys { it != chatId }.forEach {
        it.value.forEach { model ->
          createNotificationForGroup(
            context, model.chatNotificationTitle, formattedText(model.finalMessageText),
            it.key, bitmap[it.key], channelType, groupNotifications
          ).apply {
            styleNotification[it.key] = this
          }
        }
      }
      // Reset once the full rebuild is done, so later messages go back to updating only their own
      // chat.
      setClearedFromTray(false)
    }
    // creates summary if more than one chat has notifications
    if (groupNotifications.size > 1) {
      val builder = NotificationCompat.Builder(context, PUSH_TOPIC_ID)
      builder.setGroup(CHAT_NOTIFICATION_GROUP)
      builder.color = ContextCompat.getColor(context, R.color.colorPrimaryDark)
      builder.setSmallIcon(R.drawable.ic_notification)
      builder.setAutoCancel(true)
      builder.setContentIntent(context.getChatListDeepLink())
      builder.setDeleteIntent(context.getDeleteIntent())
      builder.setGroupSummary(true)
      val inboxStyle = NotificationCompat.InboxStyle()
      groupNotifications.values.forEach { group ->
        inboxStyle.addLine(formattedText(group.first().finalMessageText))
      }
      val messages = groupNotifications.flatMap { it.value }.size
      val chats = groupNotifications.size
      inboxStyle.setSummaryText("$messages messages from $chats chats")
      builder.setStyle(inboxStyle)
      styleNotification["$SUMMARY_ID"] = builder.build()
    }
    // create notification channel for android 8 and above
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val importance = NotificationManager.IMPORTANCE_HIGH
      val channel = NotificationChannel(PUSH_TOPIC_ID, PUSH_TOPIC_NAME, importance)
      channel.description = PUSH_TOPIC_DESC
      val categoryId = PUSH_CATEGORY_ID
      channel.group = categoryId
      channel.setShowBadge(true)
      val notificationManager = context.getSystemService(NotificationManager::class.java)!!
      val categoryName = PUSH_CATEGORY_NAME
      val channelGroup = NotificationChannelGroup(categoryId, categoryName)
      notificationManager.createNotificationChannelGroup(channelGroup)
      notificationManager.createNotificationChannel(channel)
    }
    return styleNotification
  }

  @JvmStatic
  fun clearGroupNotification(context: Context, channelUrl: String) {
    val groupNotificationsFromMMKV = getGroupNotificationsFromMMKV(context)
    groupNotificationsFromMMKV.remove(channelUrl)
    val from = NotificationManagerCompat.from(context)
    // This cancels the removed chat and leaves the other chats in the tray. It also sets the
    // flag below, so the next incoming message re-posts every remaining chat.
    from.cancel(channelUrl.hashCode())

    setGroupNotificationsToMMKV(context, groupNotificationsFromMMKV)
    setClearedFromTray(true)
    from.cancel(49680)
  }

  @JvmStatic
  fun clearNotifications(context: Context) {
    val groupNotificationsFromMMKV = getGroupNotificationsFromMMKV(context)
    val from = NotificationManagerCompat.from(context)
    groupNotificationsFromMMKV.keys.forEach {
      val key = it.hashCode()
      from.cancel(key)
    }

    groupNotificationsFromMMKV.clear()
    setGroupNotificationsToMMKV(context, groupNotificationsFromMMKV)
    from.cancel(49680)
  }

  private fun getGroupHeading(
    chatId: String, heading: String, groupNotifications: HashMap<String, ArrayList<ChatNotificationModel>>
  ): String {
    // Example: heading "Team" with 3 stored messages gives "Team (3) " with a trailing space, and
    // 0 or 1 messages give "Team".
    return heading.plus(with(groupNotifications[chatId]?.count() ?: 0) {
      when {
        this > 1 -> " ($this) "
        else -> ""
      }
    })
  }

  @JvmStatic
  @Throws(IllegalArgumentException::class)
  fun getNotificationIntent(context: Context, channelUrl: String, customType: String): PendingIntent {
    val linkIntent = Intent(Intent.ACTION_VIEW)
    val deepLink = getGroupChatUrl(channelUrl, customType)
    linkIntent.data = Uri.parse(deepLink)
    return PendingIntent.getActivity(
      context, PENDING_INTENT_REQUEST_CODE, linkIntent,
      PendingIntent.FLAG_ONE_SHOT.or(PendingIntent.FLAG_UPDATE_CURRENT).or(PendingIntent.FLAG_IMMUTABLE)
    )
  }

  /**
   * Used only by the summary notification. It shares the chat intents' request code but has its
   * own data URI.
   */
  private fun Context.getChatListDeepLink(): PendingIntent {
    val linkIntent = Intent(Intent.ACTION_VIEW)
    linkIntent.data = Uri.parse(CHAT_LIST_DEEP_LINK)
    return PendingIntent.getActivity(
      this, PENDING_INTENT_REQUEST_CODE, linkIntent,
      PendingIntent.FLAG_ONE_SHOT.or(PendingIntent.FLAG_UPDATE_CURRENT).or(PendingIntent.FLAG_IMMUTABLE)
    )
  }

  private fun Context.getDeleteIntent(): PendingIntent {
    val intent = Intent(this, NotificationDeleteReceiver::class.java)
    // FLAG_UPDATE_CURRENT reuses any earlier delete intent, so all notifications share one live
    // delete PendingIntent.
    return PendingIntent.getBroadcast(
      this, DELETE_INTENT_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT.or(PendingIntent.FLAG_IMMUTABLE)
    )
  }

  private fun getGroupChatUrl(channelUrl: String, customType: String): String {
    // channelUrl is inserted as given, with no URL encoding.
    return String.format(GROUP_CHAT_DEEPLINK, getChatWindowLink(channelUrl, customType))
  }

  private fun getChatWindowLink(channelUrl: String, customType: String): String {
    // Only the exact value "DM" picks the DM link. Any other customType, including an empty one,
    // gets the chat link.
    return when (customType) {
      "DM" -> "https://www.fantasyapp.example/DM?groupId=$channelUrl"
      else -> "https://www.fantasyapp.example/chat?groupId=$channelUrl"
    }
  }

  /**
   * Two keys with equal hashCodes would replace each other's notification.
   */
  internal fun showNotification(context: Context, notification: Map<String, Notification>) {
    val manager = NotificationManagerCompat.from(context)
    notification.forEach {
      manager.notify(it.key.hashCode(), it.value)
    }
  }

  /**
   * Converts stored HTML message text to styled text, using FROM_HTML_MODE_LEGACY on API 24 and
   * above and the one-argument overload below that.
   */
  internal fun formattedText(input: String): Spanned =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      Html.fromHtml(input, Html.FROM_HTML_MODE_LEGACY)
    } else {
      Html.fromHtml(input)
    }

  private fun setGroupNotificationsToMMKV(
    context: Context,
    groupNotifications: HashMap<String, ArrayList<ChatNotificationModel>>,
    async: Boolean = false
  ) {
    // The whole map is written as one serialized value under groupNotificationKey, so every change
    // rewrites all chats.
    MmkvStore.HOLDER.getInstance(context.applicationContext).putSerializable(
      "groupNotificationKey",
      groupNotifications,
      async
    )
  }

  private fun getGroupNotificationsFromMMKV(context: Context): HashMap<String, ArrayList<ChatNotificationModel>> {
    val notificationMapFromMMKV =
      MmkvStore.HOLDER.getInstance(context.applicationContext).getSerializable("groupNotificationKey")
    // A missing value or a value of any other type yields a new empty map. The cast is unchecked,
    // so element types are not verified until they are used.
    if (notificationMapFromMMKV is HashMap<*, *>) {
      @Suppress("UNCHECKED_CAST")
      return notificationMapFromMMKV as HashMap<String, ArrayList<ChatNotificationModel>>
    } else {
      return HashMap()
    }
  }

  // Decodes a string from the encoded char table: optional mask step, rotation, reversal and shift
  private fun getString(mask: ByteArray?, reverse: Boolean, params: IntArray): String {
    // Synchronized on the object. params must hold start, length, shift and rotation, start +
    // length must fit inside encodedChars, and a non-null mask needs at least length entries.
    synchronized(this) {
      val start = params[0]
      val length = params[1]
      val shift = params[2]
      val rotation = params[3]
      var charArray = CharArray(length)
      System.arraycopy(encodedChars, start, charArray, 0, length)
      if (mask != null) {
        val decoded = CharArray(length)
        var previous = 0.toChar()
        for (index in 0 until length) {
          // Each output char is twice the input char, plus the mask bit, minus the previous output
          // char, so the chars are decoded in order.
          decoded[index] = if (mask[index].toInt() == 1) {
            ((charArray[index].toInt() shl 1) + 1 - previous.toInt()).toChar()
          } else {
            ((charArray[index].toInt() shl 1) - previous.toInt()).toChar()
          }
          previous = decoded[index]
        }
        charArray = decoded
      }
      // Rotates left by rotation places. For example, "abcd" with rotation 1 becomes "bcda".
      if (rotation > 0) {
        val charArray2 = charArray.copyOf()
        val offset = length - rotation
        charArray2.copyInto(charArray, offset, 0, rotation)
        charArray2.copyInto(charArray, 0, rotation, length)
      }
      if (reverse) {
        val reversed = CharArray(length)
        for (index in 0 until length) {
          reversed[index] = charArray[length - index - 1]
        }
        charArray = reversed
      }
      // Each char is then lowered by the shift value.
      if (shift > 0) {
        for (index in 0 until length) {
          charArray[index] = (charArray[index].toInt() - params[2]).toChar()
        }
      }
      return String(charArray)
    }
  }
}
