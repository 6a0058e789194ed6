/*
 * Lists the audio, video and text tracks the player currently exposes as plain maps, and applies
 * track choices and video bitrate limits by rewriting the parameters of one DefaultTrackSelector.
 * Nothing resolves until setPlayer has been called and the selector has mapped track info. Before
 * that, the lists come back empty and selections and limits return without effect. Each
 * set*Selection call stores its key and value, so applyReapply can run all three again in audio,
 * video, text order. The companion's format-to-map helpers shape both the track lists and the
 * selected-track event data.
 */
package o

import android.content.Context
import android.text.TextUtils
import android.view.accessibility.CaptioningManager
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.alneren.video.base.ExoPlayerConfig
import java.util.HashMap
import java.util.Locale

class ExoTrackHandler(
    context: Context,
    trackListener: CustomTrackSelection.TrackListener,
    config: ExoPlayerConfig,
    logger: PlayerLogger
) {

    private val appContext: Context
    private val trackSelectionFactory: CustomTrackSelection.Factory
    /**
     * Public so it can be read outside this class. Every selection and bitrate change made here is
     * written through its parameters.
     */
    val trackSelector: DefaultTrackSelector
    private val logger: PlayerLogger

    /**
     * The last requested key and value per track type. An empty key is treated as "default" by
     * applySelection, so the initial values select tracks automatically.
     */
    private var audioType: String = ""
    private var audioValue: Any = ""
    private var videoType: String = ""
    private var videoValue: Any = ""
    private var textTrackType: String = ""
    private var textTrackValue: Any = ""

    /**
     * Zero means unset. For min and max that means no bound, and a zero currentBitrate means
     * adaptive selection instead of a pinned track.
     */
    private var maxBitrate: Int = 0
    private var minBitrate: Int = 0
    private var currentBitrate: Int = 0

    private var player: ExoPlayer? = null

    init {
        this.appContext = context
        this.logger = logger
        this.trackSelectionFactory = CustomTrackSelection.Factory(config, trackListener)
        this.trackSelector = DefaultTrackSelector(context.applicationContext, trackSelectionFactory)
        setBitrateRange(minBitrate, maxBitrate)
    }

    /**
     * Only the first player is kept and later calls are ignored. Limits are applied here because
     * findRendererIndex cannot resolve a renderer until a player exists.
     */
    fun setPlayer(exoPlayer: ExoPlayer) {
        if (this.player == null) {
            this.player = exoPlayer
            applyBitrateLimits()
        }
    }

    /**
     * One entry per audio group, described by that group's first format only.
     */
    fun audioTracks(): ArrayList<Map<String, Any?>> {
        val audioMapList = arrayListOf<Map<String, Any?>>()
        getTrackGroups(C.TRACK_TYPE_AUDIO)
            ?.let { trackGroups ->
                for (i in 0 until trackGroups.length) {
                    val track = trackGroups.get(i).getFormat(0)
                    audioMapList.add(audioFormatMap(track))
                }
            }
        return audioMapList
    }

    /**
     * Every format of every group is visited, so adaptive variants each get an entry unless their
     * keys collide.
     */
    fun videoTracks(): List<Map<String, Any>> {
        val videoResolutions = HashMap<Int, MutableMap<String, Any>>()
        getTrackGroups(C.TRACK_TYPE_VIDEO)
            ?.let { trackGroups ->
                for (i in 0 until trackGroups.length) {
                    val trackGroup = trackGroups.get(i)
                    for (j in 0 until trackGroup.length) {
                        val format = trackGroup.getFormat(j)
                        val videoFormatMap = videoFormatMap(format)
                        val height = videoFormatMap["height"] as Int
                        val frameRate = videoFormatMap["frameRate"] as Int
                        // The key is height plus truncated frame rate, so 1080 at 30 fps gives
                        // 1110. A later format with the same key replaces the earlier one.
                        videoResolutions[height + frameRate] = videoFormatMap
                    }
                }
            }
        // The order follows the HashMap iteration, not the track or resolution order.
        return videoResolutions.values.toList()
    }

    fun textTracks(): ArrayList<Map<String, Any>> {
        val textMapList = arrayListOf<Map<String, Any>>()
        getTrackGroups(C.TRACK_TYPE_TEXT)
            ?.let { trackGroups ->
                for (i in 0 until trackGroups.length) {
                    // For applications that only have a few selectable tracks, or which can
                    // only
                    // handle a single track of each type at a time (e.g. external subtitle
                    // files),
                    // this approach works well. It's complicated by the fact that multiple
                    // tracks
                    // can be listed under MappedTrackInfo.getRendererType(int),
                    // TrackGroup.type,
                    // TrackGroup.id, or Format.language, so some of these may need to be
                    // considered in your implementation.
                    val track = trackGroups.get(i).getFormat(0)
                    textMapList.add(textFormatMap(track))
                }
            }
        return textMapList
    }

    /**
     * Returns null when the selector has no mapped info yet or when no renderer of this type has
     * tracks, and callers treat that as an empty list.
     */
    private fun getTrackGroups(trackType: Int): TrackGroupArray? {
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo
        val rendererIndex = findRendererIndex(trackType)
        return if (mappedTrackInfo != null && rendererIndex != -1)
            mappedTrackInfo.getTrackGroups(rendererIndex)
        else null
    }


    /**
     * Resolves the key and value into a group and track indices, then either installs an override
     * on the renderer for this type or disables that renderer. Value casts assume Int for
     * "resolution" and "index" and String for "language" and "title", and a different type throws
     * ClassCastException.
     */
    private fun applySelection(
        trackType: Int,
        selectionKey: String,
        selectionValue: Any
    ) {
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return
        val rendererIndex = findRendererIndex(trackType)

        if (rendererIndex == -1) return

        val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
        var trackIndices = intArrayOf(0)
        var groupIndex = -1

        // Any key not matched below, including this "default", falls through to the track-type
        // branches.
        val key = if (TextUtils.isEmpty(selectionKey)) "default" else selectionKey

        // Despite its name, this disables only this type's renderer. It is used both for an
        // explicit "disabled" key and whenever no group is found.
        val disableOthers = trackSelector.parameters.buildUpon()
            .setRendererDisabled(rendererIndex, true)
            .build()

        when {
            key == "disabled" -> {
                trackSelector.setParameters(disableOthers)
                return
            }

            // Picks the first format, across all groups, whose height equals the value, and
            // records its group and its index within that group.
            key == "resolution" -> {
                val resolution = selectionValue as Int
                // Find the track with the matching height
                outer@ for (i in 0 until trackGroups.length) {
                    val trackGroup = trackGroups.get(i)
                    for (j in 0 until trackGroup.length) {
                        val group = trackGroup.getFormat(j)
                        if (group.height == resolution) {
                            groupIndex = i
                            trackIndices[0] = j
                            break@outer
                        }
                    }
                }
            }

            // Compares only each group's first format, and the override then selects track 0 of
            // the matching group.
            key == "language" -> {
                // Find the group with the matching language
                for (i in 0 until trackGroups.length) {
                    val group = trackGroups.get(i).getFormat(0)
                    val language = group.language
                    if (language != null && language == selectionValue as String) {
                        groupIndex = i
                        break
                    }
                }
            }

            // Matches the value against the format id of each group's first format, not a
            // human-readable label.
            key == "title" -> {
                for (i in 0 until trackGroups.length) {
                    val group = trackGroups.get(i).getFormat(0)
                    val language = group.id
                    if (language != null && language == selectionValue as String) {
                        groupIndex = i
                        break
                    }
                }
            }

            key == "index" -> {
                val ix = (selectionValue as Int)
                groupIndex = if (ix < trackGroups.length) ix else -1
            }

            // These two branches compare the track type against the track-type constants. They
            // run only when no explicit key matched.
            trackType == C.TRACK_TYPE_TEXT -> {
                // Check for captioning settings and select default if enabled
                val captioningManager =
                    appContext.getSystemService(Context.CAPTIONING_SERVICE) as CaptioningManager
                // Text is auto-selected only when system captions are on. Otherwise the renderer
                // is disabled by the else branch at the end.
                groupIndex =
                    if (captioningManager.isEnabled) findDefaultLanguageTrack(trackGroups) else -1
            }

            // Always yields a group when any exist, because the language lookup falls back to
            // index 0.
            trackType == C.TRACK_TYPE_AUDIO -> {
                groupIndex = findDefaultLanguageTrack(trackGroups)
            }
        }

        // Video never ends disabled for lack of a match. It falls back to group 0 with all of its
        // tracks, so a group of three formats gives indices 0, 1 and 2, and the player can adapt
        // among them.
        if (groupIndex == -1 && trackType == C.TRACK_TYPE_VIDEO && trackGroups.length != 0) {
            groupIndex = 0
            val group = trackGroups.get(0)
            trackIndices = IntArray(group.length) { it }
        }

        // Apply the selection override if we found a matching group
        if (groupIndex != -1) {
            // Re-enables the renderer first, since an earlier "disabled" selection or failed match
            // may have turned it off.
            val params = trackSelector.parameters.buildUpon()
                .setRendererDisabled(rendererIndex, false)
                .setSelectionOverride(
                    rendererIndex,
                    trackGroups,
                    DefaultTrackSelector.SelectionOverride(
                        groupIndex,
                        *trackIndices
                    )
                )
                .build()
            trackSelector.setParameters(params)
        } else {
            trackSelector.setParameters(disableOthers)
        }
    }

    /**
     * Returns -1 only for an empty array. Otherwise it returns the first group whose first
     * format's language equals the device locale's two- or three-letter code, for example "en" or
     * "eng", or else 0.
     */
    private fun findDefaultLanguageTrack(trackGroups: TrackGroupArray): Int {
        if (trackGroups.length == 0) return -1

        val locale = Locale.getDefault()
        val language = locale.language
        val language3 = locale.isO3Language

        for (i in 0 until trackGroups.length) {
            val group = trackGroups.get(i).getFormat(0)
            val formatLanguage = group.language
            if (formatLanguage != null && (formatLanguage == language || formatLanguage == language3)) {
                return i
            }
        }

        // Return the first track if no default language match is found
        return 0
    }

    /**
     * Replays the stored selections, which lets a caller repeat the last choices against the
     * selector's current track mapping.
     */
    fun applyReapply() {
        applySelection(C.TRACK_TYPE_AUDIO, audioType, audioValue)
        applySelection(C.TRACK_TYPE_VIDEO, videoType, videoValue)
        applySelection(C.TRACK_TYPE_TEXT, textTrackType, textTrackValue)
    }

    /**
     * The setters store before applying, so applyReapply repeats this choice even if it could not
     * take effect yet.
     */
    fun setVideoSelection(type: String, value: Any) {
        videoType = type
        videoValue = value
        applySelection(C.TRACK_TYPE_VIDEO, type, value)
    }

    fun setAudioSelection(type: String, value: Any) {
        audioType = type
        audioValue = value
        applySelection(C.TRACK_TYPE_AUDIO, type, value)
    }

    fun setTextSelection(type: String, value: Any) {
        textTrackType = type
        textTrackValue = value
        applySelection(C.TRACK_TYPE_TEXT, type, value)
    }

    /**
     * Skips all work when both values are unchanged.
     */
    fun setBitrateRange(minBitrate: Int, maxBitrate: Int) {
        if (this.maxBitrate != maxBitrate || this.minBitrate != minBitrate) {
            this.maxBitrate = maxBitrate
            this.minBitrate = minBitrate
            applyBitrateLimits()
        }
    }

    fun getCurrentBitrate(): Int {
        return this.maxBitrate
    }

    /**
     * Setting 0 returns to adaptive selection within the min/max range. Any other value pins the
     * single handled track closest to it.
     */
    fun setCurrentBitrate(bitRate: Int) {
        if (this.currentBitrate != bitRate) {
            this.currentBitrate = bitRate
            applyBitrateLimits()
        }
    }

    /**
     * Returns the first renderer whose type matches and whose mapped track groups are non-empty.
     * C.INDEX_UNSET is -1, so callers can compare against either.
     */
    private fun findRendererIndex(trackType: Int): Int {
        val exoPlayer = this.player ?: return C.INDEX_UNSET
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return C.INDEX_UNSET
        for (index in 0 until exoPlayer.rendererCount) {
            val trackGroups = mappedTrackInfo.getTrackGroups(index)
            if (trackGroups.length != 0 && exoPlayer.getRendererType(index) == trackType) {
                return index
            }
        }
        return C.INDEX_UNSET
    }

    /**
     * Logs every call, even when it returns early because the mapped info, player or video
     * renderer is missing.
     */
    private fun applyBitrateLimits() {
        logEvent(
            2,
            "updateBitRate",
            "bitRate $currentBitrate minBitrate $minBitrate maxBitrate $maxBitrate"
        )
        val trackType = C.TRACK_TYPE_VIDEO
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo ?: return
        val exoPlayer = this.player ?: return
        val rendererIndex = findRendererIndex(trackType)
        if (rendererIndex == C.INDEX_UNSET) return
        if (currentBitrate == 0) {
            // A zero bound means unbounded. Non-zero bounds are widened by one, so min 500000 and
            // max 2000000 become 499999 and 2000001.
            val lowerBound = if (minBitrate != 0) minBitrate - 1 else Int.MIN_VALUE
            val upperBound = if (maxBitrate != 0) maxBitrate + 1 else Int.MAX_VALUE
            trackSelector.setParameters(
                trackSelector.buildUponParameters()
                    .setMinVideoBitrate(lowerBound)
                    .setMaxVideoBitrate(upperBound)
                    // Remove overrides (auto)
                    .clearSelectionOverrides(rendererIndex)
            )
            return
        }

        // A pinned bitrate drops any range limits before searching for a track.
        this.trackSelector.setParameters(
            trackSelector
                .buildUponParameters()
                .setMinVideoBitrate(Int.MIN_VALUE)
                .setMaxVideoBitrate(Int.MAX_VALUE)
        )

        val track = mappedTrackInfo.getTrackGroups(rendererIndex)
        var nearestGroupIndex = -1
        var nearestTrackIndex = -1
        var bestSelectedBitrate = -1

        // Only formats the renderer reports as FORMAT_HANDLED are candidates. The first becomes
        // the initial choice, and later ones move it toward currentBitrate.
        for (trackIndex in 0 until track.length) {
            val trackGroup = track[trackIndex]
            for (bitrateIndex in 0 until trackGroup.length) {
                val format = trackGroup.getFormat(bitrateIndex)
                if (mappedTrackInfo.getTrackSupport(
                        rendererIndex, trackIndex, bitrateIndex
                    ) == C.FORMAT_HANDLED
                ) {
                    // The result is the highest bitrate not above currentBitrate, or the lowest
                    // one if all are above it. For a target of 1500 with formats 3000, 1000, 2000
                    // and 1200, the choice goes 3000, then 1000, then 1200, and 2000 is skipped.
                    if (bestSelectedBitrate != -1) {
                        // Check if current selected bit rate is ok
                        val ok = if (bestSelectedBitrate > this.currentBitrate) {
                            // current selected is greater than current
                            // select new option if it is greater than checking
                            format.bitrate < bestSelectedBitrate
                        } else {
                            // current is less than [bestSelectedBitrate]
                            // pick if checking is in this range
                            bestSelectedBitrate + 1 <= format.bitrate && format.bitrate <= this.currentBitrate
                        }

                        if (!ok) continue

                    }
                    bestSelectedBitrate = format.bitrate
                    nearestGroupIndex = trackIndex
                    nearestTrackIndex = bitrateIndex
                }
            }
        }
        // When no handled format exists, no override is set and the limits stay cleared.
        if (nearestGroupIndex != -1 && nearestTrackIndex != -1) {
            val params = this.trackSelector.buildUponParameters()
                .setSelectionOverride(
                    rendererIndex,
                    track,
                    DefaultTrackSelector.SelectionOverride(
                        nearestGroupIndex, nearestTrackIndex
                    )
                )
            this.trackSelector.setParameters(params)
        }

    }

    /**
     * Every entry carries the fixed tag "ExoTrackHandler", with the level passed through
     * unchanged.
     */
    fun logEvent(whichLevel: Int, methodName: String, message: String) {
        logger.log(whichLevel, "ExoTrackHandler", "$methodName $message")
    }

    companion object {
        /**
         * Writes into the caller's map. The group id and type are always added, and a format map
         * is added only for audio, video or text groups.
         */
        @JvmStatic
        fun addSelectedTrackData(
            trackGroup: TrackGroup, trackFormat: Format,
            eventData: MutableMap<String, Any>
        ) {
            eventData["trackGroupId"] = trackGroup.id
            eventData["trackGroupType"] = trackGroup.type
            when (trackGroup.type) {
                C.TRACK_TYPE_AUDIO -> {
                    eventData["selectedAudioTrack"] = audioFormatMap(trackFormat)
                }

                C.TRACK_TYPE_VIDEO -> {
                    eventData["selectedVideoTrack"] = videoFormatMap(trackFormat)
                }

                C.TRACK_TYPE_TEXT -> {
                    eventData["selectedTextTrack"] = textFormatMap(trackFormat)
                }
            }
        }

        @JvmStatic
        fun updateTracks(tracks: ArrayList<Map<String, Any>>) {
            // Intentionally empty.
        }

        /**
         * Missing id and language become empty strings, but a missing MIME type stays null.
         */
        private fun audioFormatMap(format: Format): Map<String, Any?> {
            val map: MutableMap<String, Any?> = HashMap()
            map["title"] = format.id ?: ""
            map["type"] = format.sampleMimeType
            map["language"] = format.language ?: ""
            // Bits per second are shown in Mbps with two decimals and a US locale, so 128000
            // becomes "0.13Mbps". An unknown bitrate gives an empty string.
            val bitrate = format.bitrate.toFloat() / (1000 * 1000)
            map["bitrate"] = if (format.bitrate != Format.NO_VALUE)
                String.format(Locale.US, "%.2fMbps", bitrate) else ""
            return map
        }

        /**
         * Unknown numeric fields become 0 and missing strings become empty, so videoTracks can
         * cast height and frameRate to Int without null checks.
         */
        private fun videoFormatMap(format: Format): MutableMap<String, Any> {
            val map: MutableMap<String, Any> = HashMap()
            map["width"] = if (format.width == Format.NO_VALUE) 0 else format.width
            map["height"] = if (format.height == Format.NO_VALUE) 0 else format.height
            // The frame rate is truncated, so 29.97 is stored as 29.
            map["frameRate"] = if (format.frameRate.toInt() == Format.NO_VALUE) 0 else format.frameRate.toInt()
            map["bitrate"] = if (format.bitrate != Format.NO_VALUE) format.bitrate else 0
            map["codecs"] = if (StringUtils.isNullOrEmpty(format.codecs)) "" else format.codecs!!
            map["trackId"] = if (StringUtils.isNullOrEmpty(format.id)) "" else format.id!!
            return map
        }

        /**
         * Null or empty id, MIME type and language are all stored as empty strings, so every value
         * is non-null.
         */
        private fun textFormatMap(format: Format): MutableMap<String, Any> {
            val map: MutableMap<String, Any> = HashMap()
            map["title"] = if (StringUtils.isNullOrEmpty(format.id)) "" else format.id!!
            map["type"] = if (StringUtils.isNullOrEmpty(format.sampleMimeType)) "" else format.sampleMimeType!!
            map["language"] = if (StringUtils.isNullOrEmpty(format.language)) "" else format.language!!
            return map
        }
    }

}
