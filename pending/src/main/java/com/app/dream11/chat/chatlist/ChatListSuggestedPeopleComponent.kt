/*
 * Shows recommended profiles inside the chat list as a FrameLayout that hands its state to a
 * ChatListRecommendedProfilePresenter, obtained through a ComponentHelper bound to this view.
 * Outside setters pass configuration straight to that presenter. The presenter reports back in two
 * ways: through ViewEvents handled in onViewEvent, and through the
 * RecommendedProfilePresenter.View callbacks. Both lead to React screens being pushed on the
 * hosting ReactHomeActivity, and each navigation is silently skipped when the context is not that
 * activity. Message button taps go through a MessageButtonHelper taken from the shared presenter
 * factory.
 */
package com.app.dream11.chat.chatlist

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.app.dream11.chat.ComponentHelper
import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.garmeza.feature.react.ReactRoute
import common.ChatListCallback
import common.ChatListRecommendedProfilePresenter
import common.ChatPresenterFactory
import common.ExtrasMapper
import common.MessageButtonData
import common.MessageButtonHelper
import common.ReactRouteResolver
import common.RecommendedProfileItem
import common.RecommendedProfilePresenter
import common.RecommendedProfilesData
import common.RecommendedProfilesVM
import o.ViewEvent
import java.io.Serializable
import java.util.HashMap

class ChatListSuggestedPeopleComponent : FrameLayout, RecommendedProfilePresenter.View {
    /**
     * Read from the ChatPresenterFactory singleton once, when the view is constructed, so every
     * message click on this view reuses the same helper.
     */
    val msgButtonHelper: MessageButtonHelper =
        ChatPresenterFactory.getInstance().haptikSdkHelper
    val componentHelper: ComponentHelper<RecommendedProfilesVM> =
        object : ComponentHelper<RecommendedProfilesVM>(this@ChatListSuggestedPeopleComponent) {
      // data-binding variable id
      override fun getBindingVariableId(): Int = 11

      // layout resource id
      override fun getLayout(): Int = 2131558551

      // The presenter receives this component as its view, which is how messageButtonClick and
      // startRnRecommendedProfileFlow get called back.
      override fun getScreenPresenter(): ChatListRecommendedProfilePresenter =
          ChatPresenterFactory.getInstance().getChatListPresenter(this@ChatListSuggestedPeopleComponent)

      // The base handling runs first. Only ViewEvent values are then routed by their integer type,
      // and any other value or type falls through with no navigation.
      override fun onViewEvent(viewEvent: Any) {
        super.onViewEvent(viewEvent)
        if (viewEvent is ViewEvent) {
          val component = this@ChatListSuggestedPeopleComponent
          when (viewEvent.getType()) {
            1 -> {
              @Suppress("UNCHECKED_CAST")
              val map = viewEvent.getData() as? Map<String, Any?>
              map?.let { attributes ->
                val activity = (component.context as? ReactHomeActivity)
                activity?.navigateToReactScreen(
                    attributes, ReactRoute.UserPicker.name, FlipNavigate.PUSH)
              }
            }
            // Type 2 converts the FlowState extras into a map and opens the DM chat window with
            // it.
            2 -> {
              val e = viewEvent.getData()
              if (e is FlowState) {
                (component.context as? ReactHomeActivity)?.let { activity ->
                  activity.navigateToReactScreen(
                      ExtrasMapper.toMap(e.extras),
                      ReactRoute.DMChatWindow.name,
                      FlipNavigate.PUSH)
                }
              }
            }
            3 -> {
              val e = viewEvent.getData()
              if (e is FlowState) {
                val map = HashMap<String, Serializable>()
                // The resolver fills the map with the screen attributes and returns the route;
                // when it returns null, nothing is pushed.
                val route = ReactRouteResolver.resolveRoute(e, map)
                if (route != null) {
                  (component.context as? ReactHomeActivity)?.let { activity ->
                    activity.navigateToReactScreen(map, route.name, FlipNavigate.PUSH)
                  }
                }
              }
            }
            4 -> {
              (viewEvent.getData() as? MessageRequestFormFlowstate)?.let { state ->
                val control = HashMap<String, Any>()
                // Here the resolver fills the control map, which is then handed to the target
                // screen as its attributes.
                val route = ReactRouteResolver.resolveMessageRequestRoute(state, control)
                (component.context as? ReactHomeActivity)?.let { activity ->
                  activity.navigateToReactScreen(control, route.name, FlipNavigate.PUSH)
                }
              }
            }
          }
        }
      }
    }

  constructor(context: Context) : super(context)

  constructor(context: Context, attr: AttributeSet) : super(context, attr)

  /**
   * This setter and the ones after it use a safe cast, so if the presenter is of another type the
   * call does nothing.
   */
  fun setRecommendedProfiles(data: RecommendedProfilesData) {
    (componentHelper.getPresenter() as? ChatListRecommendedProfilePresenter)?.setRecommendedProfiles(data)
  }

  fun setShouldMakeNetworkCall(shouldMakeNetworkCall: Boolean) {
    (componentHelper.presenter as? ChatListRecommendedProfilePresenter)?.setShouldMakeNetworkCall(
        shouldMakeNetworkCall)
  }

  fun setSource(source: String) {
    (componentHelper.getPresenter() as? ChatListRecommendedProfilePresenter)?.setSource(source)
  }

  override fun setProfileAdapter() {}

  fun setCallback(callback: ChatListCallback) {
    (componentHelper.getPresenter() as? ChatListRecommendedProfilePresenter)?.setCallback(callback)
  }

  fun setChatListSize(size: Int) {
    (componentHelper.getPresenter() as? ChatListRecommendedProfilePresenter)?.setChatListSize(size)
  }

  fun setFindContactVisibility(setFindContact: Boolean) {
    // This does the same type guard as the other setters, but as an explicit is-check followed by
    // a cast.
    if (componentHelper.getPresenter() is ChatListRecommendedProfilePresenter) {
      (componentHelper.getPresenter() as ChatListRecommendedProfilePresenter).setFindContactVisibility(
          setFindContact)
    }
  }

  override fun messageButtonClick(
      recommendedProfile: RecommendedProfileItem,
      sourceProfileId: String?,
  ) {
    // Connection status and channel id both come from the user's social connection on the
    // recommended profile.
    val connectionStatus = recommendedProfile.getUser().getSocialConnection().getConnectionStatus()
    val fullName = recommendedProfile.getFullName()
    val teamName = recommendedProfile.getTeamName()
    val recommendedId = recommendedProfile.getRecommendedId()
    val channelId = recommendedProfile.getUser().getSocialConnection().getChannelId()
    val actionItem = (componentHelper.getPresenter() as ChatListRecommendedProfilePresenter).actionItem
    // The source is fixed as "recommended_profiles", and a missing image URL is passed on as an
    // empty string.
    msgButtonHelper.setMessageButtonData(
        MessageButtonData(
            connectionStatus,
            fullName,
            teamName,
            recommendedId,
            channelId,
            null,
            actionItem,
            getContext(),
            "recommended_profiles",
            sourceProfileId,
            recommendedProfile.getImageUrl() ?: ""))
    // The data has to be stored on the helper before this call, because the click acts on whatever
    // data was set last.
    msgButtonHelper.onMessageButtonClick()
  }

  /**
   * Builds the attributes for the React recommended-profile screen from the presenter's user id
   * and its flag for showing recommendation reasons.
   */
  override fun startRnRecommendedProfileFlow(source: String, title: String) {
    val attributes = HashMap<String, Any?>()
    attributes["source"] = source
    attributes["screenTitle"] = title
    attributes["selfId"] = (componentHelper.getPresenter() as ChatListRecommendedProfilePresenter).userId
    val showRecommendationReasons =
        (componentHelper.getPresenter() as ChatListRecommendedProfilePresenter).getShowRecommendationReasons()
    attributes["showRecommendationReasons"] = showRecommendationReasons
    attributes["shouldShowMessageCTA"] = true

    // The route is NewRecommendedProfile when the presenter reports the new profile flow.
    // Otherwise it is RecommendedProfile, which is also the fallback when the presenter is of
    // another type.
    val routeName =
        (componentHelper.getPresenter() as? ChatListRecommendedProfilePresenter)?.let { presenter ->
              if (presenter.isNewProfileFlow) {
                ReactRoute.NewRecommendedProfile.name
              } else {
                ReactRoute.RecommendedProfile.name
              }
            }
            ?: ReactRoute.RecommendedProfile.name

    (context as? ReactHomeActivity)?.let { activity ->
      activity.navigateToReactScreen(attributes, routeName, FlipNavigate.PUSH)
    }
  }
}
