// Stand-in for the base listener of Conviva's IMA ad-analytics module (that module is not served):
// receives IMA loader, manager and error callbacks and hands each to the subclass on Conviva's
// executor; only the members this app uses.
package com.conviva.imasdkinterface;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;

import java.util.concurrent.ExecutorService;

public abstract class CVAdsListener implements AdErrorEvent.AdErrorListener, AdsLoader.AdsLoadedListener,
        AdEvent.AdEventListener {
    private final ExecutorService executor;

    protected CVAdsListener(ExecutorService executor) {
        this.executor = executor;
    }

    private void run(Runnable task) {
        if (executor != null && !executor.isShutdown()) {
            executor.submit(task);
        } else {
            task.run();
        }
    }

    @Override
    public void onAdsManagerLoaded(AdsManagerLoadedEvent event) {
        run(() -> onAdsManagerLoadedInternal(event));
    }

    @Override
    public void onAdEvent(AdEvent adEvent) {
        run(() -> onAdEventInternal(adEvent));
    }

    @Override
    public void onAdError(AdErrorEvent adErrorEvent) {
        run(() -> onAdErrorEventInternal(adErrorEvent));
    }

    protected abstract void onAdsManagerLoadedInternal(AdsManagerLoadedEvent adsManagerLoadedEvent);

    protected abstract void onAdEventInternal(AdEvent adEvent);

    protected abstract void onAdErrorEventInternal(AdErrorEvent adErrorEvent);
}
