package com.dorvero.ng.kotlin.io.swagger.client.models

/**
 * Object specifying users postal code, city, state, or country
 * @property type Specifies type of location that this geo is describing.
 * @property country
 * @property region
 * @property city
 * @property zip Zip code if postal code
 */

data class RequestusermetaGeo (

    /* Specifies type of location that this geo is describing. */
    val type: Type? = null,
    val country: String? = null,
    val region: String? = null,
    val city: String? = null,

    /* Zip code if postal code */
    val zip: String? = null
) {

    /**
    * Specifies type of location that this geo is describing.
    * Values: _1,_2,_3
    */
    enum class Type(val value: kotlin.Int){

        /**
         * The field type holds this enum, while the Int value carries the number; 1, 2 and 3 map
         * to _1, _2 and _3.
         */
        _1(1),

        _2(2),

        _3(3)        
    }

}
