/*
 * Assembles an ad request body from the core application, user and device objects held by
 * VmaxManager, the ad spaces set on this processor, the registered signatures, and the
 * user-profile and geo-detection singletons. Reading requestBody runs one private prepare method
 * per section: impressions, app, device, user, source and ext. Each method reads typed values out
 * of attribute builders by string key and maps integer codes onto the generated model enums.
 * vmaxAdSpaceList and signatures must be set before requestBody is read, the latter through
 * checkIfSignaturesRegistered or by direct assignment. Nothing is cached, so each read of
 * requestBody or commonRequestAttributes builds its result again.
 */
package com.dorvero.ng.request

import android.content.Context
import android.location.Location

import com.dorvero.ng.core.VmaxAdSpace
import com.dorvero.ng.core.VmaxApplication
import com.dorvero.ng.core.VmaxDevice
import com.dorvero.ng.core.VmaxManager
import com.dorvero.ng.core.VmaxRegistry
import com.dorvero.ng.core.VmaxUser
import com.dorvero.ng.enums.VmaxRemoteConfigType
import com.dorvero.ng.internal.VmaxRemoteAdsConfig
import com.dorvero.ng.internal.geodetection.Geo
import com.dorvero.ng.internal.geodetection.VmaxGeoDetectionService
import com.dorvero.ng.internal.userprofile.VmaxUserProfileService
import com.dorvero.ng.internal.userprofile.response.Data
import com.dorvero.ng.internal.userprofile.response.Segment
import com.dorvero.ng.internal.userprofile.response.User
import com.dorvero.ng.kotlin.io.swagger.client.models.RequestAppExtMeta
import com.dorvero.ng.kotlin.io.swagger.client.models.RequestAppMeta
import com.dorvero.ng.kotlin.io.swagger.client.models.RequestBody
import com.dorvero.ng.kotlin.io.swagger.client.models.RequestDeviceMeta
import com.dorvero.ng.kotlin.io.swagger.client.models.RequestExtMeta
import com.dorvero.ng.kotlin.io.swagger.client.models.RequestGeoExtMeta
import com.dorvero.ng.kotlin.io.swagger.client.models.RequestImpExtMeta
import com.dorvero.ng.kotlin.io.swagger.client.models.RequestImpMeta
import com.dorvero.ng.kotlin.io.swagger.client.models.RequestSourceExtMeta
import com.dorvero.ng.kotlin.io.swagger.client.models.RequestSourceMeta
import com.dorvero.ng.kotlin.io.swagger.client.models.RequestUserMeta
import com.dorvero.ng.kotlin.io.swagger.client.models.RequestdevicemetaExt
import com.dorvero.ng.kotlin.io.swagger.client.models.RequestdevicemetaGeo
import com.dorvero.ng.kotlin.io.swagger.client.models.RequestextmetaModules
import com.dorvero.ng.kotlin.io.swagger.client.models.RequestimpextmetaModules
import com.dorvero.ng.kotlin.io.swagger.client.models.RequestimpextmetaModulesRemoteAds
import com.dorvero.ng.kotlin.io.swagger.client.models.RequestusermetaGeo
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttributeBuilder
import com.dorvero.ng.utilities.Utility
import com.dorvero.ng.utilities.VmaxLogger

class VmaxRequestProcessor {
    /**
     * The three core objects are captured once, at construction, so VmaxManager.getInstance() must
     * already return non-null then or construction throws.
     */
    private val vmaxApplication = VmaxManager.getInstance()!!.vmaxApplication
    private val vmaxUser = VmaxManager.getInstance()!!.vmaxUser
    private val vmaxDevice = VmaxManager.getInstance()!!.vmaxDevice
    /**
     * prepareRequestExt dereferences this with !!, so it must be non-null before requestBody is
     * read.
     */
    var signatures: Array<String>? = null
    /**
     * One impression is built per entry, in list order; requestBody and validateRequestParams both
     * dereference it with !!.
     */
    var vmaxAdSpaceList: List<VmaxAdSpace>? = null

    /**
     * Concatenates application, then user, then device attributes into a new list on each access,
     * and throws if any of the three was null at construction.
     */
    val commonRequestAttributes: List<VmaxRequestAttribute>
        get() {
            val commonRequestAttributes = ArrayList<VmaxRequestAttribute>()
            commonRequestAttributes.addAll(vmaxApplication!!.vmaxRequestAttributes)
            commonRequestAttributes.addAll(vmaxUser!!.vmaxRequestAttributes)
            commonRequestAttributes.addAll(vmaxDevice!!.vmaxRequestAttributes)
            return commonRequestAttributes
        }

    val requestBody: RequestBody
        get() {
            // Arguments are evaluated left to right, so impressions are prepared first and ext
            // last, and an exception in any prepare step aborts the whole body.
            val vmaxRequestBody = RequestBody(
                prepareRequestImp(),
                prepareRequestApp(),
                null,
                prepareRequestDevice(),
                prepareRequestUser(),
                prepareRequestSource(),
                prepareRequestExt()
            )
            return vmaxRequestBody
        }

    private fun prepareRequestExt(): RequestExtMeta {
        // Each signature is logged, then the same array goes into the modules block unchanged; an
        // empty array passes through as is.
        for (signature in signatures!!) {
            VmaxLogger.showDebugLog("Signature : $signature")
        }
        val requestModuleOptions = RequestextmetaModules(null, signatures!!)

        val requestExtMeta = RequestExtMeta(null, requestModuleOptions)
        return requestExtMeta
    }

    @Suppress("UNCHECKED_CAST")
    private fun prepareRequestImp(): Array<RequestImpMeta> {
        // The array is sized to the ad-space list and the loop writes every slot, which is what
        // lets the unchecked cast at the end hold.
        val imps = arrayOfNulls<RequestImpMeta>(vmaxAdSpaceList!!.size)
        var builder: VmaxRequestAttributeBuilder
        for (j in 0 until vmaxAdSpaceList!!.size) {
            builder = vmaxAdSpaceList!![j]

            // tagid and displaymanagerver are cast with no null check, so every ad space must
            // carry both as strings.
            val id = builder.getVmaxRequestAttributeValue("tagid") as String
            val secureValue = builder.getVmaxRequestAttributeValue("secure")
            val secure = if (secureValue != null) {
                if (secureValue as Boolean) RequestImpMeta.Secure._1 else RequestImpMeta.Secure._0
            } else null
            val clickbrowserValue = builder.getVmaxRequestAttributeValue("clickbrowser")
            val clickbrowser = if (clickbrowserValue != null) {
                // Only the value 1 maps to _1; any other integer, for example 2, maps to _0.
                if (clickbrowserValue as Int == 1) RequestImpMeta.Clickbrowser._1 else RequestImpMeta.Clickbrowser._0
            } else null
            val displaymanager = RequestImpMeta.Displaymanager.VMAX
            val displaymanagerver = builder.getVmaxRequestAttributeValue("displaymanagerver") as String
            val instlValue = builder.getVmaxRequestAttributeValue("instl")
            val instl = if (instlValue != null) {
                if (instlValue as Boolean) RequestImpMeta.Instl._1 else RequestImpMeta.Instl._0
            } else null
            // The integer codes -1, 1, 2 and 3 map onto the generated enum constants; for example
            // 2 becomes Orientation._2.
            val orientation = builder.getVmaxRequestAttributeValue("orientation")?.let {
                when (it as Int) {
                    -1 -> RequestImpExtMeta.Orientation._1
                    1 -> RequestImpExtMeta.Orientation._1_1
                    2 -> RequestImpExtMeta.Orientation._2
                    3 -> RequestImpExtMeta.Orientation._3
                    else -> null
                }
            }
            // The remote-ads config is read again for each ad space, and nothing in the loop
            // varies it, so all imps in one request get the same modules block.
            val remoteAdsConfig: VmaxRemoteAdsConfig? = VmaxManager.getInstance()!!.remoteAdsConfig
            val modules = remoteAdsConfig?.let {
                // MAX mode sends 0 as its options value and COUNT forwards the configured options;
                // any other type or a missing config leaves modules null.
                if (it.type == VmaxRemoteConfigType.MAX) {
                    RequestimpextmetaModules(
                        RequestimpextmetaModulesRemoteAds(
                            RequestimpextmetaModulesRemoteAds.Mode.MAX.value,
                            0
                        )
                    )
                } else if (it.type == VmaxRemoteConfigType.COUNT) {
                    RequestimpextmetaModules(
                        RequestimpextmetaModulesRemoteAds(
                            RequestimpextmetaModulesRemoteAds.Mode.COUNT.value,
                            it.options
                        )
                    )
                } else {
                    null
                }
            }
            // An unset "orientation" attribute or a value other than -1, 1, 2 or 3 sends the imp
            // without orientation.
            val ext = RequestImpExtMeta(modules, orientation?.value, null)

            // secure, clickbrowser and instl are optional; a missing one is sent as null, as the
            // null branches above allow.
            val impObj = RequestImpMeta(
                id,
                secure?.value,
                clickbrowser?.value,
                displaymanager,
                displaymanagerver,
                instl?.value,
                ext
            )
            imps[j] = impObj
        }
        return imps as Array<RequestImpMeta>
    }

    /**
     * Whatever OMID version Utility reports is logged and wrapped as the source ext, with no
     * fallback applied here.
     */
    private fun prepareRequestSource(): RequestSourceMeta {
        val omidVersion = Utility.getOmidVersionIfPresent()
        VmaxLogger.showDebugLog("OMID Version : $omidVersion")
        val sourceExtMeta = RequestSourceExtMeta(omidVersion)
        val source = RequestSourceMeta(sourceExtMeta)
        return source
    }

    private fun prepareRequestUser(): RequestUserMeta {
        // A profile from VmaxUserProfileService takes precedence; only when it is null are id,
        // keywords, gender and age read from vmaxUser instead.
        val userProfileData: User? = VmaxUserProfileService.getInstance()!!.user
        VmaxLogger.showDebugLog("userProfileData $userProfileData")
        val id: String?
        val kwarrays: Array<String>?
        var requestusermetaGeo: RequestusermetaGeo? = null
        val data: Array<Data>?
        if (userProfileData != null) {
            id = userProfileData.id
            kwarrays = userProfileData.kwarray

            // Geo is filled only from the profile, each field null when the profile has no geo; in
            // the fallback branch it stays null.
            requestusermetaGeo = RequestusermetaGeo(
                userProfileData.geo?.type,
                userProfileData.geo?.country,
                userProfileData.geo?.region,
                userProfileData.geo?.city,
                userProfileData.geo?.zip
            )

            data = userProfileData.data
        } else {
            id = vmaxUser?.getVmaxRequestAttributeValue("id") as String?
            kwarrays =
                vmaxUser?.getVmaxRequestAttributeValue("User_kwarray") as Array<String>?
            val gender = vmaxUser?.getVmaxRequestAttributeValue("gender") as String?
            val age = vmaxUser?.getVmaxRequestAttributeValue("age") as String?
            val segmentList: MutableList<Segment> = ArrayList()
            // With gender set and age unset, data becomes one Data holding a single gender
            // Segment; with neither set, data is null rather than an empty array.
            if (gender != null) {
                val segment = Segment("gender", gender)
                segmentList.add(segment)
            }
            if (age != null) {
                val segment = Segment("age", age)
                segmentList.add(segment)
            }
            data = if (segmentList.isNotEmpty()) arrayOf(Data(segmentList)) else null
        }

        return RequestUserMeta(id, kwarrays, requestusermetaGeo, data)
    }

    private fun prepareRequestDevice(): RequestDeviceMeta {
        val ua = vmaxDevice?.getVmaxRequestAttributeValue("ua") as String?
        val lmt = vmaxDevice?.getVmaxRequestAttributeValue("lmt")
        // lmt is compared as a string, so only the exact text "true" yields dnt 1; an unset value
        // yields 0.
        val dnt = if (lmt != null && lmt as String == "true") 1 else 0
        // Codes 1 through 7 map directly; any other or unset value leaves devicetype null, and the
        // device constructor below dereferences it with !!, so a request needs a devicetype in
        // that range.
        val devicetype = vmaxDevice?.getVmaxRequestAttributeValue("devicetype")?.let {
            when (it as Int) {
                1 -> RequestDeviceMeta.Devicetype._1
                2 -> RequestDeviceMeta.Devicetype._2
                3 -> RequestDeviceMeta.Devicetype._3
                4 -> RequestDeviceMeta.Devicetype._4
                5 -> RequestDeviceMeta.Devicetype._5
                6 -> RequestDeviceMeta.Devicetype._6
                7 -> RequestDeviceMeta.Devicetype._7
                else -> null
            }
        }
        val make = vmaxDevice?.getVmaxRequestAttributeValue("make") as String?
        val model = vmaxDevice?.getVmaxRequestAttributeValue("model") as String?
        val platform = vmaxDevice?.getVmaxRequestAttributeValue("platform") as Int?
        val marketingName = vmaxDevice?.getVmaxRequestAttributeValue("marketingName") as String?
        val os = vmaxDevice?.getVmaxRequestAttributeValue("os") as String?
        val osv = vmaxDevice?.getVmaxRequestAttributeValue("osv") as String?
        val language = vmaxDevice?.getVmaxRequestAttributeValue("language") as String?
        val carrier = vmaxDevice?.getVmaxRequestAttributeValue("carrier") as String?
        val mccmnc = vmaxDevice?.getVmaxRequestAttributeValue("mccmnc") as String?
        val connectionType =
            vmaxDevice?.getVmaxRequestAttributeValue("connectiontype")?.let {
                // Unlike devicetype, an unknown code falls back to _2, so 9 becomes
                // Connectiontype._2; only an unset value leaves it null, which the !! below
                // rejects.
                when (it as Int) {
                    0 -> RequestDeviceMeta.Connectiontype._0
                    1 -> RequestDeviceMeta.Connectiontype._1
                    2 -> RequestDeviceMeta.Connectiontype._2
                    3 -> RequestDeviceMeta.Connectiontype._3
                    4 -> RequestDeviceMeta.Connectiontype._4
                    5 -> RequestDeviceMeta.Connectiontype._5
                    6 -> RequestDeviceMeta.Connectiontype._6
                    7 -> RequestDeviceMeta.Connectiontype._7
                    else -> RequestDeviceMeta.Connectiontype._2
                }
            }
        val ifaValue = vmaxDevice?.getVmaxRequestAttributeValue("ifa")
        // An unset ifa is sent as an empty string, not null.
        val ifa = if (ifaValue != null) ifaValue as String else ""

        val geo: Geo? = VmaxGeoDetectionService.getInstance()!!.geo
        var lat: Double? = null
        var lon: Double? = null
        var accuracy: Int? = null
        var lastFix: Int? = null
        var type: RequestdevicemetaGeo.Type? = null
        var utcOffset: Int? = null
        var gpsTimestamp: Long? = null
        // A device Location takes precedence over detected geo and supplies lat, lon, accuracy,
        // fix age, GPS time and the local UTC offset with type _1. Otherwise detected geo supplies
        // lat, lon and its own offset with type _2. With neither, all of these stay null.
        if (vmaxDevice!!.location != null) {
            val location: Location = vmaxDevice!!.location!!
            lat = location.latitude
            lon = location.longitude
            // Float accuracy is truncated toward zero, so 12.9 metres becomes 12.
            accuracy = location.accuracy.toInt()
            val time = location.time
            gpsTimestamp = time
            // minutes since the location was fixed
            lastFix = ((System.currentTimeMillis() - time) / (1000 * 60)).toInt()
            type = RequestdevicemetaGeo.Type._1
            utcOffset = Utility.getUtcOffset()
            VmaxLogger.showDebugLog("Fetching details from Location object as ")
        } else {
            if (geo != null) {
                // Whenever a geo object exists, its lat and lon are asserted non-null.
                lat = geo.lat!!
                lon = geo.lon!!
                utcOffset = geo.utcoffset
                type = RequestdevicemetaGeo.Type._2
            }
        }
        val lacValue = vmaxDevice?.getVmaxRequestAttributeValue("lac")
        // An explicit lac attribute overrides the value Utility.getLac() supplies.
        val lac = if (lacValue != null) lacValue as Int else Utility.getLac()
        val geoExtMeta = RequestGeoExtMeta(lac, gpsTimestamp)
        // Country, region, city, zip and ip service always come from detected geo, even when the
        // coordinates came from the device Location.
        val geoMeta = RequestdevicemetaGeo(
            type?.value,
            geo?.ipService,
            geo?.country,
            geo?.region,
            geo?.city,
            geo?.zip,
            lat,
            lon,
            accuracy,
            lastFix,
            utcOffset,
            geoExtMeta
        )

        val deviceExt = RequestdevicemetaExt(platform, marketingName)

        val vmaxRequestDeviceMeta = RequestDeviceMeta(
            ua,
            dnt,
            devicetype!!.value,
            make,
            model,
            os,
            osv,
            language,
            carrier,
            mccmnc,
            connectionType!!.value,
            ifa,
            geoMeta,
            deviceExt
        )
        return vmaxRequestDeviceMeta
    }

    private fun prepareRequestApp(): RequestAppMeta {
        val appId = VmaxManager.getInstance()?.appId
        // ver is cast to a non-null String, so the application must carry it.
        val ver = vmaxApplication?.getVmaxRequestAttributeValue("ver") as String
        val pagecat =
            vmaxApplication?.getVmaxRequestAttributeValue("pagecat") as Array<String>?
        val cat =
            vmaxApplication?.getVmaxRequestAttributeValue("sectioncat") as Array<String>?
        val keywords =
            vmaxApplication?.getVmaxRequestAttributeValue("App_kwarray") as Array<String>?
        val applicationContext: Context = VmaxManager.getInstance()!!.applicationContext!!
        val orientation: Int =
            Utility.fetchOrientation(applicationContext)
        // 0, 1 and 2 map to their own constants; any other value, for example 3 or -1, becomes _3.
        val orientationEnum: RequestAppExtMeta.Orientation = when (orientation) {
            0 -> RequestAppExtMeta.Orientation._1
            1 -> RequestAppExtMeta.Orientation._1_1
            2 -> RequestAppExtMeta.Orientation._2
            else -> RequestAppExtMeta.Orientation._3
        }
        val ext = RequestAppExtMeta(
            orientationEnum.value,
            vmaxApplication?.getVmaxRequestAttributeValue("customData") as? HashMap<String, String>
        )
        // appId is read through a safe call but asserted here, so VmaxManager must have one set.
        val vmaxRequestAppMeta = RequestAppMeta(appId!!, ver, cat, pagecat, keywords, ext)
        return vmaxRequestAppMeta
    }

    fun checkIfSignaturesRegistered(): Boolean {
        // Stores the registry's signatures in the field as a side effect, which prepareRequestExt
        // later reads; returns true only for a non-null, non-empty array.
        signatures = VmaxRegistry.instance!!.getAllSignatures()
        return signatures != null && signatures!!.isNotEmpty()
    }

    fun validateRequestParams(): Pair<Boolean, String> {
        // Ad spaces are checked first, and the first failing one returns at once, without the
        // error log the later checks write.
        for (builder in vmaxAdSpaceList!!) {
            if (!builder.areMandatoryVmaxRequestAttributesValuesSet()) {
                return Pair(false, "Mandatory params for VmaxAdSpace is not set")
            }
        }
        // User, application and device are checked in that order and skipped when null; if all
        // pass, the result is true with an empty message.
        if (vmaxUser != null && !vmaxUser.areMandatoryVmaxRequestAttributesValuesSet()) {
            VmaxLogger.showErrorLog("Mandatory params for VmaxUser is not set")
            return Pair(false, "Mandatory params for VmaxUser is not set")
        }
        if (vmaxApplication != null && !vmaxApplication.areMandatoryVmaxRequestAttributesValuesSet()) {
            VmaxLogger.showErrorLog("Mandatory params for VmaxApplication is not set")
            return Pair(false, "Mandatory params for VmaxApplication is not set")
        }
        if (vmaxDevice != null && !vmaxDevice.areMandatoryVmaxRequestAttributesValuesSet()) {
            VmaxLogger.showErrorLog("Mandatory params for VmaxDevice is not set")
            return Pair(false, "Mandatory params for VmaxDevice is not set")
        }
        return Pair(true,"")
    }

}
