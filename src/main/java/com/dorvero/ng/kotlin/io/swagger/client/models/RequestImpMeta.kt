/*
 * Models an impression in which tagid is required, secure, clickbrowser and instl must be passed
 * though they may be null, and the remaining fields default to null.
 */
package com.dorvero.ng.kotlin.io.swagger.client.models

data class RequestImpMeta(
    val tagid: String,
    val secure: Int?,
    val clickbrowser: Int?,

    val displaymanager: Displaymanager? = null,
    val displaymanagerver: String? = null,
    val instl: Int?,
    val ext: RequestImpExtMeta? = null
) {

    /**
    * Values:
    * 0
    * 1
    *
    */
    enum class Clickbrowser(val value: Int){
        _0(0),
        _1(1)
    }

    /**
     * Only this enum types a field; secure, clickbrowser and instl hold plain Int codes instead of
     * their enums.
     */
    enum class Displaymanager(val value: String){
        VMAX("vmax"),
        HOTSTAR("hotstar"),
        AIRTEL("airtel"),
        ZEE5("zee5")
    }

    /**
    * Values:
    * 0
    * 1
    *
    */
    enum class Instl(val value: Int){
        _0(0),
        _1(1)
    }

    /**
    * Values:
    * 0
    * 1
    *
    */
    enum class Secure(val value: Int){
        _0(0),
        _1(1)
    }
}
