package com.app.dream11.chat

import android.content.Context
import o.AppService
import o.ApplicationHolder

/**
 * The social (chat) settings the server configures, read from the app config store: the chat
 * window's background image and the GIF search key. Unset values read as empty.
 */
class SocialController(private val context: Context = ApplicationHolder.getApplication()) {

    private val configStore
        get() = context.getSharedPreferences(AppService.CONFIG_PREFS, Context.MODE_PRIVATE)

    /** URL of the chat window's background image. */
    val chatBackgroundImage: String
        get() = configStore.getString(CHAT_BACKGROUND_IMAGE_KEY, null).orEmpty()

    /** The chat feature flags and calls (the chat components' SocialFeature). */
    fun getSocialFeature(): common.SocialFeature = common.ChatListPresenterProvider.instance().socialFeature()

    /** The key the GIF search is configured with. */
    fun getGiphyConfigKey(): String = configStore.getString(GIPHY_KEY, null).orEmpty()

    companion object {
        const val CHAT_BACKGROUND_IMAGE_KEY = "chat_background_image"
        const val GIPHY_KEY = "giphy_api_key"
    }
}
