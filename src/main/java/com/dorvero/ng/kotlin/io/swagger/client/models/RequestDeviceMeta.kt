package com.dorvero.ng.kotlin.io.swagger.client.models

 /*
 *Information about the device from where the ad request is generated
 */
data class RequestDeviceMeta (
        
         // App or browser user agent 
    val ua: kotlin.String? = null,
    
         // "Limit Ad Tracking" signal commercially endorsed (e.g., iOS, Android) where 0 = tracking is unrestricted, 1 = tracking must be limited per commercial guidelines
    val lmt: kotlin.Int? = null,
    
         // The general type of device
    val devicetype: kotlin.Int,
    
         // Device make
    val make: kotlin.String? = null,
    
         // Device model
    val model: kotlin.String? = null,
    
         // Device operating system
    val os: kotlin.String? = null,
    
         // Operating system version
    val osv: kotlin.String? = null,
    
     //Language in IETF language tags
    val language: kotlin.String? = null,
    
         // Carrier or ISP (e.g. "VERIZON")
    val carrier: kotlin.String? = null,
    
         // Mobile country code and mobile network code, values are concatenated
    val mccmnc: kotlin.String? = null,
    
         // Network connection type
    val connectiontype: kotlin.Int,
    
         // ID for advertisers (as specified in AndroidManifest.xml & Info.plist)
    val ifa: kotlin.String? = null, 
    val geo : RequestdevicemetaGeo? = null,
    val ext : RequestdevicemetaExt? = null
    
    ) {

    /**
    * The general type of device
    * Values: _1,_2,_3,_4,_5,_6,_7
    */
    enum class Devicetype(val value: kotlin.Int) {

        /**
         * The integer in value is the wire code. devicetype is stored as a plain Int, so use
         * .value when filling it from this enum.
         */
        _1(1),
        _2(2),
        _3(3),
        _4(4),
        _5(5),
        _6(6),
        _7(7)
    }
    
    /**
        * Network connection type
        * Values: _0,_1,_2,_3,_4,_5,_6,_7
    */
    enum class Connectiontype (val value: kotlin.Int){
        /**
         * Connection codes start at 0, unlike Devicetype, which starts at 1. connectiontype is a
         * plain Int and takes .value.
         */
        _0(0),
        _1(1),
        _2(2),
        _3(3),
        _4(4),
        _5(5),
        _6(6),
        _7(7)
    }
    /**
        * "Do Not Track" signal where 0 = tracking is unrestricted, 1 = do not track information relating to the device, its location or its activity
        * Values: _0,_1
    */
    enum class Dnt (val value: kotlin.Int){
        /**
         * 0 means tracking is unrestricted. 1 means do not track information about the device, its
         * location or its activity.
         */
        _0(0),
        _1(1)
    }

}
