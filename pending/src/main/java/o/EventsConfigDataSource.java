/*
 * Implements the events data-source interface by handing each call to objects taken from the
 * injected moduleProvider. Two of the methods build network requests, one that posts event
 * payloads and one that fetches client config. Both requests read their headers from the
 * provider's HaptikSDK$d() holder, and InstrumentAction() writes an api-key entry into that same
 * holder. Two further methods read and write a store entry under one fixed config name, and the
 * rest pass their payloads and lists straight through to the provider.
 */
package o;

import com.dream.sports.pluggermodule.network.RequestType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;

public final class EventsConfigDataSource implements setBaselineAlignedChildIndex {
    private final setListItemExpandMax moduleProvider;

    @Inject
    public EventsConfigDataSource(setListItemExpandMax moduleProvider) {
        Intrinsics.checkNotNullParameter(moduleProvider, "moduleProvider");
        this.moduleProvider = moduleProvider;
    }

    @Override // o.setBaselineAlignedChildIndex
    public Object values(getWeightSum payload, VelocityTrackerCompat<? super ResourceManagerInternal$ColorFilterLruCache<? extends Object>> velocityTrackerCompat) {
        RequestType requestType = RequestType.POST_EVENTS;
        // Headers are fetched from the provider on each call rather than kept in this class.
        Map<String, String> headers = this.moduleProvider.values().HaptikSDK$d().$values();
        // The POST_EVENTS request carries the payload with no query map and no config value. The
        // config request further down does the reverse: it passes a query map and a config value
        // and no payload.
        return this.moduleProvider.valueOf().Instrument(new generateCacheKey(requestType, null, headers, false, false, null, payload, null, false, null, 946), velocityTrackerCompat);
    }

    @Override // o.setBaselineAlignedChildIndex
    public Object valueOf(translationXBy payload, ArrayList<String> arrayList, String gameCode, int botId, VelocityTrackerCompat<? super Integer> velocityTrackerCompat) {
        return this.moduleProvider.valueOf().InstrumentAction(payload, arrayList, gameCode, botId, velocityTrackerCompat);
    }

    @Override // o.setBaselineAlignedChildIndex
    public Object Instrument(translationXBy now, ArrayList<String> metadata, String origin, VelocityTrackerCompat<? super Integer> velocityTrackerCompat) {
        return this.moduleProvider.valueOf().$values(now, metadata, origin, velocityTrackerCompat);
    }

    @Override // o.setBaselineAlignedChildIndex
    public checkVectorDrawableSetup values() {
        return this.moduleProvider.InstrumentAction();
    }

    @Override // o.setBaselineAlignedChildIndex
    public Object Instrument(translationXBy exp, List<addDelegate> arrayList, VelocityTrackerCompat<? super lambda$addMenuProvider$1$androidx_core_view_MenuHostHelper> velocityTrackerCompat) {
        Object organiseEventData = this.moduleProvider.valueOf().InstrumentAction(exp, arrayList, velocityTrackerCompat);
        // When the delegated call returns the value given by
        // addKeyboardNavigationClusters.Instrument(), that value is handed back unchanged. Any
        // other result is dropped, and the shared
        // lambda$addMenuProvider$1$androidx_core_view_MenuHostHelper.$values constant is returned
        // instead.
        if (organiseEventData == addKeyboardNavigationClusters.Instrument()) {
            return organiseEventData;
        }
        return lambda$addMenuProvider$1$androidx_core_view_MenuHostHelper.$values;
    }

    @Override // o.setBaselineAlignedChildIndex
    public Object values(translationXBy exp, ArrayList<String> arrayList) {
        // Makes the same call as the UNFILTERED variant below; only the label string passed with
        // the list differs.
        return this.moduleProvider.valueOf().Instrument(exp, "FILTERED", arrayList);
    }

    @Override // o.setBaselineAlignedChildIndex
    public Object valueOf(translationXBy exp, ArrayList<String> arrayList) {
        return this.moduleProvider.valueOf().Instrument(exp, "UNFILTERED", arrayList);
    }

    @Override // o.setBaselineAlignedChildIndex
    public Object Instrument(Map<String, String> map, VelocityTrackerCompat<? super ResourceManagerInternal$ColorFilterLruCache<? extends Object>> velocityTrackerCompat) {
        // The config value is read by casting values() to isMeasureWithLargestChildEnabled, so the
        // provider must return that type here or a ClassCastException is thrown.
        String configValue = ((isMeasureWithLargestChildEnabled) this.moduleProvider.values()).$values().InstrumentAction();
        RequestType requestType = RequestType.EVENTS_CLIENT_CONFIG;
        return this.moduleProvider.valueOf().Instrument(new generateCacheKey(requestType, map, this.moduleProvider.values().HaptikSDK$d().$values(), false, false, configValue, null, null, false, null, 984), velocityTrackerCompat);
    }

    @Override // o.setBaselineAlignedChildIndex
    public Object $values() {
        // Reads the same key that values(String) writes, so the two methods share one stored
        // entry.
        return this.moduleProvider.valueOf().$values("Melvofen_Events_Client_Config");
    }

    @Override // o.setBaselineAlignedChildIndex
    public Object values(String performerId) {
        // The store call's result is ignored, and the caller always gets the shared constant.
        this.moduleProvider.valueOf().InstrumentAction("Melvofen_Events_Client_Config", performerId);
        return lambda$addMenuProvider$1$androidx_core_view_MenuHostHelper.$values;
    }

    @Override // o.setBaselineAlignedChildIndex
    public void InstrumentAction() {
        setListItemExpandMax provider = this.moduleProvider;
        // Copies the value from $values().valueOf().Instrument() into the header holder under
        // "api-key", so the request builders above read their headers from the holder that now has
        // it.
        provider.values().HaptikSDK$d().Instrument("api-key", provider.$values().valueOf().Instrument());
    }
}
