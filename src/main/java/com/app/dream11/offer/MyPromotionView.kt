package com.app.dream11.offer

import android.content.Context
import android.util.AttributeSet
import android.util.Pair
import android.widget.FrameLayout
import common.FlowOperationListener
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import o.PromotionArguments

/**
 * The promotion banner view of a screen (e.g. the chat tab); it tells its [Instrument] how a
 * promotions fetch ended.
 */
class MyPromotionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface Instrument {
        fun onPromotionFetchComplete(success: Boolean, isEmpty: Boolean)
    }

    /** Told how each promotions fetch ended. */
    var promotionListener: Instrument? = null

    /** The screen the banners show on (sent with the fetch, e.g. "chat_tab"). */
    var source: String? = null

    /** Opens the flow a tapped banner points at. */
    var actionListener: FlowOperationListener? = null
        private set

    /** How long each banner stays before the carousel scrolls on (ms). */
    var scrollDuration: Long = 0L
        private set

    var promotionEnabled: Boolean = false

    /** The last fetch asked for (refresh flag and filters). */
    var lastRequest: Pair<Boolean, PromotionArguments>? = null
        private set

    private var fetchSubscription: Disposable? = null

    fun setListener(listener: FlowOperationListener?, scrollDuration: Long) {
        this.actionListener = listener
        this.scrollDuration = scrollDuration
    }

    /** Fetch requests come through [requests]; the previous stream is let go. */
    fun setFetchPromotions(requests: PublishSubject<Pair<Boolean, PromotionArguments>>?) {
        fetchSubscription?.dispose()
        fetchSubscription = requests?.subscribe { request -> if (promotionEnabled) lastRequest = request }
    }
}
