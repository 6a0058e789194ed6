/*
 * Parcelable description of a DRM licence setup: a licence URL, optional request headers and a
 * provider. Equality goes through cacheKey, which is the provider name joined to the licence URL.
 * writeToParcel writes the URL, then a 0/1 presence flag for headers, then the count and key/value
 * pairs, and finally the provider's constant name. The nested creator reads that same sequence
 * back.
 */
package com.alneren.video.drm;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class DRMDetails implements Parcelable {

    private String licenceUrl;
    /**
     * May be null, and null is kept distinct from an empty map when parcelled.
     */
    private Map<String, String> headers;
    private DRMProvider provider;

    public static final Creator<DRMDetails> CREATOR = new DRMDetailsCreator();

    /**
     * licenceUrl and provider must be non-null, or the checks throw. headers may be null and is
     * stored as the reference passed in.
     */
    public DRMDetails(String licenceUrl, Map<String, String> headers, DRMProvider provider) {
        Intrinsics.checkParameterIsNotNull(licenceUrl, "licenceUrl");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        this.licenceUrl = licenceUrl;
        this.headers = headers;
        this.provider = provider;
    }

    public final String getLicenceUrl() {
        return licenceUrl;
    }

    public final Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * Joins the two parts with no separator; for example, NAGRA with licence URL "lic" gives
     * "NAGRAlic".
     */
    public final String cacheKey() {
        return provider.name() + licenceUrl;
    }

    /** Identifies the DRM setup of a source: the same as cacheKey. */
    public final String getIdentifier() {
        return cacheKey();
    }

    @Override
    public boolean equals(Object obj) {
        // Two instances are equal when their provider and licence URL match, whatever their
        // headers.
        return obj != null && obj instanceof DRMDetails && Intrinsics.areEqual(cacheKey(), ((DRMDetails) obj).cacheKey());
    }

    public int describeContents() {
        return 0;
    }

    public int hashCode() {
        int result = licenceUrl.hashCode();
        result = result * 31 + (headers == null ? 0 : headers.hashCode());
        result = result * 31 + provider.hashCode();
        return result;
    }

    public String toString() {
        return "DRMDetails(licenceUrl=" + licenceUrl + ", headers=" + headers + ", provider=" + provider + ')';
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkParameterIsNotNull(out, "out");
        out.writeString(licenceUrl);
        // Flag 0 means null headers and 1 means a map follows. An empty map writes 1 and then size
        // 0, so it comes back empty rather than null.
        if (headers == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(headers.size());
            for (Map.Entry<String, String> modued : headers.entrySet()) {
                out.writeString(modued.getKey());
                out.writeString(modued.getValue());
            }
        }
        // Writes the enum's name() rather than toString, so that valueOf on the reading side
        // resolves it.
        out.writeString(provider.name());
    }

    public static final class DRMDetailsCreator implements Creator<DRMDetails> {
        public DRMDetails createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            String licenceUrl =  parcel.readString();

            Map<String, String> headers = null;
            if (parcel.readInt() == 0) {
                headers = null;
            } else {
                int size = parcel.readInt();
                // LinkedHashMap keeps the entries in the order they were written.
                headers = new LinkedHashMap(size);
                int i = 0;
                // Reads exactly size pairs. Arguments are evaluated left to right, so the first
                // readString is the key and the second is its value.
                while (i != size) {
                    headers.put(parcel.readString(), parcel.readString());
                    i++;
                }
            }
            return new DRMDetails(
                licenceUrl,
                headers,
                DRMProvider.valueOf(parcel.readString())
            );
        }

        public DRMDetails[] newArray(int size) {
            return new DRMDetails[size];
        }
    }
}
