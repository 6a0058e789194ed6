/*
 * Shows the users who reacted to a chat message inside a parent reaction bottom sheet and turns
 * presenter events into screen actions. The presenter is fetched lazily and given the parent
 * sheet's listener on attach, which is cleared on detach. onViewCreated keeps the typed binding,
 * and onPageVMUpdate uses it to build the paginated list once. onDataViewEvent handles each event
 * type: it shows errors or warnings on the parent sheet's container, passes message clicks to the
 * message button helper, or pushes routes on the hosting ReactHomeActivity.
 */
package com.app.dream11.chat.reaction

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.dream11.R
import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate
import com.app.dream11.core.service.graphql.api.Social.chat.ChannelAndConnectionInfoQuery
import com.app.dream11.dream11.BaseFragmentMVP
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.app.dream11.social.SocialHelper
import com.garmeza.feature.react.ReactRoute
import o.AppInjector
import o.BasePresenter
import common.BindingListAdapter
import o.ChatReactionListingBinding
import o.RouteResolver
import o.DataViewEvent
import com.app.dream11.model.ErrorModel
import o.MessageButtonHelper
import o.MessageClickParams
import common.toMap
import java.io.Serializable

class ChatReactionListingFragment : BaseFragmentMVP<ChatReactionListingVM>() {
  private var viewBinding: ChatReactionListingBinding? = null
  override fun getPresenter(): BasePresenter<ChatReactionListingVM> = userListingPresenter
  /**
   * The presenter is created lazily, on the first access from getPresenter or onAttach. The
   * message button helper below is fetched when the fragment is built.
   */
  private val userListingPresenter: ChatReactionListingPresenter by lazy { AppInjector.getAppComponent().chatReactionListingPresenter() }
  private val msgButtonHelper: MessageButtonHelper = AppInjector.getAppComponent().messageButtonHelper()
  /**
   * The same threshold is passed to the list each time the adapter is set up.
   */
  private val PAGINATION_THRESHOLD = 2
  @LayoutRes
  override fun getFragmentLayout(): Int {
    return R.layout.fragment_chat_reaction_user_listing
  }

  override fun onResume() {
    super.onResume()
    hideToolBar()
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // If the parent is not a ChatReactionViewAllBottomSheet, the safe cast gives null and the
    // presenter gets a null listener.
    userListingPresenter.setListener((parentFragment as? ChatReactionViewAllBottomSheet)?.getReactionBottomSheetListener())
  }

  override fun onDetach() {
    // The listener is cleared before super.onDetach, so the presenter no longer holds the parent
    // sheet's listener once the fragment is detached.
    userListingPresenter.setListener(null)
    super.onDetach()
  }

  override fun onPageVMUpdate(vm: ChatReactionListingVM?) {
    rootBinding?.setVariable(92, vm)
    vm?.let {
      // Until onViewCreated has stored the binding, this receiver is null and every call below
      // does nothing.
      with(viewBinding?.rvReactions) {
        // Setup runs only while the list has no adapter. The adapter stays tied to the userList
        // and paginationVM of the first view model it received, and later updates do not rebuild
        // it.
        if (this?.adapter == null) {
          this?.layoutManager = LinearLayoutManager(baseActivity)
          val adapter = BindingListAdapter<ChatReactionUserItemVM>()
          adapter.setItems(it.userList)
          adapter.setItemBinding(it.getItemBinding())
          this?.setPaginatedAdapter(adapter, it.paginationVM)
          this?.setPaginationThreshold(PAGINATION_THRESHOLD)
        }
      }
    }
  }

  override fun onDataViewEvent(o: Any?) {
    super.onDataViewEvent(o)

    var error: ErrorModel? = null
    var alert: String? = null

    // Null events and events that are not DataViewEvent get only the base handling.
    if (o != null && o is DataViewEvent) {
      when (o.type) {
        // show an error on the parent sheet
        0 -> {
          error = (o.data as? ErrorModel)
          error?.let { errorInfo ->
            (parentFragment?.view?.parent as? View)?.let {
              showError(it, errorInfo)
            }
          }
        }

        // message button clicked on a user row
        1 -> {
          // If the payload is not a Pair, the safe cast gives null and the handler returns early.
          val (channelInfo, item) = o.data as? Pair<ChannelAndConnectionInfoQuery.StartChat, ChatReactionUserItemVM>
              ?: return

          val connectionStatus = SocialHelper.getUserConnectionStatus(channelInfo.connectionInfo)
          // A null userId is passed as -1. Both source arguments name the reaction bottom sheet.
          msgButtonHelper.onMessageClicked(
              MessageClickParams(
                  connectionStatus,
                  channelInfo.channelInfo?.channelUrl,
                  item.teamName,
                  item.userId?.toInt() ?: -1, item.userGuid,
                  null,
                  userListingPresenter.messageButtonClickHandler,
                  context,
                  "reaction_bottom_sheet",
                  "reaction_bottom_sheet"
              )
          )
          // The reset runs right after every click call, so each message click starts with a
          // freshly reset helper.
          msgButtonHelper.reset()
        }
        // show a warning snackbar on the parent sheet
        2 -> {
          alert = (o.data as? String)
          alert?.let { message ->
            (parentFragment?.view?.parent as? View)?.let {
              showWarningSnackBar(it, "", message)
            }
          }
        }
        // navigate to the route resolved from a flow state
        3 -> {
          val flowState = o.data as? FlowState ?: return
          // RouteResolver.resolve fills this map with the navigation arguments. It is passed to
          // navigate only when a route was resolved.
          val stringToSerializable: HashMap<String, Serializable?> = hashMapOf()
          val route = RouteResolver.resolveFor(flowState, stringToSerializable)
          if (route != null) {
            (activity as? ReactHomeActivity)?.openReactRoute(
                stringToSerializable,
                route.name,
                FlipNavigate.PUSH
            )
          }
        }
        // navigate to the message request form
        4 -> {
          if (o.data is FlowState) {
            val stringToSerializable: HashMap<String, Serializable?> = hashMapOf()
            val flowState = o.data as MessageRequestFormFlowstate
            val route = RouteResolver.getRoute(flowState, stringToSerializable)
            (activity as? ReactHomeActivity)?.openReactRoute(
                stringToSerializable,
                route.name,
                FlipNavigate.PUSH
            )
          }
        }
        // open the direct message chat window
        5 -> {
          // The chat window gets its arguments from the flow state's extras as a map. No route
          // lookup is done.
          val flowState = o.data as? FlowState ?: return
          (activity as? ReactHomeActivity)?.openReactRoute(
              flowState.extras.toMap(),
              ReactRoute.DMChatWindow.name,
              FlipNavigate.PUSH
          )
        }
      }

    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // This is stored here so onPageVMUpdate can reach rvReactions. While it is null, that list
    // setup does nothing.
    this.viewBinding = rootBinding as? ChatReactionListingBinding
  }
}
