/*
 * Holds client-side ad settings (an enabled flag, a provider name and an active flag) and carries
 * them across a Parcel. writeToParcel writes them as int, string, int, and ClientSideAdsCreator
 * reads them back in that same order through the three-argument constructor. The two provider
 * names, IMA and VMAX, are fixed in the static initializer and reached through the static getters,
 * typeOne/typeTwo or the nested Providers. The mask constructor lets callers drop arguments and
 * take defaults instead.
 */
package com.alneren.video.base;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public class CSAI implements Parcelable {
    /**
     * Providers has only static methods, so this instance just gives callers a second route to the
     * same two constants.
     */
    public static final Providers Companion = new Providers();
    public static final Parcelable.Creator<CSAI> CREATOR = new ClientSideAdsCreator();

    private boolean enabled;

    private final String provider;
    /**
     * Fixed at construction, since no setter exists, unlike enabled.
     */
    private boolean active;
    private static final String VMAX_PROVIDER;
    private static final String IMA_PROVIDER;

    public final static String getImaProvider() {
        return IMA_PROVIDER;
    }

    public final static String getVmaxProvider() {
        return VMAX_PROVIDER;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public String getProvider() {
        return this.provider;
    }

    public boolean isActive() {
        return this.active;
    }

    /** The kind of client-side ads is the provider name. */
    public String getType() {
        return this.provider;
    }

    /** The first kind of client-side ads: IMA. */
    public static String typeOne() {
        return IMA_PROVIDER;
    }

    /** The second kind of client-side ads: VMAX. */
    public static String typeTwo() {
        return VMAX_PROVIDER;
    }

    public CSAI(final boolean isEnabled, final String provider,
                final boolean isActive) {
        // A null provider throws here, so every built instance has a non-null provider to write to
        // the Parcel.
        Intrinsics.checkNotNullParameter(provider, "provider");
        this.enabled = isEnabled;
        this.provider = provider;
        this.active = isActive;
    }

    // Bits of the mask select the defaults: disabled, empty provider, active.
    public CSAI(final boolean z, final String str, final boolean z2, final int n) {
        // Example with n = 7: enabled is false, provider is "" and active is true, whatever was
        // passed. That is why the no-argument constructor can pass a null provider without failing
        // the check above.
        this((n & 1) == 0 ? z : false, (n & 2) != 0 ? "" : str, (n & 4) != 0 || z2);
    }

    public CSAI() {
        this(false, (String)null, false, 7);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel out, final int n) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Booleans go in as 1 or 0, and this field order must match the reads in createFromParcel.
        out.writeInt(this.enabled ? 1 : 0);
        out.writeString(this.provider);
        out.writeInt(this.active ? 1 : 0);
    }

    static {
        VMAX_PROVIDER = "VMAX";
        IMA_PROVIDER = "IMA";
    }

    public static final class Providers {
        private Providers() {

        }

        public static String getVmaxProvider() {
            return CSAI.getVmaxProvider();
        }

        public static String getImaProvider() {
            return CSAI.getImaProvider();
        }
    }

    public static final class ClientSideAdsCreator implements Parcelable.Creator<CSAI> {
        @Override
        public CSAI createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            boolean z = true;
            // Any nonzero int reads back as true, not only 1.
            if (parcel.readInt() == 0) {
                z = false;
            }
            return new CSAI(z, parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public CSAI[] newArray(int i) {
            return new CSAI[i];
        }
    }
}
