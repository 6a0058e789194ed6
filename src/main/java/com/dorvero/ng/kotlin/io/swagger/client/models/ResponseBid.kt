package com.dorvero.ng.kotlin.io.swagger.client.models

/**
	*
    * @param id This ID is identical to the field \"bidid\" provided in the request object.
    * @param impid ID of the bid impression from the bid request
    * @param mtype Enum for the creative type according to the OpenRTB protocol
    * @param dur Duration of the creative in seconds (only relevant for video and audio creatives).
    * @param burl Optional response URL to which the exchange sends billing notice for a winning bid that has a burl object.
    * @param nurl nurl is set in the response and may be used to send additional and/or custom impression tracking information.
    * @param lurl lurl is used to send loss codes back to bidders.
    * @param adm Adm is the option that we can use to return the html/vast creative back to the exchange.
    * @param adid ID of the advertiser.
    * @param cid You can specify your campaign\"s unique ID in the exchange\"s system.
    * @param w Width of the creative in pixels (only relevant for html creatives).
    * @param h Height with the creative in pixels (only relevant for html creatives)
*/
data class ResponseBid (
	val id: String?, 	val impid: String, 	val mtype: Int?, 	val dur: Int? = null, 	val burl: String? = null, 	val nurl: String? = null, 	val lurl: String? = null, 	val adm: String? = null, 	val adid: Int? = null, 	val cid: Int? = null, 	val w: Int? = null, 	val h: Int? = null, 	val ext: ResponseMainAdExtMeta? = null) {
    /**
        * Enum for the creative type according to the OpenRTB protocol
        * Values: _1,_2,_3,_4
    */

    enum class Mtype(val value: Int) {_1(1),
    /**
     * The mtype field holds a plain Int, not this enum, so it is never checked against these
     * values. To compare, use the enum's value: Mtype._2.value is 2, so it matches a bid whose
     * mtype is 2. Any other number or a null still fits into the model unchanged. Code that reads
     * mtype must handle values outside 1 to 4.
     */
    _2(2),
    _3(3),
    _4(4)}
}
