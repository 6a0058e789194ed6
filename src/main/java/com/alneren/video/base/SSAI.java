package com.alneren.video.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Server-side ad insertion settings of a source: whether it is enabled, which provider inserts the
 * ads and whether insertion is still active. A DAI provider is handled by the DAI subclass.
 */
public class SSAI implements Parcelable {
    public static final String DAI_TYPE = "DAI";
    public static final Providers Companion = new Providers();
    public static final Parcelable.Creator<SSAI> CREATOR = new ServerSideAdsCreator();

    private boolean enabled;
    private String provider;
    private boolean active;

    public SSAI(boolean enabled, String provider, boolean active) {
        this.enabled = enabled;
        this.provider = provider == null ? "" : provider;
        this.active = active;
    }

    public SSAI() {
        this(false, "", true);
    }

    public static String daiType() {
        return DAI_TYPE;
    }

    public static String daiProvider() {
        return DAI_TYPE;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider == null ? "" : provider;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /** The ad type is the provider name; DAI_TYPE marks Google DAI streams. */
    public String getAdType() {
        return provider;
    }

    public boolean isDai() {
        return enabled && DAI_TYPE.equals(provider);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(enabled ? 1 : 0);
        out.writeString(provider);
        out.writeInt(active ? 1 : 0);
    }

    @Override
    public String toString() {
        return "SSAI(enabled=" + enabled + ", provider=" + provider + ", active=" + active + ")";
    }

    /** Exposes the provider names without an instance, as SSAI.Companion. */
    public static final class Providers {
        private Providers() {
        }

        public String getDaiProvider() {
            return SSAI.daiProvider();
        }
    }

    public static final class ServerSideAdsCreator implements Parcelable.Creator<SSAI> {
        @Override
        public SSAI createFromParcel(Parcel parcel) {
            boolean enabled = parcel.readInt() != 0;
            String provider = parcel.readString();
            return new SSAI(enabled, provider, parcel.readInt() != 0);
        }

        @Override
        public SSAI[] newArray(int size) {
            return new SSAI[size];
        }
    }
}
