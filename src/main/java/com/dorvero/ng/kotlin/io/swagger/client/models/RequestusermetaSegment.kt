package com.dorvero.ng.kotlin.io.swagger.client.models

/**
 * Object to specify different segmentation information
 * @property name Segment name.
 * @property value This should be the BT seg id, as specified on the targeting segment.
 */

data class RequestusermetaSegment (

    /* Segment name. */
    val name: Name? = null,

    /* This should be the BT seg id, as specified on the targeting segment. */
    val value: String? = null
) {

    /**
    * Segment name.
    * Values: gender,age,isAllOf,notOfAny
    */
    enum class Name(val value: kotlin.String){

        /**
         * The value string, not the constant name, is the wire form, so ISALLOF pairs with
         * "isAllOf".
         */
        GENDER("gender"),

        AGE("age"),

        ISALLOF("isAllOf"),

        NOTOFANY("notOfAny")        
    }

}
