/*
 * Groups optional modules and filters with an orientation Int that callers must pass, even as
 * null.
 */
package com.dorvero.ng.kotlin.io.swagger.client.models

data class RequestImpExtMeta(
    val modules: RequestimpextmetaModules? = null,
    val orientation: Int?,

    val filters: RequestimpextmetaFilters? = null
) {

    /**
    * Values:
    * -1
    * 1
    * 2
    * 3
    *
    */
    enum class Orientation(val value: Int){
        /**
         * _1 carries -1, while the positive 1 is named _1_1.
         */
        _1(-1),
        _1_1(1),
        _2(2),
        _3(3)
    }
}
