/*
 * Decides whether the SDK config needs refreshing by comparing the current time with a stored
 * expiry in preferences. Past expiry, it asks RemoteConfigService to fetch new config and hands
 * the result to SdkConfigSyncCallback. Otherwise it logs and sends an SDK_SYNC_CONFIG_NOT_REQUIRED
 * analytics event carrying the current, expiry and last-update times.
 */
package o;

import com.phonepe.intent.sdk.api.PhonePe;
import com.phonepe.intent.sdk.api.PhonePeInitException;

import java.util.Date;
import java.util.Map;

import jmjou.jmjou_2;

import rmqfk.qwsnv_2;
import rmqfk.uauho;

import wlgrx.zihjx_2;
import kotlin.TuplesKt;

public final class SdkConfigSync {

    /**
     * Refreshes the SDK config when it has expired; otherwise reports that
     * no refresh was needed.
     */
    public static void syncSdkConfig() throws PhonePeInitException {

        final jmjou_2 objectFactory = PhonePe.getObjectFactory();

        final IntentSDKConfig intentSDKConfig = objectFactory.Instrument(IntentSDKConfig.class);

        // A missing expiry reads as 0, so a first run always refreshes, and because the test is
        // strict, no refresh happens at exactly the expiry millisecond.
        if (System.currentTimeMillis()
            > Long.valueOf(intentSDKConfig.store.getPreferences().getLong("sdk_config_valid_till_ms",
            0)).longValue()) {
            SdkLogger.log("checkAvailability", "Starting syncSDKConfig call");

            final RemoteConfigService remoteConfigService = objectFactory
                .Instrument(RemoteConfigService.class);
            uauho analyticsDeviceInfo = null;
            zihjx_2 trackingInfoProvider = null;

            // Each optional dependency is looked up in its own try block, so one failing lookup
            // does not block the other, and either one may reach fetchSdkConfig as null.
            try {
                analyticsDeviceInfo = PhonePe.getObjectFactory().Instrument(uauho.class);
            } catch (PhonePeInitException ignored) {
                // stays null when unavailable
            }

            try {
                trackingInfoProvider = PhonePe.getObjectFactory().Instrument(zihjx_2.class);
            } catch (PhonePeInitException ignored) {
                // stays null when unavailable
            }

            remoteConfigService.fetchSdkConfig(analyticsDeviceInfo, trackingInfoProvider,
                new SdkConfigSyncCallback(objectFactory, intentSDKConfig));
        } else {

            SdkLogger.log("PhonePe", "SDK Config refresh not required");

            // lastUpdateTime is the expiry minus the validity window: valid till 10000 ms and
            // valid for 3000 ms gives 7000 ms, and both keys default to 0.
            final Map map = MapBuilder.of(
                TuplesKt.to("currentTime", new Date((new Date(System.currentTimeMillis())).getTime())),
                TuplesKt.to("expiresAt", new Date((new Date(
                    intentSDKConfig.store.getPreferences().getLong("sdk_config_valid_till_ms", 0))).getTime())),
                TuplesKt.to("lastUpdateTime", new Date(((new Date(intentSDKConfig.store.getPreferences()
                    .getLong("sdk_config_valid_till_ms", 0) - intentSDKConfig.store.getPreferences()
                    .getLong("sdk_config_valid_for_ms", 0))).getTime()))));

            final String eventname = "SDK_SYNC_CONFIG_NOT_REQUIRED";

            final AnalyticsManager analyticsFactory = PhonePe.getObjectFactory()
                .Instrument(AnalyticsManager.class);

            final qwsnv_2 event = analyticsFactory.createEvent(eventname);

            if (map != null) {
                // Each map entry becomes one attribute on the event before sendEvent runs.
                for (final Object o : map.entrySet()) {
                    final Map.Entry entry = (Map.Entry) o;
                    event.Instrument((String) entry.getKey(), entry.getValue());
                }
            }

            analyticsFactory.sendEvent(event);
        }
    }
}
