package common

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.core.service.graphql.api.ContestShareQuery
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.IAppDataProvider
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import o.Device
import o.ServiceProvider
import o.apiServices

/** The league (contest) listing feature. */
open class LeagueListingFeature {

    private val dataProvider: IAppDataProvider get() = DataHolderFactory.getInstance().provider

    private val serviceProvider: ServiceProvider by lazy {
        val factory = ServiceFactory.getInstance()
        ServiceProvider(factory.serviceAccessor, factory.device as? Device ?: Device(dataProvider.device.context))
    }

    private val joinedContestsRefresh = PublishSubject.create<Unit>()

    /** The contest with its match, tour and invite code, as shared into a chat. */
    fun getContestShareQuery(tourId: Int, matchId: Int, contestId: String, wlsSlug: String): Observable<ContestShareQuery.Data> =
        serviceProvider.apiServices.chatService.getContestShare(wlsSlug, matchId, tourId, contestId)
            .map { response -> response.data ?: throw ErrorModel(response.errors?.firstOrNull()?.message ?: "") }

    fun getDeviceInfo(): DeviceInfo = dataProvider.device

    fun mapError(throwable: Throwable): ErrorModel =
        throwable as? ErrorModel ?: ErrorModel(throwable.message ?: "")

    /** Asks the screens that show the user's joined contests to load them again. */
    fun fetchJoinedContests() {
        joinedContestsRefresh.onNext(Unit)
    }

    fun observeJoinedContestsRefresh(): Observable<Unit> = joinedContestsRefresh
}
