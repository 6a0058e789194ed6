/*
 * Answers feature questions by reading named feature flags from the app service, remote config and
 * a config entry on every call, so no answer is cached. The constructor checks its arguments,
 * subscribes this object to LOG_OUT messages and keeps the app service. The player and config
 * services are fetched from the inherited serviceProvider each time they are needed.
 */
package o;

import com.app.dream11.dream11.messagepool.NotifyType;
import com.app.dream11.model.IAppDataProvider;
import kotlin.jvm.internal.Intrinsics;

public final class AdFeatureFlags extends BaseFeatureManager implements MessagePool.Subscriber<PoolMessage> {
    private final AppService appService;

    public AdFeatureFlags(ServiceProvider serviceProvider, IAppDataProvider dataProvider, MessagePool<PoolMessage> messagePool) {
        super(dataProvider, serviceProvider);
        Intrinsics.checkNotNullParameter(serviceProvider, "serviceProvider");
        Intrinsics.checkNotNullParameter(dataProvider, "dataProvider");
        Intrinsics.checkNotNullParameter(messagePool, "messagePool");
        messagePool.subscribe(NotifyType.LOG_OUT, (MessagePool.Subscriber<PoolMessage>) this);
        // The event service is only null-checked and not stored, so a null one makes construction
        // fail.
        Intrinsics.checkNotNullExpressionValue(serviceProvider.getEventService(), "serviceProvider.eventService");
        AppService service = serviceProvider.getAppService();
        Intrinsics.checkNotNullExpressionValue(service, "serviceProvider.appService");
        this.appService = service;
    }

    public final boolean isPipEnabled() {
        // The && chain stops at the first false, so the feature flag is read only when the player
        // service reports PiP as both supported and allowed.
        return this.serviceProvider.getPlayerService().isPipSupported() &&
               this.serviceProvider.getPlayerService().isPipAllowed() &&
               this.shouldShowPip();
    }

    public final boolean shouldShowPip() {
        return this.appService.isFeatureEnabled("should_show_pip_video");
    }

    public final String getDaiSdkType() {
        String type = this.appService.fetchRemoteConfig("fc_dai_sdk_type");
        // A null from remote config throws a NullPointerException here instead of being returned.
        Intrinsics.checkNotNullExpressionValue(type, "appService.fetchRemoteCo\u2026onstants.FC_DAI_SDK_TYPE)");
        return type;
    }

    public final boolean isShowAdsInWatchLive() {
        return ConfigFlags.readBoolean(this.serviceProvider.getConfigService().getConfig(), "show_ads_in_watch_live", "value", false, 4, null);
    }

    public final boolean isSsaiContestFreeEnabled() {
        // This and the next three contest flags are true only when their own feature flag and
        // isShowAdsInWatchLive are both true.
        return this.appService.isFeatureEnabled("fc_enable_ssai_contest_free") && this.isShowAdsInWatchLive();
    }

    public final boolean isSsaiContestPaidEnabled() {
        return this.appService.isFeatureEnabled("fc_enable_ssai_contest_paid") && this.isShowAdsInWatchLive();
    }

    public final boolean isAdUiContestFreeEnabled() {
        return this.appService.isFeatureEnabled("fc_enable_ad_ui_contest_free") && this.isShowAdsInWatchLive();
    }

    public final boolean isAdUiContestPaidEnabled() {
        return this.appService.isFeatureEnabled("fc_enable_ad_ui_contest_paid") && this.isShowAdsInWatchLive();
    }

    public final boolean isCsaiEnabled() {
        // Unlike the contest flags, this depends on the feature flag alone and ignores the
        // watch-live config.
        return this.appService.isFeatureEnabled("fc_enable_csai");
    }

    @Override
    public void onMessage(PoolMessage message) {
        // Beyond this null check nothing happens on logout; because no flag is cached, there is
        // nothing to reset.
        Intrinsics.checkNotNullParameter(message, "message");
    }

}
