/*
 * Holds an OpenRTB bid request made of a required imp array and ext, plus optional app, site,
 * device, user and source objects. Equality, hashing and text all go by the imp array's elements.
 */
package com.dorvero.ng.kotlin.io.swagger.client.models

 /*
 *An object describing the OpenRTB bid request
 */
data class RequestBody (
             val imp: kotlin.Array<RequestImpMeta>, 
              val app: RequestAppMeta? = null, 
              val site: RequestSiteMeta? = null,
              val device: RequestDeviceMeta? = null,
              val user: RequestUserMeta? = null,
              val source: RequestSourceMeta? = null,
              val ext: RequestExtMeta  
) {

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is RequestBody) return false
        // The imp array is compared with contentEquals because the default equality of a data
        // class would compare array identity; the other members use their own equals.
        return imp.contentEquals(other.imp) &&
                app == other.app &&
                site == other.site &&
                device == other.device &&
                user == other.user &&
                source == other.source &&
                ext == other.ext
    }

    override fun hashCode(): kotlin.Int {
        var result = imp.contentHashCode()
        result = 31 * result + (app?.hashCode() ?: 0)
        result = 31 * result + (site?.hashCode() ?: 0)
        result = 31 * result + (device?.hashCode() ?: 0)
        result = 31 * result + (user?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        // ext is non-null, so its hashCode is used directly, while each null optional member adds
        // 0.
        result = 31 * result + ext.hashCode()
        return result
    }

    override fun toString(): kotlin.String {
        // contentToString lists the imp elements instead of printing the array's identity string.
        return "RequestBody(imp=${imp.contentToString()}, app=$app, site=$site, device=$device, " +
                "user=$user, source=$source, ext=$ext)"
    }
}
