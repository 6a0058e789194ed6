package com.dorvero.ng.kotlin.io.swagger.client.models

 /*
 *App instance specific inforamation
 */
data class RequestAppMeta (
     //Id of the App instance 
    val id: kotlin.String, 
     //Version of the app
    val ver: kotlin.String? = null, 
     //Categories that represent the sections of the app
    val sectioncat: kotlin.Array<kotlin.String>? = null, 
     //Categories that represent pages or views of the app
    val pagecat: kotlin.Array<kotlin.String>? = null,
      //A array specified by the publisher mention the category/keywords related to app content
      val kwarray: kotlin.Array<kotlin.String>? = null, 
      val ext: RequestAppExtMeta? = null  
) {

    // Arrays are compared by content; a null array matches only another null array
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        // A reference match returns early, so the array checks run only for distinct instances.
        if (this === other) return true
        if (other !is RequestAppMeta) return false
        return id == other.id &&
                ver == other.ver &&
                sectioncat.contentEquals(other.sectioncat) &&
                pagecat.contentEquals(other.pagecat) &&
                kwarray.contentEquals(other.kwarray) &&
                ext == other.ext
    }

    /**
     * Arrays are hashed by content to match equals; each null field adds 0. For example, id "a"
     * with all else null gives "a".hashCode() multiplied by 31 five times.
     */
    override fun hashCode(): kotlin.Int {
        var result = id.hashCode()
        result = 31 * result + (ver?.hashCode() ?: 0)
        result = 31 * result + (sectioncat?.contentHashCode() ?: 0)
        result = 31 * result + (pagecat?.contentHashCode() ?: 0)
        result = 31 * result + (kwarray?.contentHashCode() ?: 0)
        result = 31 * result + (ext?.hashCode() ?: 0)
        return result
    }

    /**
     * contentToString prints the array elements rather than the array identity; a null array
     * prints as "null".
     */
    override fun toString(): kotlin.String {
        return "RequestAppMeta(id='$id', ver=$ver, sectioncat=${sectioncat?.contentToString()}, " +
                "pagecat=${pagecat?.contentToString()}, kwarray=${kwarray?.contentToString()}, ext=$ext)"
    }
}
