package com.dorvero.ng.kotlin.io.swagger.client.models

/**
	*
    * @param seat Value for a specific seat performance modifier
    * @param group Indicates whether or not the impression in the bid are part of marketplace auction. Value 0 means that all bids represent all impressions and must be bought or not. Value 1 means that exchange wants marketplace auction for bids (i.e., only the highest bidder in this seat wins at most one of the impressions)
*/
data class ResponseSeatbid (
	val seat: String? = null, 
	val group: Int, 
    val ext: ResponseSeatbidExtMeta? = null, 	val bid: Array<ResponseBid>? = null) {

    // Arrays are compared by content; two null bid arrays count as equal
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResponseSeatbid) return false
        return seat == other.seat && group == other.group && ext == other.ext &&
            bid.contentEquals(other.bid)
    }

    /**
     * Bid is hashed by its content, matching the content-based equals. Example: seat null, group
     * 1, ext null, bid null gives ((0*31+1)*31+0)*31+0 = 961.
     */
    override fun hashCode(): Int {
        var result = seat?.hashCode() ?: 0
        // Group is already an Int, so it is added as is without hashCode.
        result = result * 31 + group
        result = result * 31 + (ext?.hashCode() ?: 0)
        result = result * 31 + (bid?.contentHashCode() ?: 0)
        return result
    }

    /**
     * contentToString prints the bids themselves instead of the array's identity string.
     */
    override fun toString(): String {
        return "ResponseSeatbid(seat='$seat', group=$group, ext=$ext, bid=${bid?.contentToString()})"
    }

    /**
        * Indicates whether or not the impression in the bid are part of marketplace auction. Value 0 means that all bids represent all impressions and must be bought or not. Value 1 means that exchange wants marketplace auction for bids (i.e., only the highest bidder in this seat wins at most one of the impressions)
        * Values: _0,_1
    */

    enum class Group(val value: Int) {_0(0),
    /**
     * The group field stays a plain Int. Compare it with value: _1.value is 1.
     */
    _1(1)
}
}
