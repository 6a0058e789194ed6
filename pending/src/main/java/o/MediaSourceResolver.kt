/*
 * Builds a media3 MediaSource for a VideoSource and reports through Callback: onStart comes first,
 * then onReady once mediaSource is set, or onFailed if the DAI request fails. prepare picks one of
 * three paths: live or ad-free sources are built directly, IMA DAI core sources first wait for
 * DaiRequester to return a stream URL, and the rest go through buildSource, which may hand
 * creation to the DAI extension manager. Every path calls setupSource before creating a source,
 * because it fills the lateinit factories, uri and media item that later steps read.
 * handledSources lives in the companion, so all resolvers share it.
 */
package o

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.dash.DefaultDashChunkSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.smoothstreaming.DefaultSsChunkSource
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.alneren.video.base.CSAI
import com.alneren.video.base.DAI
import com.alneren.video.base.DAISDKType
import com.alneren.video.base.IMA
import com.alneren.video.base.SSAI
import com.alneren.video.base.VideoSource
import com.alneren.video.players.alneren.dai.GoogleDAIExtensionManager

class MediaSourceResolver(
    private val context: Context,
    private val daiExtensionManager: GoogleDAIExtensionManager?,
    private val daiRequester: DaiRequester?
) {

    companion object {

        /**
         * Holds the hash codes of sources already registered with the extension manager, so a
         * source with the same hash is registered at most once for as long as the class stays
         * loaded.
         */
        private val handledSources = hashSetOf<Int>()

        private fun hasNoAds(source: VideoSource): Boolean {
            return !source.ssai.isEnabled && !source.csai.isEnabled
        }

        private fun resolveUri(source: VideoSource): Uri {
            // The DAI stream URI is used only when SSAI is present and the stream is ready;
            // otherwise the plain source url is parsed.
            if (source.hasSsai() && (source.ssai as DAI).isStreamReady()) {
                return (source.ssai as DAI).streamUri
            }
            return Uri.parse(source.url)
        }

        private fun buildMediaItem(uri: Uri, source: VideoSource): MediaItem {
            val mediaItemBuilder = MediaItem.Builder().setUri(uri)
            // A failure while building the IMA ads configuration is only printed, and the item is
            // then built without ads.
            if (source.csai.isEnabled) {
                when (source.csai.type) {
                    CSAI.Type.IMA_TYPE ->
                        try {
                            val adsConfiguration = MediaItem.AdsConfiguration.Builder(
                                Uri.parse((source.csai as IMA).adTagUrl)
                            ).build()
                            mediaItemBuilder.setAdsConfiguration(adsConfiguration)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                }
            }
            // When DRM details exist, a Widevine multi-session config is attached, missing headers
            // become an empty map, and the MIME type is forced to the DASH manifest type.
            source.drmDetails?.let { drmDetails ->
                mediaItemBuilder.setDrmConfiguration(
                    MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                        .setLicenseUri(drmDetails.licenseUri)
                        .setLicenseRequestHeaders(drmDetails.licenseRequestHeaders ?: mutableMapOf())
                        .setMultiSession(true)
                        .build()
                ).setMimeType(MimeTypes.APPLICATION_MPD)
            }
            return mediaItemBuilder.build()
        }

        @JvmStatic
        fun log(priority: Int, methodName: String, extraString: String) {
            VideoPlayerSdk.getInstance().getLogger().log(priority, "SSAI", "$methodName / $extraString")
        }
    }

    interface Callback {
        fun onStart()
        fun onFailed()
        fun onReady()
    }

    /**
     * Every factory built below gets a LoadRetryPolicy created with this count of 3.
     */
    private val loadRetryCount: Int = 3


    /**
     * These lateinit fields are first set by setupSource; reading them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mediaDataSourceFactory: DataSource.Factory
    private lateinit var mediaSourceFactory: MediaSource.Factory
    private var mediaSource: MediaSource? = null

    val source: MediaSource?
        get() = mediaSource
    private lateinit var uri: Uri
    private lateinit var mediaItem: MediaItem

    fun prepare(videoSource: VideoSource, mediaSourceCallback: Callback) {
        mediaSourceCallback.onStart()
        // Live is checked first, so a live source that has SSAI enabled still takes the direct
        // path and never requests DAI.
        if (videoSource.isLive || hasNoAds(videoSource)) {
            setupSource(videoSource)
            createMediaSource(mediaSourceCallback)
        } else if (videoSource.hasSsai() && (videoSource.ssai as DAI).sdkType() == DAISDKType.IMA_DAI_CORE) {
            requestDai(videoSource, mediaSourceCallback)
        } else {
            buildSource(videoSource, mediaSourceCallback)
        }
    }

    private fun setupSource(source: VideoSource) {
        mediaDataSourceFactory = createDataSourceFactory(source)
        uri = resolveUri(source)
        mediaItem = buildMediaItem(uri, source)
        mediaSourceFactory = createMediaSourceFactory(uri, source)
    }

    private fun createMediaSource(mediaSourceCallback: Callback) {
        mediaSource = mediaSourceFactory.createMediaSource(mediaItem)
        mediaSourceCallback.onReady()
    }

    private fun buildSource(source: VideoSource, mediaSourceCallback: Callback) {
        setupSource(source)
        registerDaiSource(source)
        // For the DAI extension SDK, ssai.isEnabled is overwritten with the manager's readiness; a
        // missing or unready manager turns SSAI off, and the regular factory is then used below.
        if (source.ssai.isEnabled && source.ssai.adType == SSAI.DAI_TYPE) {
            val sdkType = (source.ssai as DAI).sdkType()
            if (sdkType == DAISDKType.IMA_DAI_EXTENSION) {
                // This relies on setupSource having produced a DefaultMediaSourceFactory, which
                // createMediaSourceFactory does whenever SSAI or CSAI is present.
                daiExtensionManager?.configure(createDefaultFactory()!!)
                source.ssai.isEnabled = daiExtensionManager?.isReady() ?: false
            }
        }
        // The decision reads isEnabled after the possible overwrite above, not the value the
        // source arrived with.
        mediaSource = if (source.ssai.isEnabled) {
            daiExtensionManager?.createFactory()!!.createMediaSource(mediaItem)
        } else {
            mediaSourceFactory.createMediaSource(mediaItem)
        }
        mediaSourceCallback.onReady()
    }

    private fun requestDai(videoSource: VideoSource, mediaSourceCallback: Callback) {
        daiRequester?.request(videoSource, object : DaiRequester.Callback {
            override fun onUrl(daiUrl: String) {
                log(
                    Log.INFO,
                    "playUrl",
                    "player call back $daiUrl"
                )
                // The DAI query parameters are appended after "?" and stored on the DAI object
                // before setupSource rebuilds the factories and item for this source.
                val url = daiUrl + "?" + (videoSource.ssai as DAI).queryParams()
                (videoSource.ssai as DAI).url = url
                setupSource(videoSource)
                registerDaiSource(videoSource)
                createMediaSource(mediaSourceCallback)
            }

            override fun onError() {
                log(
                    Log.INFO,
                    "onAdFailed",
                    "player call back"
                )
                // On error no media source is created, and the caller gets only onFailed after its
                // earlier onStart.
                mediaSourceCallback.onFailed()
            }
        })
    }


    private fun registerDaiSource(source: VideoSource) {
        // Registration needs all of these: CSAI of the IMA type, a non-empty ad tag, a hash not
        // yet handled, and an ad mode other than 3.
        if (source.csai.isEnabled
                    && source.csai.type == CSAI.Type.IMA_TYPE
                    && TextUtils.isEmpty((source.csai as IMA).adTagUrl).not()
                    && !handledSources.contains(source.hashCode())
                    && VideoPlayerSdk.getInstance().getConfig().getAdConfig().getAdMode() != 3
                    ) {
            handledSources.add(source.hashCode())
            daiExtensionManager?.registerFactory(createDefaultFactory()!!)
        }
    }

    private fun createDefaultFactory(): DefaultMediaSourceFactory? {
        // Returns the current factory only if it has been set and is a DefaultMediaSourceFactory;
        // otherwise it returns null.
        return if (this::mediaSourceFactory.isInitialized && mediaSourceFactory is DefaultMediaSourceFactory) mediaSourceFactory as DefaultMediaSourceFactory else null
    }

    private fun createDataSourceFactory(source: VideoSource): DataSource.Factory {
        return VideoPlayerSdk.getInstance().getDataSourceProvider().createDataSourceFactory(
            context, source.streamId, source.networkFlags, source.requestHeaders
        )
    }

    private fun createMediaSourceFactory(uri: Uri, source: VideoSource): MediaSource.Factory {
        // The stream type is inferred from the last path segment, falling back to the "format"
        // query parameter; for example, a path ending in "master.m3u8" yields TYPE_HLS.
        var strippedName = uri.lastPathSegment
        if (strippedName == null) {
            strippedName = uri.getQueryParameter("format")
        }
        return when {
            // Ad-backed sources skip type inference and always get a DefaultMediaSourceFactory,
            // which createDefaultFactory and the DAI extension path require.
            source.hasSsai() || source.csai.isEnabled -> {
                DefaultMediaSourceFactory(mediaDataSourceFactory).also {
                    it.setLoadErrorHandlingPolicy(
                        LoadRetryPolicy.create(loadRetryCount)
                    )
                }
            }
            else -> {
                // without a name to infer from, 5 matches no branch and ends in the unsupported-type error
                val type = if (TextUtils.isEmpty(strippedName)) 5 else Util.inferContentType(strippedName!!)
                when (type) {
                    C.TYPE_DASH -> {
                        DashMediaSource.Factory(DefaultDashChunkSource.Factory(mediaDataSourceFactory), mediaDataSourceFactory)
                            .setLoadErrorHandlingPolicy(LoadRetryPolicy.create(loadRetryCount))
                    }
                    C.TYPE_SS -> {
                        SsMediaSource.Factory(DefaultSsChunkSource.Factory(mediaDataSourceFactory), mediaDataSourceFactory)
                            .setLoadErrorHandlingPolicy(LoadRetryPolicy.create(loadRetryCount))
                    }
                    C.TYPE_HLS -> {
                        HlsMediaSource.Factory(mediaDataSourceFactory)
                            .setAllowChunklessPreparation(true).also {
                                it.setLoadErrorHandlingPolicy(
                                    LoadRetryPolicy.create(loadRetryCount)
                                )
                            }
                    }
                    C.TYPE_OTHER -> {
                        ProgressiveMediaSource.Factory(mediaDataSourceFactory).also {
                            it.setLoadErrorHandlingPolicy(
                                LoadRetryPolicy.create(loadRetryCount)
                            )
                        }
                    }
                    else -> {
                        // Any inferred type other than DASH, SS, HLS or OTHER ends here, including
                        // the fallback value 5 when there is no name.
                        throw IllegalStateException("Unsupported type: $type")
                    }
                }
            }
        }
    }

}
