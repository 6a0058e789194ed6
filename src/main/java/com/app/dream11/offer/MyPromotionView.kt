package com.app.dream11.offer

import android.content.Context
import android.util.AttributeSet
import android.util.Pair
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.app.dream11.R
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.core.service.graphql.api.MyPromotionsQuery
import com.garmeza.androidhelpers.adapters.BaseAdapter
import common.AppComponent
import common.FlowOperationListener
import common.UserSession
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.util.UUID
import o.ArgumentsHolder
import o.NoOpErrorHandler
import o.OfferBannerBindingImpl
import o.PromotionArguments
import o.apiServices

/**
 * The promotion banner view of a screen (e.g. the chat tab): on each request it fetches the site's
 * promotions and shows each banner as a card, moving on to the next every [scrollDuration] ms; a
 * tapped banner opens its flow through [actionListener]. It tells its [Instrument] how a
 * promotions fetch ended.
 */
class MyPromotionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), OfferVm.BannerClickListener {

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

    /** Whether requests are fetched; the last one asked for before it turns on is fetched then. */
    var promotionEnabled: Boolean = false
        set(value) {
            field = value
            lastRequest?.let { take(it) }
        }

    /** The last fetch asked for (refresh flag and filters). */
    var lastRequest: Pair<Boolean, PromotionArguments>? = null
        private set

    /** The last request fetched. */
    private var fetchedRequest: Pair<Boolean, PromotionArguments>? = null

    private var fetchSubscription: Disposable? = null
    private var promotionsCall: Disposable? = null

    /** The banners shown, from the last answer. */
    private var offerVm: OfferVm? = null

    private val bannerAdapter = object : BaseAdapter() {
        override fun getItemLayoutType(position: Int): Int = R.layout.offer_card

        override fun getCount(): Int = offerVm?.banners?.size ?: 0

        override fun onBindVH(holder: ViewHolder, position: Int) {
            DataBindingUtil.bind<OfferBannerBindingImpl>(holder.itemView)?.apply {
                setOfferVm(offerVm)
                setPosition(position)
                setPromotionBanner(offerVm?.banners?.get(position))
                setBannerClickListener(this@MyPromotionView)
                executePendingBindings()
            }
        }
    }

    private val banners = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = bannerAdapter
        PagerSnapHelper().attachToRecyclerView(this)
        this@MyPromotionView.addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** Moves the carousel on to the next banner (the first after the last), then again after [scrollDuration]. */
    private val scrollOn: Runnable = Runnable {
        val shown = (banners.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        banners.smoothScrollToPosition((shown + 1) % bannerAdapter.itemCount)
        scheduleScroll()
    }

    fun setListener(listener: FlowOperationListener?, scrollDuration: Long) {
        this.actionListener = listener
        this.scrollDuration = scrollDuration
    }

    /** Fetch requests come through [requests]; the previous stream is let go. */
    fun setFetchPromotions(requests: BehaviorSubject<Pair<Boolean, PromotionArguments>>?) {
        fetchSubscription?.dispose()
        fetchSubscription = requests?.subscribe { request ->
            lastRequest = request
            take(request)
        }
    }

    /** Fetches [request] while promotions are enabled, once (the last one is given again when the view is bound again). */
    private fun take(request: Pair<Boolean, PromotionArguments>) {
        if (promotionEnabled && request !== fetchedRequest) {
            fetchedRequest = request
            fetch(request.second)
        }
    }

    /** Fetches the app's site's promotions with the request's filters (the others left out) and shows them. */
    private fun fetch(arguments: PromotionArguments) {
        promotionsCall?.dispose()
        promotionsCall = ServiceFactory.getInstance().provider.apiServices.chatService
            .getMyPromotions(UserSession().sportSlug, ArgumentsHolder(arguments.size, arguments.bannerTypes, null, null, null), null)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                show(response.data)
                promotionListener?.onPromotionFetchComplete(!response.hasErrors(), offerVm?.banners.isNullOrEmpty())
            }, {
                show(null)
                promotionListener?.onPromotionFetchComplete(false, true)
            })
    }

    private fun show(data: MyPromotionsQuery.Data?) {
        offerVm = OfferVm(source, UUID.randomUUID().toString()).apply { setData(data) }
        bannerAdapter.notifyDataSetChanged()
        banners.scrollToPosition(0)
        scheduleScroll()
    }

    private fun scheduleScroll() {
        removeCallbacks(scrollOn)
        if (bannerAdapter.itemCount > 1 && scrollDuration > 0) postDelayed(scrollOn, scrollDuration)
    }

    override fun onBannerClick(banner: MyPromotionsQuery.PromotionFeedBanner, position: Int) {
        AppComponent.getInstance().deepLinkHandler.handleBanner(banner)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ actionListener?.performFlowOperation(it) }, NoOpErrorHandler)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scheduleScroll()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(scrollOn)
        super.onDetachedFromWindow()
    }
}
