/*
 * Drives the block-user bottom sheet. Confirming through the interactor sends a block request on
 * the io scheduler and observes it on the main thread. Success or failure then hides the progress
 * bar, posts event EVENT_ID and updates the view. The user id, guid, source and team name all come
 * from flowState, which must be a BlockUserBottomSheetFlowState. Confirm and cancel choices are
 * tracked inside GlobalScope coroutines.
 */
package o

import common.SocialFeature
import com.app.dream11.core.service.graphql.api.privacyscreen.BlockMutation
import com.app.dream11.social.blockuser.ui.BlockUserBottomSheetFlowState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers.io as ioScheduler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BlockUserPresenter(
    val socialFeature: SocialFeature,
    private val view: BlockUserView?
) : BasePresenter<Any>(), BlockUserInteractor.Listener {

    companion object {
        val EVENT_ID = 1
    }

    /**
     * The interactor gets this presenter as its listener, so its onConfirm and onCancel calls come
     * back here.
     */
    override fun initializeVM(): Any {
        return createPresenterView()
    }

    fun createPresenterView(): BlockUserInteractor {
        return BlockUserInteractor(
            userId(), teamName(), this,
        )
    }

    override fun onConfirm(connectionStatus: Int) {
        showHideProgressBar(true)
        blockUser(connectionStatus, guid())
        trackEvent("yes")
    }

    override fun onCancel() {
        postViewEvent(ViewEvent(EVENT_ID, null))
        trackEvent("cancel")
    }

    fun blockUser(connectionStatus: Int, gUid: String) {
        // The subscription is kept in compositeDisposable, subscribeOn moves the request to io,
        // and observeOn delivers both callbacks on the main thread.
        compositeDisposable.add(socialFeature.blockUser(connectionStatus, gUid)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(ioScheduler())
            .subscribe(BlockSuccessReference(this), BlockFailureReference(this))
        )
    }

    fun onUserBlockedSuccess(data: BlockMutation.Data) {
        showHideProgressBar(false)
        postViewEvent(ViewEvent(EVENT_ID, null))
        // Status and message reach the view only when blockV2 is present, while the progress bar
        // and event are handled either way.
        data.blockV2?.let {
            view?.onConnectionStatusUpdate(it.status)
            view?.onSuccess(it.message)
        }
    }

    fun onUserBlockedFailure(throwable: Throwable) {
        showHideProgressBar(false)
        postViewEvent(ViewEvent(EVENT_ID, null))
        view?.onError(socialFeature.mapError(throwable))
    }

    fun userId(): Int {
        // The cast throws if flowState is null or of another type, and the same holds for the
        // accessors below.
        return (flowState as BlockUserBottomSheetFlowState).userId
    }

    fun guid(): String {
        return (flowState as BlockUserBottomSheetFlowState).gUid
    }

    fun source(): String {
        return (flowState as BlockUserBottomSheetFlowState).source
    }

    fun teamName(): String {
        return (flowState as BlockUserBottomSheetFlowState).teamName
    }

    fun trackEvent(selection: String?) {
        GlobalScope.launch {
            // A null selection is tracked as an empty payload, and userId and source are read when
            // the coroutine runs, not when trackEvent is called.
            val event = TrackingEvent(
                trackingDescription = TrackingDescription(userId().toString()),
                trackingPayload = TrackingPayload(selection ?: ""),
                trackingSource = BlockSource(source()),
            )
            socialFeature.trackEvent(event)
        }
    }
}
