package common

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FlowState
import io.reactivex.Observable
import o.DeepLinkHandler
import o.Device
import o.ServiceProvider

/**
 * Deep links for chat windows: turns a link on the app's own site into the flow state of the screen
 * it names, as the app's deep-link parser ([DeepLinkHandler]) reads it (group chat, DM, contest
 * creation, app update ... or a web page).
 */
open class DeepLinkingFeature : DeepLinkFeature() {

    private val links: DeepLinkHandler by lazy {
        val factory = ServiceFactory.getInstance()
        val data = DataHolderFactory.getInstance().provider
        DeepLinkHandler(data, ServiceProvider(factory.serviceAccessor, factory.device as? Device ?: Device(data.device.context)))
    }

    /** The flow state of [url], parsed when subscribed. */
    fun extractSegment(url: String): Observable<FlowState> = Observable.defer { links.buildFlowForUrl(url) }

    fun mapError(throwable: Throwable): ErrorModel =
        throwable as? ErrorModel ?: ErrorModel(throwable.message ?: "")
}
