/*
 * Carries a source's watermark settings across Android parcels. writeToParcel and
 * CREATOR.createFromParcel must handle the same four values in the same order: the flag as an int,
 * then the token, URL and key.
 */
package com.alneren.video.base

import android.os.Parcel
import android.os.Parcelable

/**
 * Watermark settings of a source: on/off, the viewer token, the watermark service URL and key.
 */
class WMDetails(
    private val enabled: Boolean,
    private val wmToken: String?,
    private val wmUrl: String?,
    private val wmKey: String?
) : Parcelable {

    fun isEnabled(): Boolean = enabled

    fun getWmToken(): String? = wmToken

    fun getWmUrl(): String? = wmUrl

    fun getWmKey(): String? = wmKey

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag goes as 1 or 0, and reading treats any non-zero int as true.
        out.writeInt(if (enabled) 1 else 0)
        out.writeString(wmToken)
        out.writeString(wmUrl)
        out.writeString(wmKey)
    }

    /**
     * Leaves out the token and key.
     */
    override fun toString(): String = "WMDetails(enabled=$enabled, wmUrl=$wmUrl)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WMDetails> = object : Parcelable.Creator<WMDetails> {
            override fun createFromParcel(source: Parcel): WMDetails =
                WMDetails(source.readInt() != 0, source.readString(), source.readString(), source.readString())

            override fun newArray(size: Int): Array<WMDetails?> = arrayOfNulls(size)
        }
    }
}
