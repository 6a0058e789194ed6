package com.dorvero.ng.kotlin.io.swagger.client.models

/**
 * Response object
 * @property bidid Request id mirror back to bidder.
 * @property ext
 * @property seatbid
 */

data class Response (

    /* Request id mirror back to bidder. */
    val bidid: String? = null,
    val ext: ResponseExtMeta? = null,
    val seatbid: Array<ResponseSeatbid>? = null
) {

    // Compares seatbid contents; two null seatbid values are equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Response) return false
        // Two instances with null seatbid are equal when bidid and ext agree.
        return bidid == other.bidid && ext == other.ext &&
            seatbid.contentEquals(other.seatbid)
    }

    /**
     * Folds fields with 31 in the order bidid, ext, seatbid; e.g. all null gives 31*(31*0+0)+0 =
     * 0.
     */
    override fun hashCode(): Int {
        var result = bidid?.hashCode() ?: 0
        result = 31 * result + (ext?.hashCode() ?: 0)
        result = 31 * result + (seatbid?.contentHashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Response(bidid='$bidid', ext=$ext, seatbid=${seatbid?.contentToString()})"
    }

}
