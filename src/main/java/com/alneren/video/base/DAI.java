/*
 * Carries a Google DAI stream request and its SDK settings, and keeps them across a Parcel.
 * insertAd records the asset key, content URL and video type, and getParams turns the ad tag map
 * into strings. writeToParcel writes SSAI's three fields first and then these six. DaiCreator
 * reads them back in the same order, reading the SSAI fields itself, so both sides must change
 * together.
 */
package com.alneren.video.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.alneren.video.models.VideoType;

import java.util.HashMap;
import java.util.Map;

/**
 * Google DAI server-side ads: the SDK that plays the stream, the extra query and ad tag parameters,
 * and the stream request (asset key, content URL, format) set by VideoSource.insertDai.
 */
public class DAI extends SSAI {
    public static final Parcelable.Creator<DAI> CREATOR = new DaiCreator();

    private DAISDKType sdkType = DAISDKType.NO_SDK;
    private String queryParams;
    private Map<String, Object> adTagParams = new HashMap<>();
    private String assetKey;
    private String contentUrl;
    private VideoType videoType;

    public DAI() {
        super(false, SSAI.DAI_TYPE, true);
    }

    public DAISDKType getSdkType() {
        return sdkType;
    }

    public void setSdkType(DAISDKType sdkType) {
        // A null SDK type falls back to NO_SDK, so sdkType is never null when writeToParcel calls
        // sdkType.name().
        this.sdkType = sdkType == null ? DAISDKType.NO_SDK : sdkType;
    }

    public String getQueryParams() {
        return queryParams;
    }

    public void setQueryParams(String queryParams) {
        this.queryParams = queryParams;
    }

    public Map<String, Object> getAdTagParams() {
        return adTagParams;
    }

    public void setAdTagParams(Map<String, Object> adTagParams) {
        // A null map is replaced by an empty HashMap, so getParams and writeToParcel always have a
        // map to work on.
        this.adTagParams = adTagParams == null ? new HashMap<>() : adTagParams;
    }

    /** The ad tag parameters as strings, for the stream request. */
    public Map<String, String> getParams() {
        // Builds a new map on each call. Values go through String.valueOf, so 5 becomes "5" and a
        // null value becomes the text "null".
        Map<String, String> params = new HashMap<>();
        for (Map.Entry<String, Object> entry : adTagParams.entrySet()) {
            params.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return params;
    }

    /** Records the stream request that the DAI SDK is to load. */
    public void insertAd(String assetKey, String contentUrl, VideoType videoType) {
        this.assetKey = assetKey;
        this.contentUrl = contentUrl;
        this.videoType = videoType;
    }

    public String getAssetKey() {
        return assetKey;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public VideoType getVideoType() {
        return videoType;
    }

    @Override
    public boolean isDai() {
        // Unlike SSAI.isDai, the provider is not checked here: any enabled DAI instance counts as
        // DAI.
        return isEnabled();
    }

    @Override
    public String getAdType() {
        return SSAI.DAI_TYPE;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(sdkType.name());
        out.writeString(queryParams);
        out.writeMap(adTagParams);
        out.writeString(assetKey);
        out.writeString(contentUrl);
        // A null video type is written as a null string and read back as null. Otherwise the enum
        // name is written and valueOf restores it.
        out.writeString(videoType == null ? null : videoType.name());
    }

    public static final class DaiCreator implements Parcelable.Creator<DAI> {
        @Override
        public DAI createFromParcel(Parcel parcel) {
            DAI dai = new DAI();
            dai.setEnabled(parcel.readInt() != 0);
            dai.setProvider(parcel.readString());
            dai.setActive(parcel.readInt() != 0);
            // The parcel holds the text written by sdkType.name(). valueOf throws if it holds
            // anything that is not a constant name.
            dai.sdkType = DAISDKType.valueOf(parcel.readString());
            dai.queryParams = parcel.readString();
            // Reads into the empty map the constructor created, so the entries are added to that
            // map.
            parcel.readMap(dai.adTagParams, DAI.class.getClassLoader());
            dai.assetKey = parcel.readString();
            dai.contentUrl = parcel.readString();
            String type = parcel.readString();
            dai.videoType = type == null ? null : VideoType.valueOf(type);
            return dai;
        }

        @Override
        public DAI[] newArray(int size) {
            return new DAI[size];
        }
    }
}
