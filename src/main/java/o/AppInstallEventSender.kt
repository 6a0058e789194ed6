/*
 * Builds an "AppInstallSource" analytics event from the install attribution fields captured at
 * construction and sends it through the tracker contract for the given game. Implementing () ->
 * Unit lets an instance be passed wherever a no-argument callback is expected, and each invoke
 * sends one event to every EventTracker value.
 */
package o

import com.app.dream11.integration.EventTracker
import com.app.dream11.model.EventCategory
import com.app.dream11.model.GameConfig
import com.app.dream11.model.NewEvents

class AppInstallEventSender(
    private val source: String,
    private val medium: String,
    private val campaign: String,
    private val content: String,
    private val installTime: String,
    private val isFromApi: Boolean,
    private val contract: AppInstallTracker,
    private val activeGame: GameConfig
) : () -> Unit {
    override fun invoke() {
        val event = NewEvents("AppInstallSource", EventCategory.`$UNKNOWN`)
            .addProperty("install_source", source)
            .addProperty("install_medium", medium)
            .addProperty("install_campaign", campaign)
            .addProperty("install_content", content)
            .addProperty("installTime", installTime)
            .addProperty("api", isFromApi)
        contract.track(event, activeGame, listOf(*EventTracker.values()))
    }
}
