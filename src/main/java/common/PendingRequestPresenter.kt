package common

import com.app.dream11.chat.CustomViewBasePresenter
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState
import com.app.dream11.chat.groups.ChannelData
import com.app.dream11.chat.groups.ChannelEvent
import com.app.dream11.chat.groups.GroupListQuery
import com.app.dream11.chat.interfaces.IChatFeature
import com.app.dream11.chat.interfaces.IOneToOneChatChannel
import com.app.dream11.chat.viewmodels.RequestCenterItemVM
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import o.ErrorAction
import o.RequestCarouselViewModel
import o.ResourceProvider
import o.Trackable
import o.ViewEvent

/**
 * Presenter of the pending-request components (carousel, bar, icon): loads the user's pending DM
 * requests into a [RequestCarouselViewModel], opens a request's chat, asks before cancelling one
 * and declines it once confirmed.
 */
class PendingRequestPresenter(
    private val chatFeature: IChatFeature,
    private val socialFeature: SocialFeature,
    private val resourceProvider: ResourceProvider,
) : CustomViewBasePresenter<RequestCarouselViewModel>(), RequestCarouselViewModel.Host,
    RequestCenterItemVM.RequestHandler {

    private var source = ""
    private var isChatListFilled = false

    override fun initializeVM(): RequestCarouselViewModel = RequestCarouselViewModel(this, resourceProvider)

    fun setData(data: PendingRequestData) {
        source = data.source
        refresh()
    }

    /** The chat list below has rows: the requests are loaded then if they were not yet. */
    fun setChatListFilled(isChatListFilled: Boolean) {
        val becameFilled = isChatListFilled && !this.isChatListFilled
        this.isChatListFilled = isChatListFilled
        if (becameFilled && pageVM?.loaded?.get() != true) refresh()
    }

    /** Loads the pending requests (the DM channels the user is invited to) again. */
    override fun refresh() {
        val vm = pageVM ?: return
        vm.isLoading.set(true)
        var query: GroupListQuery? = null
        compositeDisposable.add(
            chatFeature.connectChat()
                .subscribeOn(Schedulers.io())
                .flatMap {
                    GroupListQuery(chatFeature.chatRequestListQuery, chatFeature.sendBirdDataExtractor)
                        .also { query = it }
                        .fetchGroupList()
                }
                .observeOn(AndroidSchedulers.mainThread())
                // The connection stays with the chat screen the carousel sits on (it connects and disconnects).
                .doFinally { query?.dispose() }
                .subscribe({ onRequests(it) }, {
                    vm.isLoading.set(false)
                    postError(ErrorAction(socialFeature.mapError(it)))
                })
        )
    }

    private fun onRequests(data: ChannelData) {
        val vm = pageVM ?: return
        if (data.event == ChannelEvent.INSERT) {
            val items = ArrayList<RequestCenterItemVM>()
            data.chatChannelList.forEachIndexed { index, channel ->
                items.add(RequestCenterItemVM(channel, this, index = index))
            }
            vm.setItems(items)
            vm.count.set(items.size)
        }
        vm.isLoading.set(false)
        vm.loaded.set(true)
    }

    override fun onRequestClicked(groupId: String) {
        postViewEvent(ViewEvent(OPEN_CHAT_WINDOW, OneToOneChatFlowState(groupId, false, source)))
    }

    /** The cross on a request card: the component asks the user before the request is cancelled. */
    override fun onRequestRejectClicked(item: RequestCenterItemVM) {
        postViewEvent(ViewEvent(CONFIRM_CANCEL, item))
    }

    /** Opens the request center with every request. */
    fun openRequestCenter() {
        postViewEvent(ViewEvent(OPEN_REQUEST_CENTER, source))
    }

    /** The user confirmed cancelling [item]: the request is declined and leaves the carousel. */
    fun confirmRequest(item: RequestCenterItemVM) {
        sendAction(item.group.channelUrl, "confirm")
        val opponentId = (item.group as? IOneToOneChatChannel)?.opponent?.dream11UserId ?: return
        compositeDisposable.add(
            socialFeature.fetchOpponent(opponentId)
                .subscribeOn(Schedulers.io())
                .flatMap { socialFeature.rejectRequest(item.group.channelUrl, it.user.userGuid ?: "") }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { declined -> if (declined) pageVM?.removeItem(item) },
                    { postError(ErrorAction(socialFeature.mapError(it))) }
                )
        )
    }

    /** Reports what the user chose on a request's dialog ("confirm", "cancel"). */
    fun sendAction(channelUrl: String, action: String) {
        socialFeature.trackEvent(Trackable {
            linkedMapOf("eventName" to "PendingRequestAction", "channelUrl" to channelUrl, "action" to action, "source" to source)
        })
    }

    companion object {
        const val CONFIRM_CANCEL = 1
        const val OPEN_CHAT_WINDOW = 2
        const val OPEN_REQUEST_CENTER = 3
    }
}
