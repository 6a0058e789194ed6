package com.app.dream11.react

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState
import com.app.dream11.chat.chatlist.ChatListFragment
import com.app.dream11.chat.ui.GroupChatWindowFragment
import com.app.dream11.chat.ui.OneToOneChatWindowFragment
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp

/**
 * Base of view managers whose React view hosts native fragment content in a [NativeFrameLayout]:
 * once the view is in the screen, the fragment its props name goes into it through the screen's
 * fragment manager, under the fragment's class name as tag; it is removed when JS drops the view.
 * The props are the chat context the bridge uses: "groupId" (the channel) and "isGroup" (a group
 * or a one-to-one chat) name a chat window; without a channel the view hosts the chat list.
 */
abstract class NativeFragmentViewGroupManager(
    protected val reactContext: ReactApplicationContext
) : ViewGroupManager<NativeFrameLayout>() {

    override fun createViewInstance(themedReactContext: ThemedReactContext): NativeFrameLayout {
        return NativeFrameLayout(themedReactContext)
    }

    /** The native content lays itself out; React does not size the children. */
    override fun needsCustomLayoutForChildren(): Boolean = true

    /** The chat props each view's hosted fragment was created from, by view id. */
    private val attachedProps = mutableMapOf<Int, Pair<String?, Boolean>>()

    @ReactProp(name = "groupId")
    fun setGroupId(view: NativeFrameLayout, groupId: String?) {
        view.groupId = groupId
    }

    @ReactProp(name = "isGroup", defaultBoolean = true)
    fun setIsGroup(view: NativeFrameLayout, isGroup: Boolean) {
        view.isGroup = isGroup
    }

    override fun onAfterUpdateTransaction(view: NativeFrameLayout) {
        super.onAfterUpdateTransaction(view)
        view.onInScreen { attachFragment(it) }
    }

    override fun onDropViewInstance(view: NativeFrameLayout) {
        super.onDropViewInstance(view)
        attachedProps.remove(view.id)
        val activity = view.context.hostActivity() ?: return
        val fragment = activity.supportFragmentManager.findFragmentById(view.id) ?: return
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
    }

    /** The fragment the view's props name: a group or one-to-one chat window, else the chat list. */
    protected open fun createFragment(view: NativeFrameLayout): Fragment {
        val groupId = view.groupId
        return when {
            groupId.isNullOrEmpty() -> ChatListFragment().apply { flowState = FlowState(FlowStates.CHAT_GROUP_LIST) }
            view.isGroup -> GroupChatWindowFragment().apply { flowState = GroupChatFlowState(groupId, SOURCE) }
            else -> OneToOneChatWindowFragment().apply { flowState = OneToOneChatFlowState(groupId, false, SOURCE) }
        }
    }

    private fun attachFragment(view: NativeFrameLayout) {
        val activity = view.context.hostActivity() ?: return
        if (view.id == View.NO_ID) view.id = View.generateViewId()
        val props = view.groupId to view.isGroup
        if (activity.supportFragmentManager.findFragmentById(view.id) != null && attachedProps[view.id] == props) return
        val fragment = createFragment(view)
        activity.supportFragmentManager.beginTransaction()
            .replace(view.id, fragment, fragment.javaClass.name)
            .commitNowAllowingStateLoss()
        attachedProps[view.id] = props
    }

    private fun android.content.Context.hostActivity(): FragmentActivity? =
        (this as? ThemedReactContext)?.currentActivity as? FragmentActivity
            ?: reactContext.currentActivity as? FragmentActivity

    companion object {
        /** The screen the hosted chat windows report they were opened from. */
        const val SOURCE = "react"
    }
}
