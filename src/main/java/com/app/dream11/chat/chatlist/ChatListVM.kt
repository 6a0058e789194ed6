/*
 * Backs a chat list screen through data binding. It builds child view models for the live list,
 * empty state, pending requests, banners and suggested people, and routes their callbacks to one
 * optional ChatListHandler. List sizes reported by the live list pass through onListUpdate into
 * chatListSize, which drives the loading, error and add-button observables. Empty-state visibility
 * is written as a side effect of the error-state combination. With a null handler, every forwarded
 * event is dropped.
 */
package com.app.dream11.chat.chatlist

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import com.app.dream11.chat.groups.ChannelData
import com.app.dream11.chat.ui.PaginationVM
import com.app.dream11.chat.viewmodels.ChatEmptyStateVM
import com.app.dream11.core.ui.PaginationRecyclerView
import com.app.dream11.ui.databinding.RxObservableField
import me.tatarka.bindingcollectionadapter2.ItemBinding
import common.FlowOperationListener
import com.app.dream11.model.ErrorModel
import io.reactivex.Observable
import o.PagerAnimation
import o.PendingRequestCallback
import o.RecommendedProfileCallback
import o.ResourceProvider

class ChatListVM(
    val handler: ChatListHandler?,
    val resourceProvider: ResourceProvider,
    val paginationListener: PaginationRecyclerView.PaginationListener?,
    val channelEventObservable: () -> Observable<ChannelData>,
    val shouldShowH2HBand: Boolean,
    val shouldShowBanners: Boolean,
    val listener: FlowOperationListener,
    val scrollDuration: Long = 0,
    val shouldShowGLBand: Boolean,
) : BaseObservable() {
    /**
     * Starts at 0, so before the first update the list counts as empty, and with isLoading
     * initially true the loading state applies.
     */
    val chatListSize: RxObservableField<Int> = RxObservableField(0)
    /**
     * onListUpdate asks for suggested people when the size is at most this value, so a size of 5
     * shows them and 6 hides them.
     */
    val suggestPeopleVisibilityThreshold = 5
    /**
     * Forwards the live list's events. onListUpdate is qualified with this@ChatListVM because the
     * bare name would resolve to the anonymous object's own method and recurse.
     */
    private val chatListListHandler: ChatListLiveVM.ChatListLiveHandler =
        object : ChatListLiveVM.ChatListLiveHandler {
            override fun onItemClicked(item: ChatListItemVM) {
                handler?.onGroupItemClicked(item)
            }

            override fun onListUpdate(size: Int) {
                this@ChatListVM.onListUpdate(size)
            }

            override fun listScrollToTop() {
                handler?.listScrollToTop()
            }
        }

    /**
     * Kotlin initializes properties top to bottom, so chatListListHandler must be declared above
     * this line or a null handler would be passed in.
     */
    val chatListLiveVM: ChatListLiveVM = ChatListLiveVM(
        channelEventObservable,
        resourceProvider,
        shouldShowH2HBand,
        shouldShowGLBand,
        chatListListHandler
    )

    private val pagerAnimationHandler: PagerAnimation.OnPageSelectedListener =
        object : PagerAnimation.OnPageSelectedListener {
            override fun onPageSelected(slidePosition: Int) {
                handler?.onPageSelected(slidePosition)
            }
        }

    private val emptyStateHandler: ChatEmptyStateVM.IChatEmptyStateHandler =
        object : ChatEmptyStateVM.IChatEmptyStateHandler {
            override fun onCreateGroupClicked() {
                handler?.onCreateGroupRequested()
            }

            override fun onStartDMClicked() {
                handler?.onStartDMRequested()
            }
        }

    // Binding variable id and the adapter_chat_list_item layout
    var itemBinding: ItemBinding<ChatListItemVM> = ItemBinding.of(
        41,
        2131558462
    )

    /**
     * Assigned only inside the isErrorStateToBeShown combiner. It is true when the list is empty,
     * not loading and has no error.
     */
    var isEmptyStateToBeShown: Boolean = false
    val hasError = RxObservableField(false)
    val isLoading = RxObservableField(true)
    val isPaginationEnabled = ObservableBoolean(false)

    /**
     * True only for an empty list that is still loading, for example size 0 with loading true.
     */
    val isLoadingStateToBeShown = RxObservableField(
        Observable
            .combineLatest(
                chatListSize.valueAndChanges(),
                isLoading.valueAndChanges()
            ) { listSize: Int, loading: Boolean -> listSize == 0 && loading }
    )
    /**
     * For size 0 and loading false, error true yields true and sets the empty flag false, while
     * error false yields false and sets the empty flag true. Any non-zero size makes both false.
     */
    val isErrorStateToBeShown = RxObservableField(
        Observable.combineLatest(
            chatListSize.valueAndChanges(),
            isLoading.valueAndChanges(),
            hasError.valueAndChanges()
        ) { listSize: Int, loading: Boolean, error: Boolean ->
            isEmptyStateToBeShown = listSize == 0 && !loading && !error
            listSize == 0 && !loading && error
        }
    )
    /**
     * Shows the add-group button once the list has at least one item.
     */
    val isAddGroupButtonToBeShown = RxObservableField(
        chatListSize.asObservable().map { it > 0 }
    )

    val emptyStateVM: ChatEmptyStateVM =
        ChatEmptyStateVM(emptyStateHandler, pagerAnimationHandler)
    val showSwipeToRefresh = ObservableBoolean(false)
    val pullToRefresh: () -> Unit = { handler?.onPullToRefresh() }
    var paginationVM: PaginationVM = PaginationVM()
    val pendingRequestCallback: PendingRequestCallback =
        object : PendingRequestCallback {
            override fun showHideProgressBar(isVisible: Boolean) {
                handler?.progressBarVisibility(isVisible)
            }

            override fun showErrorMessage(message: ErrorModel) {
                handler?.showErrorMessage(message)
            }
        }

    val pendingRequestCarousalVM: PendingRequestCarousalVM =
        PendingRequestCarousalVM(pendingRequestCallback)
    val promotionBannerVM = ChatListBannerVM(shouldShowBanners, listener, scrollDuration)

    /**
     * Only warnings reach the handler; errors and success messages are ignored.
     */
    val recommendedProfileCallback: RecommendedProfileCallback = object : RecommendedProfileCallback {
        override fun onError(error: ErrorModel) {
            // not needed
        }

        override fun onSuccess(message: String) {
            // not needed
        }

        override fun showWarningMessage(message: String) {
            handler?.showWarningMessage(message)
        }

    }

    val suggestedPeopleVM = ChatListSuggestedPeopleVM(recommendedProfileCallback)

    val chatListFABClicked: () -> Unit = {
        handler?.showFABOptionPopup()
    }

    /**
     * chatListSize is set before the handler call so the observables can recompute. The handler
     * still receives whatever isEmptyStateToBeShown the combiner last stored.
     */
    fun onListUpdate(size: Int) {
        chatListSize.set(size)
        pendingRequestCarousalVM.chatListFilled.set(size > 0)
        handler?.showHideEmptyState(isEmptyStateToBeShown)

        suggestedPeopleVM.chatListSize.set(size)
        // Suggested people are requested for small lists, including an empty one.
        handler?.showSuggestedPeople(size <= suggestPeopleVisibilityThreshold)
    }

    /**
     * Ignored unless the empty state is flagged, so the pager animation is only toggled while it
     * can be visible.
     */
    fun setAnimationActive(isActive: Boolean) {
        if (isEmptyStateToBeShown)
            emptyStateVM.pagerAnimationVM.isActive.set(isActive)

    }


    interface ChatListHandler {
        fun onGroupItemClicked(item: ChatListItemVM)
        fun showHideEmptyState(isEmpty: Boolean)
        fun onCreateGroupRequested()
        fun onStartDMRequested()
        fun listScrollToTop()
        fun onPageSelected(slidePosition: Int)
        fun onPullToRefresh()
        fun progressBarVisibility(show: Boolean)
        fun showErrorMessage(error: ErrorModel)
        fun onRetryClicked()
        fun showWarningMessage(message: String)
        fun showSuggestedPeople(isSuggestedPeopleToBeShown: Boolean)
        fun showFABOptionPopup()
    }

    /**
     * Retry is handled entirely by the handler; this class keeps no retry state.
     */
    fun onRetryClick() {
        handler?.onRetryClicked()
    }
}
