package app

import android.content.Context
import com.alneren.video.base.VMAXVastTag
import com.alneren.video.players.FCBaseExoPlayerView
import com.alneren.video.players.alneren.vmax.AdPosition
import common.PlayerEvent
import common.PlayerEventListener
import java.lang.ref.WeakReference

class VodMidRollAdInsertionManager(
    override val context: WeakReference<Context>, private val player: FCBaseExoPlayerView, private val cuePoints: List<Int>,
    private val interval: Int
) : AdInsertionManager(context, AdPosition.MIDROLL), PlayerEventListener {

    private var tags: List<VMAXVastTag> = emptyList()
    private var cueIndex = 0

    init {
        player.addListener(this)
    }

    fun startMidRollProcess(tagIds: List<VMAXVastTag>) {
        tags = tagIds

        log(
                4,
                "startMidRollProcess VoD MIDROLL Ad Insertion Manager ${tags.size}"
        )
        processTags(tags.map { VMAXVastTag ->
            VMAXVastTag.tagId

        })

    }

    override fun clear() {
        super.clear()
        log(4, "clear ")
        // Stops cue handling after clearing.
        player.removeListener(this)

    }

    override fun loadContent(contentId: String?) {
        super.loadContent(contentId)
        cueIndex = 0
        // Reprocesses the tags from the last start call, so loading new content refetches them;
        // none are fetched before a start call.
        processTags(tags.map { tag ->
            tag.tagId
        })
    }

    override fun onEvent(event: PlayerEvent?) {

        // Once every cue point has fired, progress events are ignored.
        if (cueIndex < cuePoints.size && event?.type() == "progress" && event.payload().containsKey(
                        "playheadPosition"
                )
        ) {
            // Positions are compared in milliseconds while cue points and interval are in seconds;
            // a cue at 30 matches progress from 30000 on.
            val progress = event.payload()["playheadPosition"] as Int
            // A cue point is hit once playback reaches or passes it.
            val isCuePoint =
                    progress >= cuePoints[cueIndex] * 1000

            log(
                    2,
                    "Progress $progress ${cuePoints[cueIndex]}isCuePoint $isCuePoint"
            )
            if (cuePoints.isNotEmpty() && cueIndex < cuePoints.size) {
                if (isCuePoint) {
                    startAdBreak(interval * 1000)
                    // Advancing the index past every cue already reached stops those cues from
                    // firing again on later progress events.
                    while (cueIndex < cuePoints.size && progress >= cuePoints[cueIndex] * 1000) {
                        cueIndex++
                    }
                }
            }

        }
    }

    override fun managerName(): String = "VODMidRollAdInsertionManager"

}
