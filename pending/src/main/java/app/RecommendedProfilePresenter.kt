/*
 * Shows a paged list of recommended user profiles. Once the view is visible and the view model
 * holds no profiles, it asks the social feature for one page, subscribing on an IO thread and
 * mapping the result on the main thread. It then pushes the items, loading state and has-more flag
 * into RecommendedProfilesViewModel. Profile clicks post a flow state, view-all clicks and
 * scroll-state changes send analytics events, and item action results go to the ViewCallback
 * assigned at that moment. Each view model update casts pageVM and does nothing while it is null,
 * so initializeVM must run before data arrives.
 */
package app

import com.app.dream11.R
import com.app.dream11.chat.CustomViewBasePresenter
import com.app.dream11.chat.chatflowstates.ProfileHolderFlowState
import com.app.dream11.core.service.graphql.api.type.ScreenEnum
import com.app.dream11.model.NewEvents
import com.app.dream11.ui.DreamRecyclerView
import java.util.ArrayList
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

open class RecommendedProfilePresenter(
  private val listener: Listener,
  private val resourceProvider: ResourceProvider,
  private val socialFeature: SocialFeature
) : CustomViewBasePresenter(),
  RecommendedProfilesViewModel.Callbacks,
  ProfileListCallbacks,
  DreamRecyclerView.ScrollListener {
  private var viewCallback: ViewCallback? = null
  private var profilesLoaded: Boolean = false
  private var isVisibleToUser: Boolean = false
  var source: String = ""
  /**
   * Used both as the request size and as the threshold for the has-more flag.
   */
  private var pageSize: Int = 10

  override fun initializeVM() = createViewModel()

  protected open fun getPageSize() = pageSize

  protected open fun assignViewCallback(callback: ViewCallback?) {
    this.viewCallback = callback
  }

  protected open fun currentViewCallback(): ViewCallback? {
    return viewCallback
  }

  open fun createViewModel(): RecommendedProfilesViewModel {
    return RecommendedProfilesViewModel(this, this, getSignupData())
  }

  override fun onViewAllClick() {
    trackViewAll()
    listener.startRnRecommendedProfileFlow(source, "")
  }

  private fun trackViewAll() {
    launchBlock {
      val eventObject =
        NewEvents("RecommendedProfileViewAllClicked").addProperty("source", source)
      socialFeature.trackEvent(eventObject)
    }
  }

  fun fetchRecommendedProfiles() {
    // Hidden views never request; setVisibleToUser(true) calls back in here.
    if (!isVisibleToUser) {
      return
    }
    // Requests only when the view model exists and its list is empty. A null view model or null
    // list gives null, which is not true, so nothing is fetched. Once profiles are set, later
    // visibility changes do not refetch.
    if ((pageVM as RecommendedProfilesViewModel?)?.profiles?.isEmpty() == true) {
      getCompositeDisposable().add(socialFeature.getRecommendedProfiles(getPageSize(), ScreenEnum.FEED)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .map { data ->
          val profile = data.recommendedUsers?.fragments?.gRecommendedProfile
          RecommendedProfileMapper.map(
            profile,
            resourceProvider.getString(R.string.chat_message_default),
            resourceProvider.getString(R.string.rn_message_placeholder)
          )
        }
        .subscribe(
          {
            handleResponse(it)
          },
          {
            // Errors only clear the loading flag; no message reaches the view.
            clearLoading()
          }
        )
      )
    }
  }

  private fun handleResponse(
    profilesArray: RecommendedProfileResponse?
  ) {
    // A null response or a null list is handled like an empty page and only stops loading.
    if (profilesArray != null && profilesArray.getPageSize() != null) {
      showProfiles(profilesArray)
    } else {
      (pageVM as RecommendedProfilesViewModel?)?.setLoading(false)
    }
  }

  private fun clearLoading() {
    (pageVM as RecommendedProfilesViewModel?)?.setLoading(false)
  }

  open fun showProfiles(response: RecommendedProfileResponse) {
    // The response's slot position is logged as a viewed event before the items are built.
    setPageScroll(response.getSlotPosition())
    setProfiles(response.getPageSize())
    updateHasMore(response.getTotalCount())
    listener.setProfileAdapter()
    (pageVM as RecommendedProfilesViewModel?)?.setLoading(response.getPageSize().size > 0)
  }

  override fun onProfileClick(recommendedProfile: RecommendedProfileItem) {
    postFlowState(
      ProfileHolderFlowState(
        recommendedProfile.getUserId(),
        recommendedProfile.getProfileDetails().getUser().getUserName(),
        source
      )
    )
  }

  fun setProfiles(profileList: ArrayList<RecommendedUser>) {
    val profiles = mutableListOf<RecommendedProfileItem>()
    profileList.forEachIndexed { index, item ->
      profiles.add(
        RecommendedProfileItem(
          item.getPageSize(),
          item.getName(),
          item.getUserType(),
          item.getUserName(),
          item.getUserId(),
          ResourceProvider.format(item.getSubtitle().orEmpty()),
          ResourceProvider.format(item.getTitle().orEmpty()),
          this,
          ProfileActionModel(
            item.getUser(),
            item.getUserId(),
            source,
            index,
            pageNo = item.getPageSize(),
            location = item.getUserType(),
            callbacks = itemCallbacks
          ),
          item.getImage(),
          sourceId = sourceId,
          sourceTag = sourceTag,
          eventName = eventName,
          isActionClicked = profilesLoaded,
          pageScroll = index
        )
      )
    }
    // Set after the items are built, so the first batch gets isActionClicked false and any later
    // batch gets true.
    profilesLoaded = true
    (pageVM as RecommendedProfilesViewModel?)?.setProfiles(profiles)
  }

  /**
   * Strict comparison: with page size 10, a total of 25 sets has-more to true, while a total of
   * exactly 10 sets it to false.
   */
  fun updateHasMore(i: Int) {
    (pageVM as RecommendedProfilesViewModel?)?.hasMore?.set(i > getPageSize())
  }

  /**
   * Each callback looks up currentViewCallback when it fires, so results go to whichever callback
   * is assigned then. If none is assigned, the result is dropped.
   */
  private val itemCallbacks = object : ItemCallbacks {
    override fun onWarning(warningMessage: String) {
      this@RecommendedProfilePresenter.currentViewCallback()?.showWarningMessage(warningMessage)
    }

    override fun onMessage(message: String) {
      currentViewCallback()?.onSuccess(message)
    }

    override fun onFailure(error: AppError) {
      currentViewCallback()?.onError(error)
    }
  }

  override fun onProfileAction(inflater: RecommendedProfileItem) {
    ProfileActionHandler.handle(inflater)
  }

  fun setPageScroll(i: Int) {
    launchBlock {
      val eventObject = NewEvents("RecommendedProfilesViewed")
        .addProperty("slotPosition", i)
        .addProperty("source", source)
      socialFeature.trackEvent(eventObject)
    }
  }

  override fun onRefresh() {}

  override fun onRecyclerScrolled(i: Int, i2: Int, i3: Int, i4: Int, i5: Int) {
    // No-Op
  }

  override fun onRecyclerScrollStateChanged(i: Int, i2: Int, i3: Int) {
    // Every scroll-state change logs a RecommendedProfilesViewed event, with the second argument
    // used as the slot position.
    setPageScroll(i2)
  }

  // Stores the visibility and fetches the profiles while visible
  fun setVisibleToUser(visible: Boolean) {
    isVisibleToUser = visible
    fetchRecommendedProfiles()
  }

  fun getUserId(): Int {
    return socialFeature.getUserId()
  }

  fun getSignupData(): Boolean {
    return socialFeature.isEnabled()
  }

  interface Listener {
    fun startRnRecommendedProfileFlow(source: String, extra: String)
    fun messageButtonClick(profile: RecommendedProfileItem, source: String)
    fun setProfileAdapter()
  }

  /**
   * Getters return the same constants each time, and setProfiles copies them into every item.
   */
  companion object {
    @JvmStatic
    val sourceId: String
      get() = "0"

    @JvmStatic
    val sourceTag: String
      get() = ""

    @JvmStatic
    val eventName: String
      get() = "ComponentLoaded_UserSearchLanded"
  }
}
