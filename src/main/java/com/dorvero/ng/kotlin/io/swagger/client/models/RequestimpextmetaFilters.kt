/*
 * Data holder for one optional direct-select filter, null by default.
 */
package com.dorvero.ng.kotlin.io.swagger.client.models

data class RequestimpextmetaFilters(
    val directSelect: RequestimpextmetaFiltersDirectselect? = null
)
