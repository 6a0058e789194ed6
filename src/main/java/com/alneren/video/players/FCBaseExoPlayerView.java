/*
 * An abstract Android player view that connects an ExoPlayer, supplied by a subclass through
 * getExoPlayer, to the PlayerView event model. Player.Listener callbacks for errors, metadata,
 * tracks and the first frame become named events with a data map, delivered through sendEvent to
 * registered PlayerEventListeners. sendEvent also drives recovery: an "onError" marked AUTO_RETRY
 * or AUTO_RESTART calls retry() or reloads the source saved by saveVideoSource, at most once per
 * "play" event, and that error is not passed on. Host resume and pause start and stop audio focus
 * handling, and track selection calls go to the ExoTrackHandler.
 */
package com.alneren.video.players;

import android.content.Context;
import android.util.AttributeSet;

import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.extractor.metadata.emsg.EventMessage;
import androidx.media3.extractor.metadata.id3.Id3Frame;
import androidx.media3.extractor.metadata.id3.TextInformationFrame;

import com.alneren.video.base.PlayerView;
import com.alneren.video.base.VideoSource;
import com.alneren.video.quickmarkview.QuickMarkView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import common.AudioFocusHandler;
import kotlin.collections.CollectionsKt;
import common.ErrorClassifier;
import common.ExoPlayerHolder;
import o.ExoTrackHandler;
import common.PlaybackStatsTracker;
import common.PlayerAccess;
import common.PlayerComponents;
import common.PlayerContextHelper;
import common.PlayerEvent;
import common.PlayerEventListener;
import kotlin.ExceptionsKt;

public abstract class FCBaseExoPlayerView extends PlayerView implements AudioFocusHandler.Listener, Player.Listener {

   /**
    * Guarded by synchronizing on itself in sendEvent, addEventListener and removeEventListener;
    * the same lock also covers the retry state changed inside sendEvent.
    */
   private final List<PlayerEventListener> eventListeners = new ArrayList();
   private final AudioFocusHandler audioFocusHandler = new AudioFocusHandler(this.getContext());
   private ExoPlayerHolder exoPlayerHolder;
   private ExoTrackHandler exoTrackHandler;
   private QuickMarkView qmView;
   private final PlaybackStatsTracker statsTracker;
   /**
    * Starts true, is set back to true by each "play" event, and is cleared by the first automatic
    * retry or restart.
    */
   private boolean retryAllowed = true;
   private final PlayerContextHelper contextHelper;
   /**
    * Set by saveVideoSource and set to null after an AUTO_RESTART reloads it, so a second restart
    * needs a new saveVideoSource call.
    */
   private VideoSource lastVideoSource;
   /**
    * Set only when a focus loss paused playback that was running.
    */
   private boolean resumeOnFocus;

   /**
    * All four constructors run the same steps after super. The holder is created first because the
    * track handler receives it as its PlayerAccess.Provider, and attach runs last. The tracker and
    * holder get the view only through a WeakReference, so they do not keep it reachable.
    */
   public FCBaseExoPlayerView(Context context) {
      super(context);
      this.exoPlayerHolder = PlayerComponents.createPlayerHolder();
      Context viewContext = this.getContext();
      this.exoTrackHandler = PlayerComponents.createTrackHandler(viewContext, (PlayerAccess.Provider) this.exoPlayerHolder);
      this.statsTracker = new PlaybackStatsTracker(new WeakReference(this), this.getStatsConfig());
      viewContext = this.getContext();
      this.contextHelper = new PlayerContextHelper(viewContext);
      log$default((PlayerView) this, 2, "init FCBaseExoPlayerView", null, 4, (Object) null);
      this.exoPlayerHolder.attach(new WeakReference(this));
   }

   public FCBaseExoPlayerView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.exoPlayerHolder = PlayerComponents.createPlayerHolder();
      Context viewContext = this.getContext();
      this.exoTrackHandler = PlayerComponents.createTrackHandler(viewContext, (PlayerAccess.Provider) this.exoPlayerHolder);
      this.statsTracker = new PlaybackStatsTracker(new WeakReference(this), this.getStatsConfig());
      viewContext = this.getContext();
      this.contextHelper = new PlayerContextHelper(viewContext);
      log$default((PlayerView) this, 2, "init FCBaseExoPlayerView", null, 4, (Object) null);
      this.exoPlayerHolder.attach(new WeakReference(this));
   }

   public FCBaseExoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
      // This constructor passes 0 as defStyleRes to the four-argument super constructor.
      super(context, attrs, defStyleAttr, 0);
      this.exoPlayerHolder = PlayerComponents.createPlayerHolder();
      Context viewContext = this.getContext();
      this.exoTrackHandler = PlayerComponents.createTrackHandler(viewContext, (PlayerAccess.Provider) this.exoPlayerHolder);
      this.statsTracker = new PlaybackStatsTracker(new WeakReference(this), this.getStatsConfig());
      viewContext = this.getContext();
      this.contextHelper = new PlayerContextHelper(viewContext);
      log$default((PlayerView) this, 2, "init FCBaseExoPlayerView", null, 4, (Object) null);
      this.exoPlayerHolder.attach(new WeakReference(this));
   }

   public FCBaseExoPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
      this.exoPlayerHolder = PlayerComponents.createPlayerHolder();
      Context viewContext = this.getContext();
      this.exoTrackHandler = PlayerComponents.createTrackHandler(viewContext, (PlayerAccess.Provider) this.exoPlayerHolder);
      this.statsTracker = new PlaybackStatsTracker(new WeakReference(this), this.getStatsConfig());
      viewContext = this.getContext();
      this.contextHelper = new PlayerContextHelper(viewContext);
      log$default((PlayerView) this, 2, "init FCBaseExoPlayerView", null, 4, (Object) null);
      this.exoPlayerHolder.attach(new WeakReference(this));
   }

   /**
    * Can return null; setPlayBackRate, onTrackSelected and onTracksChanged check for null and do
    * nothing in that case.
    */
   public abstract ExoPlayer getExoPlayer();

   public void onSetup() {
   }

   protected final AudioFocusHandler getAudioFocusHandler() {
      return this.audioFocusHandler;
   }

   public final ExoTrackHandler getExoTrackHandler() {
      return this.exoTrackHandler;
   }

   public final void setExoTrackHandler(ExoTrackHandler handler) {
      this.exoTrackHandler = handler;
   }

   protected final PlaybackStatsTracker getStatsTracker() {
      return this.statsTracker;
   }

   protected final PlayerContextHelper getContextHelper() {
      return this.contextHelper;
   }

   public final QuickMarkView getQmView() {
      return this.qmView;
   }

   public final void setQmView(QuickMarkView qmView) {
      this.qmView = qmView;
   }

   @Override
   public boolean isCustomPlayback() {
      return false;
   }

   @Override
   public void onAudioFocusChanged(boolean isGain) {
      log$default((PlayerView) this, 2, "audioFocusChanged", null, 4, (Object) null);
      if (!isGain && this.isPlaying()) {
         this.pause();
         this.resumeOnFocus = true;
      }

      // resumeOnFocus is cleared on the focus gain that resumes, so only the first gain after an
      // auto-pause calls resume().
      if (isGain && this.resumeOnFocus) {
         this.resumeOnFocus = false;
         this.resume();
      }

   }

   @Override
   public void onAudioBecomingNoisy() {
      log$default((PlayerView) this, 2, "onAudioBecomingNoisy", null, 4, (Object) null);
      this.pause();
   }

   @Override
   public void onHostResume() {
      log$default((PlayerView) this, 2, "onHostResume", null, 4, (Object) null);
      // Starts focus handling with this view as the listener, so onAudioFocusChanged and
      // onAudioBecomingNoisy are called only between a host resume and the next host pause.
      this.audioFocusHandler.start((AudioFocusHandler.Listener) this);
   }

   @Override
   public void onHostPause() {
      log$default((PlayerView) this, 2, "onHostPause", null, 4, (Object) null);
      // Gives up focus before stopping the handler, which reverses what onHostResume started.
      this.audioFocusHandler.abandonFocus();
      this.audioFocusHandler.stop();
   }

   @Override
   public void clear() {
      log$default((PlayerView) this, 2, "clear", null, 4, (Object) null);
      this.exoPlayerHolder.clear();
      this.statsTracker.clear();
   }

   protected final void onVideoSet() {
      log$default((PlayerView) this, 2, "onVideoSet", null, 4, (Object) null);
   }

   protected final void onVideoLoaded(VideoSource videoSource) {
      // applyReapply runs on the track handler before listeners receive "video_loaded", whose map
      // holds the source under "videoSource".
      this.exoTrackHandler.applyReapply();
      Map data = (Map)(new HashMap());
      data.put("videoSource", videoSource);
      this.sendEvent("video_loaded", data);
   }

   @Override
   public void sendEvent(String eventName, Map<String, Object> eventData) {
      synchronized(this.eventListeners) {
         if (Objects.equals((Object)"play", (Object)eventName)) {
            this.retryAllowed = true;
         } else if (Objects.equals((Object)"onError", (Object)eventName) && this.handleRetry(eventData)) {
            return;
         }

         // listeners are notified from a snapshot of the list
         Iterator iterator = CollectionsKt.toList((Collection)this.eventListeners).iterator();

         while(iterator.hasNext()) {
            PlayerEventListener eventListener = (PlayerEventListener)iterator.next();
            // Each listener gets its own PlayerEvent, built from the same name and eventData.
            eventListener.onEvent((new PlayerEvent(eventName)).withData(eventData));
         }
      }

   }

   // one automatic retry or restart is allowed until "play" is sent again
   private final boolean handleRetry(Map<String, Object> eventData) {
      Object retryType = eventData.get("retryType");
      if (Objects.equals(eventData.get("retryType"), "AUTO_RETRY") && this.retryAllowed) {
         this.retryAllowed = false;
         this.retry();
      } else {
         if (!Objects.equals(retryType, "AUTO_RESTART") || !this.retryAllowed) {
            return false;
         }

         VideoSource source = this.lastVideoSource;
         if (source == null) {
            return false;
         }

         this.retryAllowed = false;
         this.loadVideo(source);
         this.lastVideoSource = null;
      }

      return true;
   }

   @Override
   public void addEventListener(PlayerEventListener eventListener) {
      synchronized(this.eventListeners) {
         // Duplicates are found with equals through contains; a repeat registration is logged and
         // not added.
         if (!((Collection)this.eventListeners).contains(eventListener)) {
            this.eventListeners.add(eventListener);
         } else {
            log(4, "addEventListener", (new StringBuilder()).append("id :").append(eventListener).toString());
         }

      }
   }

   @Override
   public void removeEventListener(PlayerEventListener eventListener) {
      log$default((PlayerView) this, 2, "removeEventListener", null, 4, (Object) null);
      // Removes the first equal entry; a listener that is not registered is a no-op.
      synchronized(this.eventListeners) {
         ((Collection)this.eventListeners).remove(eventListener);
      }
   }

   @Override
   public void updateBitRate(int bitRate) {
      log$default((PlayerView) this, 2, "updateBitRate", null, 4, (Object) null);
      // The value goes to setCurrentBitrate. The "maxBitrate" entries in onTrackSelected and
      // onTracksChanged are read from getCurrentBitrate on the same handler.
      this.exoTrackHandler.setCurrentBitrate(bitRate);
   }

   @Override
   public void setSelectedVideoTrack(String type, Object value) {
      log$default((PlayerView) this, 2, "setSelectedVideoTrack", null, 4, (Object) null);
      this.exoTrackHandler.setVideoSelection(type, value);
   }

   @Override
   public void setSelectedAudioTrack(String type, Object value) {
      log$default((PlayerView) this, 2, "setSelectedAudioTrack", null, 4, (Object) null);
      this.exoTrackHandler.setAudioSelection(type, value);
   }

   @Override
   public void setSelectedTextTrack(String type, Object value) {
      log$default((PlayerView) this, 2, "setSelectedTextTrack", null, 4, (Object) null);
      this.exoTrackHandler.setTextSelection(type, value);
   }

   @Override
   public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
      // Only logs; no event is sent for a discontinuity.
      log(4, "onPositionDiscontinuity", (new StringBuilder()).append("oldPosition:").append(oldPosition).append(" newPosition: ").append(newPosition).append(" reason ").append(reason).toString());
   }

   @Override
   public void onRenderedFirstFrame() {
      log$default((PlayerView) this, 4, "onRenderedFirstFrame", null, 4, (Object) null);
      // An empty map is sent rather than null, so listeners always receive a map for this event.
      Map data = (Map)(new HashMap());
      this.sendEvent("onFirstFrameRendered", data);
   }

   @Override
   public void saveVideoSource(VideoSource videoSource) {
      // Each call replaces the previous source; handleRetry uses it for AUTO_RESTART.
      this.lastVideoSource = videoSource;
   }

   @Override
   public void onPlayerError(PlaybackException error) {
      Map data = (Map)(new HashMap());
      data.put("errorCode", error.getErrorCodeName());
      data.put("errorMessage", error.getLocalizedMessage());
      data.put("stackTrace", ExceptionsKt.stackTraceToString((Throwable)error));
      data.put("failedUrls", this.statsTracker.getFailedUrls());
      data.put("retryType", ErrorClassifier.Companion.getRetryType(error.errorCode));
      data.put("errorMetaData", ErrorClassifier.Companion.getErrorMetadata(error));
      this.sendEvent("onError", data);
      log(6, "ExoPlayer:onPlayerError", data.toString());
   }

   @Override
   public void onMetadata(Metadata metadata) {
      List metadataList = (List)(new ArrayList());
      int count = metadata.length();

      for(int i = 0; i < count; ++i) {
         Metadata.Entry entry = metadata.get(i);
         String value;
         Map data;
         if (entry instanceof Id3Frame) {
            value = "";
            if (entry instanceof TextInformationFrame) {
               value = ((TextInformationFrame)entry).value;
            }

            String id = ((Id3Frame)entry).id;
            data = (Map)(new HashMap());
            data.put("identifier", id);
            data.put("value", value);
            metadataList.add(data);
         } else if (entry instanceof EventMessage) {
            data = (Map)(new HashMap());
            EventMessage message = (EventMessage)entry;
            value = message.schemeIdUri;
            data.put("identifier", value);
            value = message.value;
            data.put("value", value);
            metadataList.add(data);
            log(6, "", (new StringBuilder()).append("EventMessage ").append(message.value).toString());
         }
      }

      Map mappedResult = (Map)(new HashMap());
      mappedResult.put("timedMetadataList", metadataList);
      this.sendEvent("timedMetadata", mappedResult);
   }

   @Override
   public void setTextTracks(ArrayList<Map<String, Object>> tracks) {
      log(4, "onTrackSelected  ", "setTextTracks");
      // Hands the list to the static ExoTrackHandler.updateTracks, not to the exoTrackHandler
      // field.
      ExoTrackHandler.updateTracks((ArrayList) tracks);
   }

   @Override
   public void setPlayBackRate(float value) {
      // A rate of exactly 0 is ignored, and so is any call made while there is no player.
      boolean isZero = value == 0.0F;
      if (isZero) {
         return;
      }

      ExoPlayer player = this.getExoPlayer();
      if (player != null) {
         // Only the speed changes; pitch is always set to 1.0.
         player.setPlaybackParameters(new PlaybackParameters(value, 1.0F));
      }

   }

   public final void onTrackSelected(Format trackFormat, TrackGroup trackGroup) {
      if (this.getExoPlayer() != null) {
         Map mappedResult = (Map)(new HashMap());
         // actualBitrate comes from the stats tracker and maxBitrate from the track handler.
         // addSelectedTrackData then adds entries for the selected track to the same map before it
         // is sent.
         mappedResult.put("actualBitrate", this.statsTracker.getActualBitrate());
         mappedResult.put("maxBitrate", this.exoTrackHandler.getCurrentBitrate());
         ExoTrackHandler.addSelectedTrackData(trackGroup, trackFormat, mappedResult);
         this.sendEvent("onTrackSelected", mappedResult);
         log(4, "onTrackSelected  ", trackFormat.toString());
      }

   }

   @Override
   public void onTracksChanged(Tracks tracks) {
      // The default listener behaviour runs first. The event sent after it lists the audio, video
      // and text tracks from the track handler, plus both bitrate values.
      Player.Listener.super.onTracksChanged(tracks);
      if (this.getExoPlayer() != null) {
         Map mappedResult = (Map)(new HashMap());
         mappedResult.put("audioTrackInfo", this.exoTrackHandler.audioTracks());
         mappedResult.put("videoTrackInfo", this.exoTrackHandler.videoTracks());
         mappedResult.put("textTrackInfo", this.exoTrackHandler.textTracks());
         mappedResult.put("actualBitrate", this.statsTracker.getActualBitrate());
         mappedResult.put("maxBitrate", this.exoTrackHandler.getCurrentBitrate());
         this.sendEvent("videoInfoKnown", mappedResult);
         log(4, "onTracksChanged  ", tracks.toString());
      }

   }
}
