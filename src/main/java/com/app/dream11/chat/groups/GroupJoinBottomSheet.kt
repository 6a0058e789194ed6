/*
 * Shows a bottom sheet that previews a group before the user joins, with a grid of members and a
 * close button. The presenter is created the first time screenPresenter is read and is then kept
 * in groupJoinPresenter, which the close listener and onHide also use. Events from the presenter
 * drive the rest of the sheet. A member list event fills the grid. Event type 2 dismisses the
 * sheet and passes the payload's GroupChatFlowState to the listener, or else opens the group chat
 * React route when the host is a ReactHomeActivity.
 */
package com.app.dream11.chat.groups

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.presenters.GroupJoinPresenter
import com.app.dream11.chat.viewmodels.GroupJoinVM
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.garmeza.feature.react.ReactRoute
import androidx.recyclerview.widget.ConcatAdapter
import com.app.dream11.BR
import common.BindingListAdapter
import common.ChatListPresenterProvider
import common.toMap
import common.LayoutAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import o.BaseBottomSheetDialog
import o.BasePresenter
import o.GroupJoinBottomSheetBinding
import o.ViewEvent

/**
 * This class Is responsible for handling views in group preview page
 */
class GroupJoinBottomSheet(
  private val baseActivity: BaseActivity,
  flowState: FlowState,
  private val listener: IGroupJoinListener? = null
) : BaseBottomSheetDialog<GroupJoinVM>(baseActivity, true, flowState, false, 2131951932) {
  /**
   * This stays null when the base binding is not a GroupJoinBottomSheetBinding, and then the close
   * button and members grid are never set up.
   */
  var viewBinding: GroupJoinBottomSheetBinding? = null
  var groupJoinPresenter: GroupJoinPresenter? = null
  var flowStateLocal: FlowState? = flowState

  init {
    // binds the layout for the group Preview sheet
    viewBinding = binding as? GroupJoinBottomSheetBinding
    // Handle closing of the sheet
    viewBinding?.closeButton?.setOnClickListener {

      dismiss()
      groupJoinPresenter?.let { presenter ->
        presenter.sendGroupJoinPreviewEvents(
            groupId = presenter.groupChannel?.channelUrl ?: "",
            action = "cancel"
        )
      }
    }
    // Assigning a second click listener replaces the first, so this one sends the "cancel" event
    // before dismissing the sheet.
    viewBinding?.closeButton?.setOnClickListener {
      // An empty string is sent as the group id when the presenter has no group channel yet.
      groupJoinPresenter?.let { presenter ->
        presenter.sendGroupJoinPreviewEvents(
            groupId = presenter.groupChannel?.channelUrl ?: "",
            action = "cancel"
        )
      }
      dismiss()
    }
  }

  // overriden to return group preview presenter
  override val screenPresenter: BasePresenter<GroupJoinVM> get() =
      groupJoinPresenter ?: ChatListPresenterProvider.instance().createGroupJoinPresenter()
          .also { groupJoinPresenter = it }

  override val layout: Int get() = R.layout.group_join_bottom_sheet

  override val bindingVariableId: Int get() = BR.groupJoinPreviewVM

  /**
   * This method handles the view events
   * like showMembers
   * joinGroup
   */
  override fun onViewEvent(event: Any?) {
    super.onViewEvent(event)
    if (event is ViewEvent) {
      when (event.eventType) {
        // The payload is cast without a check, so a member list event must carry a List<IChatUser>
        // or this throws.
        GroupJoinPresenter.MEMBER_LIST ->
            showMembers(event.payload as List<IChatUser>)
        2 ->
          {
            dismiss()
            (event.payload as? GroupChatFlowState)?.also {
              // The listener wins when one was given, and the React route is only the fallback. If
              // there is no listener and the host is not a ReactHomeActivity, the sheet just
              // closes.
              if (listener != null){
                listener.onGroupJoin(it)
              } else if (baseActivity is ReactHomeActivity){
                // The flow state's extras are turned into a map so they can be passed to the
                // GroupChatWindow route, which is pushed onto the navigation stack.
                baseActivity.openReactRoute(it.extras.toMap(), ReactRoute.GroupChatWindow.name, FlipNavigate.PUSH)
              }
            }
          }
      }
    }
  }

  /**
   * This method populates members and group count
   */
  fun showMembers(list: List<IChatUser>) {
    // Each member is bound to member_list_item through the chatUser binding variable.
    val membersAdapter = BindingListAdapter<IChatUser>().apply {
      setItems(list)
      setItemBinding(ItemBinding.of<IChatUser> { binding, _, _ ->
        binding.set(
            BR.chatUser,
            R.layout.member_list_item
        )
      })
    }

    // A "+N" tile is added only when the group has more members than were sent. For example, a
    // count of 10 with 6 members listed gives "+4". A null count, or a list at least as large as
    // the count, gives no tile.
    val membersCountAdapter = pageVM?.groupMemberCount?.let {
      if (list.size < it) {
        LayoutAdapter(
            R.layout.member_count_layout,
            "+${it - list.size}",
            BR.text
        )
      } else {
        null
      }
    }
    // ConcatAdapter puts the count tile after every member, so it fills the next grid cell after
    // them.
    val finalAdapter = ConcatAdapter(membersAdapter).apply {
      membersCountAdapter?.let {
        addAdapter(
            it
        )
      }
    }
    viewBinding?.membersList?.run {
      // The grid has four columns. Each call replaces the layout manager and adapter, so repeated
      // member events rebuild the grid rather than adding to it.
      layoutManager = GridLayoutManager(this@GroupJoinBottomSheet.context, 4, GridLayoutManager.VERTICAL, false)
    }
    viewBinding?.membersList?.run {
      adapter = finalAdapter
    }
  }

  /** This method destroys the presenter */
  override fun onHide() {
    super.onHide()
    groupJoinPresenter?.onDestroy()
  }
}
