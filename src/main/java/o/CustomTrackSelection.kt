/*
 * Wraps media3's adaptive track selection so each chosen track is reported to a listener. The
 * Factory builds an AdaptiveTrackSelection.Factory once from four player config values. Each
 * createTrackSelections call delegates to it, passes every non-null selection's current format and
 * group to TrackListener, then returns the array unchanged.
 */
package o

import androidx.media3.common.Format
import androidx.media3.common.Timeline
import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.upstream.BandwidthMeter
import com.alneren.video.base.ExoPlayerConfig

/** Adaptive track selection tuned by the player config that reports each selected track. */
class CustomTrackSelection private constructor() {

    interface TrackListener {
        fun onTrackSelected(trackFormat: Format, trackGroup: TrackGroup)
    }

    class Factory(config: ExoPlayerConfig, private val trackListener: TrackListener) : ExoTrackSelection.Factory {
        /**
         * The config values are read once here, so later config changes do not reach this factory.
         */
        private val adaptiveFactory = AdaptiveTrackSelection.Factory(
            config.minDurationForQualityIncreaseMs,
            config.maxDurationForQualityDecreaseMs,
            config.minDurationToRetainAfterDiscardMs,
            config.bandwidthFraction,
        )

        override fun createTrackSelections(
            definitions: Array<out ExoTrackSelection.Definition?>,
            bandwidthMeter: BandwidthMeter,
            mediaPeriodId: MediaSource.MediaPeriodId,
            timeline: Timeline,
        ): Array<ExoTrackSelection?> {
            val selections = adaptiveFactory.createTrackSelections(definitions, bandwidthMeter, mediaPeriodId, timeline)
            for (selection in selections) {
                // Null entries, where a renderer has no selection, are skipped. The format
                // reported is the one selected when the selection is created, not any later
                // adaptive switch.
                if (selection != null) {
                    trackListener.onTrackSelected(selection.selectedFormat, selection.trackGroup)
                }
            }
            return selections
        }
    }
}
