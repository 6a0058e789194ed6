/*
 * Shows a group chat window on top of the shared chat-window base by wiring its presenter, its
 * layout binding and navigation. The view binding is cast from the base's root binding once the
 * view exists. The presenter is created lazily the first time the base asks for it, and until then
 * the presenter calls here do nothing because they go through safe calls. Data-view events and
 * presenter navigation events are dispatched by numeric id to route openings on the hosting
 * ReactHomeActivity, a confirm dialog, a bottom sheet, or a lazily built leaderboard band.
 * onDestroyView undoes the listener and sheet set up along the way.
 */
package com.app.dream11.chat.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.dream11.chat.presenters.BaseChatWindowPresenter
import com.app.dream11.chat.presenters.ChatNavigationEvent
import com.app.dream11.chat.presenters.GroupChatWindowPresenter
import com.app.dream11.chat.viewmodels.ExitOrBlockUserVM
import com.app.dream11.chat.viewmodels.ExitOrContinueGroupVM
import com.app.dream11.chat.viewmodels.GroupChatVM
import com.app.dream11.chat.viewmodels.UserGlRankVm
import com.app.dream11.core.ui.BaseBottomSheetFragment
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.app.dream11.ui.CustomEditTextView
import com.app.dream11.utils.FlowStates
import com.garmeza.feature.react.ReactRoute
import o.ChatPresenterProvider
import o.DataViewEvent
import o.ConfirmDialog
import app.BaseGroupChatBinding
import o.LeaderboardAdapter
import o.RouteResolver
import common.toMap
import java.io.Serializable
import java.util.HashMap

class GroupChatWindowFragment : BaseChatWindowFragment<GroupChatVM>() {

  /**
   * Null until onViewCreated, and null as well if the root binding is not a BaseGroupChatBinding,
   * so every view access below is guarded by a safe call.
   */
  private var viewBinding: BaseGroupChatBinding? = null
  /**
   * Kept only so onDestroyView can dismiss a sheet that is still open.
   */
  private var exitAndBlockBottomSheet: BaseBottomSheetFragment<ExitOrBlockUserVM>? = null

  override fun getFragmentLayout(): Int = 2131558629

  override fun bindVM(pageVM: GroupChatVM) {
    rootBinding.setVariable(24, pageVM)
    viewBinding?.mutedMessageText?.movementMethod = LinkMovementMethod.getInstance()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Assigned after super.onViewCreated, so code run inside the base's onViewCreated sees the
    // previous value.
    viewBinding = rootBinding as? BaseGroupChatBinding
  }

  override fun getChatMessageRecyclerView(): RecyclerView? {
    return viewBinding?.chatWindowBinding?.chatMessageList
  }

  private var groupChatWindowPresenter: GroupChatWindowPresenter? = null

  /**
   * Builds the presenter once and reuses it, so the field read elsewhere stays the same instance.
   */
  override fun getChatWindowPresenter(): BaseChatWindowPresenter<GroupChatVM> {
    if (groupChatWindowPresenter == null) {
      groupChatWindowPresenter = ChatPresenterProvider.groupChatWindowPresenterFactory().invoke()
    }

    return groupChatWindowPresenter!!
  }

  override fun onNewFlowState(flowState: FlowState) {
    groupChatWindowPresenter?.onStart(flowState)
    // Restarts the presenter with the new flow state before refreshing the channel, so the refresh
    // uses that state.
    groupChatWindowPresenter?.refreshChannel()
  }

  override fun onBackPressed(): Boolean {
    // The presenter is told about every back press, even when the fragment lets the activity
    // handle it.
    groupChatWindowPresenter?.onBackPressed()
    // When this activity is the task root there is nothing to go back to, so it first opens the
    // group list flow and then finishes. Returning false lets the caller do its normal back
    // handling.
    return if (baseActivity.isTaskRoot) {
      baseActivity.performFlowOperation(FlowState(FlowStates.CHAT_GROUP_LIST))
      baseActivity.finish()
      true
    } else false
  }

  override fun onDataViewEvent(payload: Any?) {
    super.onDataViewEvent(payload)
    when (payload) {
      is DataViewEvent -> {
        when (payload.id()) {
          42 -> {
            (payload.data as? String)?.let {
              val reactHomeActivity = baseActivity as? ReactHomeActivity
              reactHomeActivity?.openRoute(
                mapOf("groupId" to it, "source" to "group_chat_window"),
                ReactRoute.GLmultiTour.name,
                FlipNavigate.PUSH
              )
            }
          }
          33 -> baseActivity.onBackPressed()
          41 -> {
            updateList()
          }
          // Event 301 forwards the received map unchanged as the route parameters. Any other data
          // type is ignored.
          301 -> {
            (payload.data as? HashMap<*, *>)?.let {
              (baseActivity as? ReactHomeActivity)?.openRoute(
                it as Map<String, Any>,
                ReactRoute.GROUP_LEADERBOARD_DETAIL.name,
                FlipNavigate.PUSH
              )
            }
          }
          44 -> {
            (payload.data as? Map<String, Any>)?.let {
              val userId = it["userId"].toString()
              val userName = it["userName"].toString()
              // Example: isGroupAdmin true gives makeGroupAdmin false, so the dialog shows the
              // removal texts and a confirm calls removeGroupAdmin.
              val isGroupAdmin = it["isGroupAdmin"] as Boolean
              showAddOrRemoveGroupAdminAlert(userId, userName, !isGroupAdmin)
            }
          }

          204 -> {
            (flowState?.extras?.get("routeName") as? String)?.let {
              (baseActivity as? ReactHomeActivity)?.openRoute(
                emptyMap<String, Any>(),
                it,
                FlipNavigate.RESET
              )
            }
          }

          28 -> {
            (payload.data as? ExitOrContinueGroupVM)?.let {
              showExitAndBlockBottomSheet(
                invitorId = it.invitorId,
                invitorName = it.invitorName
              )
            }
          }
          else -> {}
        }
      }
      is ChatNavigationEvent -> {
        when (payload.id) {
          1 -> {
            val dataMap = HashMap<String, Serializable>()
            // The same map is passed to the resolver and then sent with the returned route. Any
            // entries the resolver puts into it become the route's parameters.
            val route = RouteResolver.resolve(dataMap, payload.flowState)
            getReactHomeActivity()?.openRoute(
              dataMap,
              route.name,
              FlipNavigate.PUSH
            )
          }
          2 -> {
            getReactHomeActivity()?.openRoute(
              payload.flowState.extras.toMap(),
              ReactRoute.ShareGroupInvite.name,
              FlipNavigate.PUSH
            )
          }
          3 -> {
            val dataMap = HashMap<String, Serializable>()
            val route = RouteResolver.resolveWith(dataMap, payload.flowState)
            getReactHomeActivity()?.openRoute(
              dataMap,
              route.name,
              FlipNavigate.PUSH
            )
          }
          4 -> {
            val dataMap = HashMap<String, Serializable>()
            val route = RouteResolver.resolveFor(payload.flowState, dataMap)
            getReactHomeActivity()?.openRoute(
              dataMap,
              route.name,
              FlipNavigate.PUSH
            )
          }
          13 -> {
            (baseActivity as? ReactHomeActivity)?.openJoinGroupFlow(
              payload.flowState,
              this
            )
          }
        }
      }
    }
  }

  fun getReactHomeActivity(): ReactHomeActivity? {
    return baseActivity as? ReactHomeActivity
  }

  private val bandScrollListener = object : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
      super.onScrolled(recyclerView, dx, dy)
      // RecyclerView may also call onScrolled with dx and dy both zero after a layout pass. Only
      // real scrolling is reported to the presenter.
      if (dx != 0 || dy != 0) {
        groupChatWindowPresenter?.onBandScrolled()
      }
    }
  }

  private fun updateList() {
    viewBinding?.apply {
      with(this.leaderboardBinding.entryPointBand) {
        // The band is set up only once per view. If the presenter gives no header, the adapter
        // stays null and a later event 41 tries again.
        if (adapter == null) {
          val baseAdapter = LeaderboardAdapter<UserGlRankVm>()
          val headerItem = groupChatWindowPresenter?.leaderboardRowItemBinding()
          headerItem?.let {
            baseAdapter.submitHeader(it)
            baseAdapter.submitItems(groupChatWindowPresenter?.getLeaderBoardItems() ?: listOf())
            this@with.adapter = baseAdapter
            // The listener is added only together with the adapter, so it is attached at most once
            // for each band.
            addOnScrollListener(bandScrollListener)
          }
        }
      }
    }
  }

  @SuppressLint("StringFormatInvalid")
  fun showAddOrRemoveGroupAdminAlert(
    userId: String,
    userTeamName: String,
    makeGroupAdmin: Boolean
  ) {
    // Every text is picked by makeGroupAdmin and formatted with the team name. Confirming calls
    // the matching presenter action, and cancelling logs "cancel" with the flow name.
    baseActivity?.let {
      ConfirmDialog(it,
        object : ConfirmDialog.Callback {
          override fun onPositiveButtonClicked() {
            if (makeGroupAdmin) {
              groupChatWindowPresenter?.makeUserAdmin(
                userId,
                userTeamName
              )
            } else {
              groupChatWindowPresenter?.removeGroupAdmin(
                userId,
                userTeamName
              )
            }
          }

          override fun onNegativeButtonClicked() {
            groupChatWindowPresenter?.sendGroupAdminConfirmationPopupEvent(
              "cancel",
              if (makeGroupAdmin)
                "GroupAdminAdditionFlow" else "GroupAdminRemovalFlow"
            )
          }

          // Closing with the cross sends no presenter call and no event.
          override fun onCrossButtonClicked() {}
        },
        if (makeGroupAdmin)
          it.resources.getString(2131887268)
            .format(userTeamName)
        else it.resources.getString(2131887561)
          .format(userTeamName),
        if (makeGroupAdmin) {
          it.resources.getString(2131887266)
            .format(userTeamName)
        } else {
          it.resources.getString(2131887560)
            .format(userTeamName)
        },
        null,
        if (makeGroupAdmin) it.resources.getString(2131887267)
        else it.resources.getString(2131887853),
        it.resources.getString(2131886292),
        null,
        false
      ).show()
    }
  }

  /**
   * invitorId is not handed to the sheet. It is captured by the listener and used only when
   * exit-and-block is chosen.
   */
  private fun showExitAndBlockBottomSheet(invitorId: Int, invitorName: String) {
    ExitOrBlockUserBottomSheet().let { bottomsheet ->
      bottomsheet.invitorName = invitorName
      bottomsheet.actionListener = object : ExitOrBlockUserBottomSheet.ActionListener {
        override fun onExitClicked() {
          groupChatWindowPresenter?.onExitGroupClicked()
        }

        override fun onExitAndBlockedClicked() {
          groupChatWindowPresenter?.onExitAndBlockClicked(invitorId)
        }

        override fun onCancelClicked() {
          groupChatWindowPresenter?.onPopUpCancelClicked()
        }

      }
      exitAndBlockBottomSheet = bottomsheet
      // Shown through childFragmentManager, so the sheet's lifetime is tied to this fragment.
      bottomsheet.show(childFragmentManager, "exit_block_group")
    }
  }

  override fun onDestroyView() {
    // Detaches the listener added in updateList so the old band stops calling into the presenter
    // once the view is gone.
    viewBinding?.leaderboardBinding?.entryPointBand?.removeOnScrollListener(bandScrollListener)
    exitAndBlockBottomSheet?.let {
      if (it.isAdded) {
        // Dismissing with state loss allowed avoids an exception when the view is torn down after
        // the state has been saved. The isAdded check skips sheets already dismissed.
        it.dismissAllowingStateLoss()
      }
    }
    super.onDestroyView()
  }

  override fun getInputChatMessageView(): CustomEditTextView? =
    viewBinding?.inputBarBinding?.messageInput

  override fun getReactionOverlayView(): View? = viewBinding?.reactionOverlay
}
