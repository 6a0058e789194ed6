// Stand-in for Google IMA's ImaSdkFactory (IMA is not served): builds plain settings, requests and
// containers; its ads loader never fills, it answers every ad or stream request with a LOAD error.
// Only the members this app calls.
package com.google.ads.interactivemedia.v3.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ImaSdkFactory {
    private static final ImaSdkFactory INSTANCE = new ImaSdkFactory();

    private ImaSdkFactory() {
    }

    public static ImaSdkFactory getInstance() {
        return INSTANCE;
    }

    public ImaSdkSettings createImaSdkSettings() {
        return new ImaSdkSettings() {
            private String playerType;

            @Override
            public void setPlayerType(String playerType) {
                this.playerType = playerType;
            }

            @Override
            public String getPlayerType() {
                return playerType;
            }

            // Debug mode and language are dropped in this stub, whereas IMA keeps them on its
            // settings.
            @Override
            public void setDebugMode(boolean debugMode) {
            }

            @Override
            public void setLanguage(String language) {
            }
        };
    }

    public AdsRenderingSettings createAdsRenderingSettings() {
        return new AdsRenderingSettings() {
            // All three rendering settings are ignored here, whereas IMA applies them to ad
            // playback.
            @Override
            public void setEnablePreloading(boolean enable) {
            }

            @Override
            public void setLoadVideoTimeout(int loadVideoTimeout) {
            }

            @Override
            public void setBitrateKbps(int bitrate) {
            }
        };
    }

    public AdsRequest createAdsRequest() {
        return new AdsRequest() {
            private String adTagUrl;

            @Override
            public void setAdTagUrl(String adTagUrl) {
                this.adTagUrl = adTagUrl;
            }

            @Override
            public String getAdTagUrl() {
                return adTagUrl;
            }

            // The ads response and progress provider are dropped here; IMA uses both for the
            // request.
            @Override
            public void setAdsResponse(String adsResponse) {
            }

            @Override
            public void setContentProgressProvider(ContentProgressProvider provider) {
            }
        };
    }

    /**
     * apiKey is ignored here, as are tag parameters and format, which IMA sends with the stream.
     */
    public StreamRequest createLiveStreamRequest(final String assetKey, String apiKey) {
        return new StreamRequest() {
            @Override
            public String getAssetKey() {
                return assetKey;
            }

            @Override
            public void setAdTagParameters(Map<String, String> params) {
            }

            @Override
            public void setFormat(StreamFormat format) {
            }
        };
    }

    public FriendlyObstruction createFriendlyObstruction(final View view, final FriendlyObstructionPurpose purpose,
                                                         final String detailedReason) {
        return new FriendlyObstruction() {
            @Override
            public View getView() {
                return view;
            }

            @Override
            public FriendlyObstructionPurpose getPurpose() {
                return purpose;
            }

            @Override
            public String getDetailedReason() {
                return detailedReason;
            }
        };
    }

    public static AdDisplayContainer createAdDisplayContainer(final ViewGroup container, final VideoAdPlayer player) {
        return new AdDisplayContainer() {
            private final List<FriendlyObstruction> obstructions = new ArrayList<>();

            @Override
            public VideoAdPlayer getPlayer() {
                return player;
            }

            @Override
            public ViewGroup getAdContainer() {
                return container;
            }

            @Override
            public void registerFriendlyObstruction(FriendlyObstruction obstruction) {
                obstructions.add(obstruction);
            }

            @Override
            public void unregisterAllFriendlyObstructions() {
                obstructions.clear();
            }

            @Override
            public void destroy() {
                obstructions.clear();
            }
        };
    }

    public static StreamDisplayContainer createStreamDisplayContainer(final ViewGroup container,
                                                                      final VideoStreamPlayer player) {
        return new StreamDisplayContainer() {
            private final List<FriendlyObstruction> obstructions = new ArrayList<>();

            @Override
            public VideoStreamPlayer getVideoStreamPlayer() {
                return player;
            }

            @Override
            public ViewGroup getAdContainer() {
                return container;
            }

            @Override
            public void registerFriendlyObstruction(FriendlyObstruction obstruction) {
                obstructions.add(obstruction);
            }

            @Override
            public void unregisterAllFriendlyObstructions() {
                obstructions.clear();
            }

            @Override
            public void destroy() {
                obstructions.clear();
            }
        };
    }

    /**
     * Context, settings and container are ignored here; IMA's loader really fetches ads.
     */
    public AdsLoader createAdsLoader(Context context, ImaSdkSettings settings, BaseDisplayContainer container) {
        return new NoFillAdsLoader();
    }

    /** Answers every request on the main thread with a LOAD error: no ads are served here. */
    private static final class NoFillAdsLoader implements AdsLoader {
        private final List<AdErrorEvent.AdErrorListener> errorListeners = new ArrayList<>();
        private final List<AdsLoadedListener> loadedListeners = new ArrayList<>();
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) {
            errorListeners.add(listener);
        }

        @Override
        public void removeAdErrorListener(AdErrorEvent.AdErrorListener listener) {
            errorListeners.remove(listener);
        }

        @Override
        public void addAdsLoadedListener(AdsLoadedListener listener) {
            loadedListeners.add(listener);
        }

        @Override
        public void removeAdsLoadedListener(AdsLoadedListener listener) {
            loadedListeners.remove(listener);
        }

        @Override
        public void requestAds(AdsRequest request) {
            // Each request gets only a LOAD error posted to the main thread, so loaded listeners
            // never hear back.
            fail();
        }

        @Override
        public String requestStream(StreamRequest request) {
            fail();
            return null;
        }

        private void fail() {
            final AdError error = new AdError(AdError.AdErrorType.LOAD, AdError.AdErrorCode.FAILED_TO_REQUEST_ADS,
                    "No ad server is available");
            handler.post(() -> {
                for (AdErrorEvent.AdErrorListener listener : new ArrayList<>(errorListeners)) {
                    listener.onAdError(new AdErrorEvent() {
                        @Override
                        public AdError getError() {
                            return error;
                        }

                        @Override
                        public Object getUserRequestContext() {
                            return null;
                        }
                    });
                }
            });
        }

        /**
         * Does nothing here, unlike IMA, where it can trigger post-rolls.
         */
        @Override
        public void contentComplete() {
        }

        @Override
        public void release() {
            errorListeners.clear();
            loadedListeners.clear();
        }
    }
}
