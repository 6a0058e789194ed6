package com.app.dream11.dream11;

import com.app.dream11.model.AppsFlyerData;
import com.app.dream11.model.NewEvents;

import org.json.JSONObject;

/**
 * The attribution of an app open through a deep link: the link, its utm_* values, the stored
 * utm_ref and the install's AppsFlyer attribution.
 */
public class UTMParams extends NewEvents {
    public UTMParams(String deepLinkUrl, JSONObject deepLinkData, String utmRef, AppsFlyerData appsFlyerData) {
        super("UTMParams");
        addProperty("deeplinkUrl", deepLinkUrl == null ? "" : deepLinkUrl);
        addProperty("utm_ref", utmRef == null ? "" : utmRef);
        if (deepLinkData != null) {
            for (String key : new String[]{"utm_source", "utm_medium", "utm_campaign", "utm_content", "utm_term", "pushType"}) {
                if (deepLinkData.has(key)) {
                    addProperty(key, deepLinkData.optString(key));
                }
            }
        }
        if (appsFlyerData != null) {
            addProperty("af_media_source", appsFlyerData.getMediaSource());
            addProperty("af_campaign", appsFlyerData.getCampaign());
            addProperty("af_channel", appsFlyerData.getMedium());
        }
    }
}
