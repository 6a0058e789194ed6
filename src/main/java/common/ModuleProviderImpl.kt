package common

import android.content.Context
import com.dream.sports.pluggermodule.base.CoreClient
import javax.inject.Provider
import o.EventsApi
import o.EventsRepository
import o.MeasureConfig

/**
 * What the events graph takes from the plugin core: the mediator's config, and the events data
 * source made from the core client's context, database and network client.
 */
class ModuleProviderImpl(private val coreClient: CoreClient, private val config: MeasureConfig) : Provider<MeasureConfig> {

    override fun get(): MeasureConfig = config

    fun dataSource(): EventsRepository = EventsRepository(
        EventsRepository.AppConfig(coreClient.context),
        coreClient.databaseInjector.getDatabase().eventDao(),
        coreClient.networkClient.retrofit.create(EventsApi::class.java),
        coreClient.context.getSharedPreferences("melvofen_events", Context.MODE_PRIVATE),
    )
}
