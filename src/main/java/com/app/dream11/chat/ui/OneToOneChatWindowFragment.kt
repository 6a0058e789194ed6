/*
 * Runs the one-to-one chat screen on top of a shared chat-window base fragment, handing chat
 * actions to a lazily created presenter and turning incoming events into confirmation dialogs, a
 * block-user bottom sheet, visibility changes and route navigation. The base class reads the
 * message list, input field and reaction overlay through getters that use the binding captured in
 * onViewCreated, so these return null before that call. Events come in through onViewEvent and
 * onDataViewEvent. Each dialog passes the user's choice back to the same presenter instance.
 */
package com.app.dream11.chat.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.app.dream11.R
import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate
import com.app.dream11.chat.presenters.BaseChatWindowPresenter
import com.app.dream11.chat.presenters.ChatNavigationEvent
import com.app.dream11.chat.presenters.OneToOneChatWindowPresenter
import com.app.dream11.chat.viewmodels.OneToOneChatVM
import com.app.dream11.core.ui.NewBottomSheetFragment
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.app.dream11.social.blockuser.ui.BlockUserBottomSheet
import com.app.dream11.social.blockuser.ui.BlockUserBottomSheetFlowState
import com.app.dream11.ui.CustomEditTextView
import com.app.dream11.utils.FlowStates
import com.garmeza.feature.react.ReactRoute
import o.ConfirmDialog
import o.DataViewEvent
import bindings.OneToOneChatBinding
import o.ChatPresenterProvider
import o.RouteResolver
import o.ViewEvent
import java.io.Serializable
import java.util.HashMap
import java.util.Locale

class OneToOneChatWindowFragment : BaseChatWindowFragment<OneToOneChatVM>() {
  /**
   * Tag under which the block-user sheet is added to the child fragment manager.
   */
  private val popupBlockUser = "block_user"

  /**
   * Set in onViewCreated by a safe cast, so it stays null if the root binding has another type;
   * the view getters below then return null.
   */
  private var viewBinding: OneToOneChatBinding? = null

  private var blockUserBottomSheet: NewBottomSheetFragment<Any>? = null

  private var menuItem: ImageView? = null

  /**
   * Built on first use from the provider's factory, then reused by every handler and dialog
   * callback of this fragment instance.
   */
  private val oneToOneChatWindowPresenter: OneToOneChatWindowPresenter by lazy { ChatPresenterProvider.oneToOneChatWindowPresenterFactory().invoke() }

  override fun bindVM(pageVM: OneToOneChatVM) {
    rootBinding.setVariable(60, pageVM)
  }

  override fun getFragmentLayout(): Int = 2131558632

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Shown or hidden later by data event 0x5.
    this.menuItem = view.findViewById<ImageView>(R.id.mi_menu)
    this.viewBinding = rootBinding as? OneToOneChatBinding
  }

  /**
   * The presenter hears every back press. When the activity is the task root there is no screen
   * below it, so this sends a flow operation for the chat group list, finishes the activity and
   * returns true to mark the press handled. Otherwise it returns false and default back handling
   * applies.
   */
  override fun onBackPressed(): Boolean {
    this.oneToOneChatWindowPresenter.onBackPressed()
    return if (baseActivity.isTaskRoot) {
      baseActivity.performFlowOperation(FlowState(FlowStates.CHAT_GROUP_LIST))
      baseActivity.finish()
      true
    } else {
      false
    }
  }

  override fun onViewEvent(event: Any?) {
    // Only ViewEvent types 7 and 8 do anything; any other type or value is ignored.
    if (event is ViewEvent) {
      when (event.type) {
        7 -> showExitChatDialog()
        8 -> showBlockUserDialog()
      }
    }
  }

  private fun showBlockUserDialog() {
    // If the channel or its opponent is missing, this returns and no sheet is shown.
    val oneToOneChatChannel =
        oneToOneChatWindowPresenter.getOneToOneChatChannel() ?: return
    val opponent = oneToOneChatChannel.opponent ?: return
    this.blockUserBottomSheet = BlockUserBottomSheet(oneToOneChatWindowPresenter.blockUserResultCallback)
    // The sheet's own flow state (a bare setFlowState here would reach this window's).
    blockUserBottomSheet?.run {
      flowState = (
          BlockUserBottomSheetFlowState(
              opponent.dream11UserId,
              oneToOneChatWindowPresenter.userGuid.orEmpty(),
              opponent.teamName,
              oneToOneChatWindowPresenter.getSourceNameFromFlowState()))
    }
    blockUserBottomSheet?.show(childFragmentManager, popupBlockUser)
  }

  override fun getChatMessageRecyclerView(): RecyclerView? {
    return this.viewBinding?.chatWindowBinding?.chatMessageList
  }

  override fun getChatWindowPresenter(): BaseChatWindowPresenter<OneToOneChatVM> {
    return this.oneToOneChatWindowPresenter
  }

  override fun onDataViewEvent(event: Any?) {
    // The base class handles each event first, then this fragment's own cases run.
    super.onDataViewEvent(event)
    when (event) {
      is DataViewEvent -> {
        when (event.id) {
          0x21 -> baseActivity.onBackPressed()
          0x28 -> {
            val data = event.data as Map<String, Serializable>
            getRNHomeActivity()?.openRoute(data, ReactRoute.Head2HeadBottomSheet.name, FlipNavigate.PUSH)
          }
          0xc9 -> {
            // requireContext throws if the fragment is not attached.
            showBlockUserPopupDialog(requireContext())
          }
          0xca -> {
            showDismissMessageRequestPopupDialog(requireContext())
          }
          0x5 -> {
            // A Boolean payload sets visibility: true shows the item, false hides it and frees its
            // space (GONE). Any other payload leaves the item as it is.
            if (event.data is Boolean) {
              this.menuItem?.visibility = if (event.data as Boolean) View.VISIBLE else View.GONE
            }
          }

          0xcc -> {
            // Returns without navigating if the flow state, its extras or a String routeName is
            // missing. Otherwise the route resets navigation with no parameters.
            val routeName = flowState?.extras?.get("routeName") as? String ?: return
            val baseActivity = baseActivity as? ReactHomeActivity
            baseActivity?.openRoute(emptyMap<String, Any>(), routeName, FlipNavigate.RESET)
          }
        }
      }

      is ChatNavigationEvent -> {
        when (event.id) {
          5 -> {
            val data = HashMap<String, Serializable>()
            // resolveFor fills data for the route; on a null route nothing opens.
            val route = RouteResolver.resolveFor(event.flowState, data)
            if (route != null) {
              getRNHomeActivity()?.openRoute(data, route.name, FlipNavigate.PUSH)
            }
          }

          7 -> {
            val data = HashMap<String, Serializable>()
            val route =
                RouteResolver.resolveFor(event.flowState as MessageRequestFormFlowstate, data)
            getRNHomeActivity()?.openRoute(data, route.name, FlipNavigate.PUSH)
          }
          13 -> {
            (baseActivity as? ReactHomeActivity)?.run {
              performFlowOperation(event.flowState)
            }
          }
        }
      }
    }
  }

  fun getRNHomeActivity(): ReactHomeActivity? {
    // Null when the fragment is detached or hosted by another activity; callers use safe calls, so
    // navigation is then skipped.
    return activity as? ReactHomeActivity
  }

  private fun showExitChatDialog() {

    // region Prompt dialog to confirm exit
    val context = context ?: return
    // Before this, a null context returns early. Positive exits the chat, negative records a
    // cancel tagged "exit_chat", and the cross button does nothing.
    val listener: ConfirmDialog.Callback = object : ConfirmDialog.Callback {
      override fun onPositiveButtonClicked() {
        oneToOneChatWindowPresenter.exitChat()
      }

      override fun onNegativeButtonClicked() {
        oneToOneChatWindowPresenter.sendRequestConfirmationPopUpEventEvent("cancel", "exit_chat")
      }

      override fun onCrossButtonClicked() {
      }
    }

    val title = context.resources.getString(2131886647)
    // The opponent's name is placed into the description with the default locale.
    val formatMsg = String.format(
        Locale.getDefault(), context.resources.getString(R.string.exit_chat_desc),
        oneToOneChatWindowPresenter.getOpponentName())
    val positiveText = context.resources.getString(2131887852)
    val negativeText = context.resources.getString(2131886292)

    // All three dialogs pass the same arguments in this order, with different text and callbacks.
    val exitDialog = ConfirmDialog(context, listener, title,
        formatMsg, null, positiveText, negativeText, null, false)
    exitDialog.show()
    // endregion
  }

  override fun getInputChatMessageView(): CustomEditTextView? {
    return this.viewBinding?.inputBarBinding?.messageInput
  }

  override fun getReactionOverlayView(): View? {
    return this.viewBinding?.reactionOverlay
  }

  private fun showDismissMessageRequestPopupDialog(context: Context) {
    // Positive rejects the channel invitation; negative records a cancel tagged "reject_message".
    val listener = object : ConfirmDialog.Callback {
      override fun onPositiveButtonClicked() {
        oneToOneChatWindowPresenter.rejectChannelInvitation()
      }

      override fun onNegativeButtonClicked() {
        oneToOneChatWindowPresenter.sendRequestConfirmationPopUpEventEvent(
            "cancel", "reject_message")
      }

      override fun onCrossButtonClicked() {

      }
    }

    val title = context.resources.getString(2131887726)
    val formatMsg = context.resources.getString(2131887316)
    val positiveText = context.resources.getString(2131886457)
    val negativeText = context.resources.getString(2131886292)

    val exitDialog = ConfirmDialog(context, listener, title,
        formatMsg, null, positiveText, negativeText, null, false)
    exitDialog.show()
  }

  private fun showBlockUserPopupDialog(context: Context) {
    // Positive rejects the request and blocks the opponent; negative records a cancel tagged
    // "block_message".
    val listener = object : ConfirmDialog.Callback {
      override fun onPositiveButtonClicked() {
        oneToOneChatWindowPresenter.rejectAndBlockOpponent()
      }

      override fun onNegativeButtonClicked() {
        oneToOneChatWindowPresenter.sendRequestConfirmationPopUpEventEvent(
            "cancel", "block_message")
      }

      override fun onCrossButtonClicked() {

      }
    }

    // The opponent's name goes in through getString's format arguments, which use the resources'
    // locale, while the exit dialog uses String.format with the default locale.
    val title = context.resources.getString(2131887724,
        oneToOneChatWindowPresenter.getOpponentName())
    val formatMsg = context.resources.getString(2131887305)
    val positiveText = context.resources.getString(2131886456)
    val negativeText = context.resources.getString(2131886292)

    val blockDialog = ConfirmDialog(context, listener, title,
        formatMsg, null, positiveText, negativeText, null, false)
    blockDialog.show()
  }
}
