/*
 * Dispatches native-side events by key, mostly to the current activity when it is a
 * ReactHomeActivity. It reports chat window focus changes and home visibility, and signals that
 * the bottom tabs are ready. For chat tab focus, it also updates ReactNavigator's chat-tab flag
 * and refreshes or disconnects the chat list fragment found by the given tag. Each branch checks
 * the activity type before casting, so a different foreground activity makes that branch do
 * nothing.
 */
package com.app.dream11.react

import com.app.dream11.chat.chatlist.ChatListFragment
import com.app.dream11.dream11.ReactHomeActivity

import java.io.Serializable
import java.util.HashMap

import kotlin.jvm.internal.Lambda

import shared.ReactNavigator

internal class D11ReactJSIModuleImplTriggerFromNativeClosure(
    private val key: String,
    private val owner: D11ReactJSIModuleImpl,
    private val map: HashMap<String, Serializable>,
    private val chatListFragmentClassName: String,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        // Unmatched keys fall through to the empty else branch and do nothing.
        when (key) {
            "CHAT_WINDOW_IN_FOCUS" -> {
                if (owner.reactApplicationContext.currentActivity is ReactHomeActivity) {
                    val activity =
                        (owner.reactApplicationContext.currentActivity as ReactHomeActivity)
                    // The map must hold groupId as a String; a missing or non-String value makes
                    // this cast throw.
                    val groupId = map["groupId"] as String;
                    activity.onChatWindowFocusChanged(
                        true,
                        groupId
                    )
                }
            }
            "CHAT_WINDOW_LOST_FOCUS" -> {
                if (owner.reactApplicationContext.currentActivity is ReactHomeActivity) {
                    val activity =
                        (owner.reactApplicationContext.currentActivity as ReactHomeActivity)
                    // Losing focus sends an empty group id along with false.
                    activity.onChatWindowFocusChanged(
                        false, ""
                    )
                }
            }
            "CHAT_TAB_IN_FOCUS" -> {
                // The navigator flag is set before the activity check, so it updates even when
                // another activity is in front.
                ReactNavigator.setChatTabFocused(true);
                if (owner.reactApplicationContext.currentActivity is ReactHomeActivity) {
                    val homeActivity =
                        (owner.reactApplicationContext.currentActivity as ReactHomeActivity)
                    val fragmentManager = homeActivity.supportFragmentManager
                    val chatListFragment =
                        fragmentManager.findFragmentByTag(chatListFragmentClassName)
                    // The fragment is found by the tag passed in; a missing fragment or one of
                    // another type is skipped.
                    if (chatListFragment != null && chatListFragment is ChatListFragment) {
                        chatListFragment.refreshPage()
                    }
                }
            }
            "CHAT_TAB_LOST_FOCUS" -> {
                // The same ordering as the in-focus case applies: the flag is cleared regardless
                // of which activity is current.
                ReactNavigator.setChatTabFocused(false)
                if (owner.reactApplicationContext.currentActivity is ReactHomeActivity) {
                    val homeActivity =
                        (owner.reactApplicationContext.currentActivity as ReactHomeActivity)
                    val fragmentManager = homeActivity.supportFragmentManager
                    val chatListFragment =
                        fragmentManager.findFragmentByTag(chatListFragmentClassName)
                    if (chatListFragment != null && chatListFragment is ChatListFragment) {
                        chatListFragment.disconnectSenbird()
                    }
                }
            }
            "HOME_RN_BOTTOM_TAB_FOCUSSED" -> {
                if (owner.reactApplicationContext.currentActivity is ReactHomeActivity) {
                    val homeActivity =
                        (owner.reactApplicationContext.currentActivity as ReactHomeActivity)
                    // isHomeVisible must be a Boolean in the map; a missing value fails the cast
                    // to a non-null Boolean.
                    homeActivity.setHomeVisible(map["isHomeVisible"] as Boolean);
                }
            }
            "BOTTOM_TABS_READY" -> {
                if (owner.reactApplicationContext.currentActivity is ReactHomeActivity) {
                    val homeActivity =
                        (owner.reactApplicationContext.currentActivity) as ReactHomeActivity
                    homeActivity.onBottomTabsReady();
                }
            }
            "SEND_NOTIFICATION_COUNT_EVENT" -> {
                if (owner.reactApplicationContext.currentActivity is ReactHomeActivity) {
                }
            }
            else -> {}
        }
    }
}
