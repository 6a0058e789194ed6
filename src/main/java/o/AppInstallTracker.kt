package o

import com.app.dream11.integration.EventTracker
import com.app.dream11.model.GameConfig
import com.app.dream11.model.NewEvents

/** Sends an event, tagged with the active game, to the given trackers (AppInstallEventSender's contract). */
interface AppInstallTracker {
    fun track(event: NewEvents, activeGame: GameConfig, trackers: List<EventTracker>)
}
