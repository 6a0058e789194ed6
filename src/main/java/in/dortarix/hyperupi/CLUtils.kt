/*
 * Connects a web view to the CL service and runs requests against it. Each public request wraps
 * its arguments in a CLTask, moves to a background or main thread and calls handleInit. handleInit
 * connects through CLServices, records the instance, then runs the task and sends any script it
 * returns to the web view through jsCallback. Connection state, the shared instance and the
 * pending-task queue sit in the companion object, so every CLUtils object sees them. The recovered
 * "SC" provider, its position and the random value belong to each object. While a task's runOnInit
 * runs, the "SC" provider is taken out of the provider list and afterwards put back.
 */
package `in`.dortarix.hyperupi

import android.content.Context
import android.os.Handler
import android.util.Base64
import android.util.Log
import `in`.dortarix.hyper.core.BridgeComponents
import `in`.dortarix.hyper.core.ExecutorManager
import java.lang.reflect.Array
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.util.LinkedList
import java.util.Queue
import java.util.Timer
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.npci.upi.security.services.CLRemoteResultReceiver
import org.npci.upi.security.services.CLServices
import org.npci.upi.security.services.ServiceConnectionStatusNotifier

class CLUtils(internal val bridgeComponents: BridgeComponents) {

    companion object {
        /**
         * Set to true in serviceConnected. The "Service already initiated" path reads it together
         * with getCLInstance to decide whether a task can run at once or must wait in clTaskQueue.
         */
        private var isServiceConnected: Boolean = false
        /**
         * The instance getCLInstance returns first. It is written by validateIfCLInstanceIsNull
         * and setCLInstance, and it lives in the companion, so it is shared by every CLUtils
         * object.
         */
        private var npciClServices: CLServices? = null

        @Throws(Exception::class)
        fun aesEncrypt(data: ByteArray?, AESKey: ByteArray?, iv: String?): ByteArray {
            val key = SecretKeySpec(AESKey, "AES")
            val ivBytes = Base64.decode(iv, Base64.NO_WRAP)
            val ivSpec = IvParameterSpec(ivBytes)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.ENCRYPT_MODE, key, ivSpec)
            return cipher.doFinal(data)
        }

        private const val CL_UTILS = "cl_utils"
        /**
         * Held while the first task is dispatched in serviceConnected and while the timer fallback
         * checks lock, so the two cannot both run that step at the same moment.
         */
        private val IO_LOCK = Object()
        /**
         * Each entry is a task paired with its triggerCallback. Entries are added on the "already
         * initiated" path, drained in serviceConnected and cleared by the timer fallback.
         */
        private val clTaskQueue: Queue<Pair<CLTask, Boolean>> = LinkedList<Pair<CLTask, Boolean>>()
        internal val LOG_TAG: String = CLUtils::class.java.simpleName
    }


    /**
     * A unit of CL work. runOnInit returns the script to send to the web view, or null for none.
     * runOnMainThread selects the thread it runs on and is false unless a task overrides it.
     */
    internal interface CLTask {
        fun runOnInit(): String?

        val runOnMainThread: Boolean
            get() = false
    }

    /**
     * Picks the thread from task.runOnMainThread and does nothing else, so sendCLCallback always
     * runs asynchronously, even when handleInit is already on that thread.
     */
    private fun executeAndSendCLCallback(
        task: CLTask,
        triggerCallback: Boolean,
        isInstanceSet: Boolean
    ) {
        if (task.runOnMainThread) {
            ExecutorManager.runOnMainThread {
                sendCLCallback(task, triggerCallback, isInstanceSet)
            }
        } else {
            ExecutorManager.runOnBackgroundThread {
                sendCLCallback(task, triggerCallback, isInstanceSet)
            }
        }
    }

    private fun sendCLCallback(
        task: CLTask,
        triggerCallback: Boolean,
        isInstanceSet: Boolean
    ) {
        // The "SC" provider is out of the list only while runOnInit runs; addProviderBack restores
        // it straight afterwards.
        findAndRemoveProvider()
        val callback = task.runOnInit()
        addProviderBack()

        // The script is sent when the caller asked for a callback, or when no instance was set.
        // For example, getCredentials passes triggerCallback = false: with an instance its
        // returned script is dropped, and without one it is still sent so the page gets an answer.
        if ((triggerCallback || !isInstanceSet) && callback != null) {
            bridgeComponents.jsCallback?.addJsToWebView(callback)
        }
    }

    /**
     * Uses the 1-based position recorded by findAndRemoveProvider. If the provider is already
     * installed, insertProviderAt leaves the list unchanged and returns -1, so repeated calls do
     * not add it twice.
     */
    private fun addProviderBack() {
        if (position != -1) {
            Security.insertProviderAt(
                provider, position
            )
        }
    }

    /**
     * Returns null when there is no callback name. The result is sent as Base64 (NO_WRAP) of its
     * UTF-8 bytes, so quotes or newlines in it cannot break the JavaScript string. For example,
     * "ok" becomes "b2s=". The callback name is inserted as is.
     */
    internal fun getCallbackStringWithResult(callback: String?, result: String): String? {
        if (callback == null) {
            return null
        }
        val bytes = result.toByteArray(Charsets.UTF_8)
        return "window.callUICallback(\"" + callback + "\", \"" + Base64.encodeToString(bytes, Base64.NO_WRAP) + "\");"
    }

    /**
     * Builds a callback script with no result argument, or null when callback is null.
     * performAction falls back to this script.
     */
    internal fun getCallbackString(callback: String?) =
        callback?.let { "window.callUICallback(\"$it\")" }

    // Removes the "SC" security provider, remembering its position so addProviderBack can restore it
    private fun findAndRemoveProvider() {
        // The provider list is searched only while no provider has been saved. position is stored
        // 1-based to match insertProviderAt, so "SC" at index 2 gives position 3. If "SC" is
        // absent, position stays -1 and both this method and addProviderBack do nothing.
        if (provider == null) {
            val list = Security.getProviders()
            val listSize = list.size
            for (i in 0 until listSize) {
                if (list[i].name == "SC") {
                    position = i + 1
                    break
                }
            }
        }
        if (position != -1) {
            // The elvis operator keeps the saved object when "SC" has already been removed, so a
            // second call does not lose it. removeProvider returns quietly when the name is not
            // installed.
            provider = Security.getProvider("SC") ?: provider
            Security.removeProvider("SC")
        }
    }

    /**
     * Stays true until validateIfCLInstanceIsNull receives a non-null instance. The 10-second
     * fallback in handleInit acts only while it is still true.
     */
    private var lock = true
    private val context: Context = bridgeComponents.context

    /**
     * Starts the service connection and runs clTask once it is connected. If initService throws,
     * the task is run at once, queued, or run without an instance, depending on the exception
     * message and the current state.
     */
    private fun handleInit(triggerCallback: Boolean = true, clTask: CLTask) {
        try {
            CLServices.initService(context, object : ServiceConnectionStatusNotifier {
                override fun serviceConnected(clService: CLServices?) {
                    bridgeComponents.trackerInterface.trackAction(
                        "system",
                        "debug",
                        "util",
                        "SERVICE_CONNECTED",
                        true.toString()
                    )
                    // Set before the background work starts, so a later "already initiated" call
                    // can already see the connection as up.
                    isServiceConnected = true
                    ExecutorManager.runOnBackgroundThread {
                        // Removes the "SC" provider before any CL work runs. sendCLCallback removes
                        // it again before each task's runOnInit and puts it back after.
                        findAndRemoveProvider()
                        synchronized(IO_LOCK) {
                            // setCLInstance returns true when an instance is available, so the
                            // task runs with isInstanceSet true; otherwise the task runs with it
                            // false.
                            if (setCLInstance(clService)) {
                                executeAndSendCLCallback(
                                    clTask,
                                    triggerCallback,
                                    true
                                )
                            } else {
                                executeAndSendCLCallback(
                                    clTask,
                                    triggerCallback,
                                    false
                                )
                            }
                        }
                        // Tasks queued by later "already initiated" calls are drained here, each
                        // with its own triggerCallback. They are always reported as having an
                        // instance, whatever setCLInstance returned.
                        while (clTaskQueue.peek() != null) {
                            // poll can return null if the queue empties between peek and poll; let
                            // skips that case.
                            clTaskQueue.poll()?.let {
                                executeAndSendCLCallback(
                                    it.first, it.second, true
                                )
                            }
                        }
                    }
                }

                override fun serviceDisconnected() {
                    // Puts "SC" back in case the disconnect comes between its removal and its
                    // restoration.
                    addProviderBack()
                    bridgeComponents.trackerInterface.trackAction(
                        "system",
                        "debug",
                        "util",
                        "SERVICE_CONNECTED",
                        false.toString()
                    )
                    Log.e("Error Code : 843", "Description : NPCI Service Disconnected")
                }
            })
        } catch (e: Exception) {
            // Any exception from initService is tracked this way before its message is examined.
            bridgeComponents.trackerInterface.trackAction(
                "system",
                "debug",
                "util",
                "SERVICE_INITIATED",
                true.toString()
            )
            Log.e("NPCICL", "handleInit Exception", e)
            // Only this exact message is treated as a connection already in progress or already
            // made; any other exception takes the else branch.
            if ("Service already initiated" == e.message) {
                // Connected and holding an instance: the task runs now, reported as having one.
                if (isServiceConnected && getCLInstance() != null) {
                    executeAndSendCLCallback(clTask, triggerCallback, true)
                } else {
                    // Not ready yet: the task waits in the queue for serviceConnected. Each such
                    // call also schedules its own 10 000 ms timer.
                    clTaskQueue.add(clTask to triggerCallback)
                    Timer().schedule(CLUtilsHandleInitClosure2(Runnable {
                        synchronized(IO_LOCK) {
                            // If no instance was recorded within 10 seconds, every queued task is
                            // discarded. Only this call's task runs, with isInstanceSet false, so
                            // its script is sent whatever triggerCallback is.
                            if (lock) {
                                clTaskQueue.clear()
                                executeAndSendCLCallback(clTask, triggerCallback, false)
                            }
                        }
                    }), 10000)
                }
            } else {
                // For other exceptions the task still runs, without an instance, so the page still
                // receives a callback.
                Log.e("NPCICL", "intialiseNPCICL", e)
                executeAndSendCLCallback(clTask, triggerCallback, false)
            }
        }
    }

    /**
     * Returns true when an instance was recorded from the argument, from
     * CLServices.getClServicesInstance, or from the stored orgNpciCLService. Returns false only
     * when all of them are null. If getClServicesInstance throws, the exception is logged and true
     * is returned.
     */
    private fun setCLInstance(orgNpciCLService: CLServices?): Boolean {
        if (validateIfCLInstanceIsNull(orgNpciCLService)) {
            try {
                if (validateIfCLInstanceIsNull(CLServices.getClServicesInstance())) {
                    // Falls back to the instance this object stored earlier.
                    if (this.orgNpciCLService == null) {
                        return false
                    }
                    npciClServices = this.orgNpciCLService
                }
            } catch (e: Exception) {
                bridgeComponents.trackerInterface.trackAndLogException(
                    LOG_TAG,
                    "api_call",
                    "external_sdk",
                    CL_UTILS,
                    "Exception in setCLInstance : getClServicesInstance function not found",
                    e
                )
            }
        }
        return true
    }

    /**
     * Looks for an instance in this order: the shared npciClServices, then
     * CLServices.getClServicesInstance when this object has stored none, then the stored
     * orgNpciCLService. Returns null when none is found or the lookup throws.
     */
    internal fun getCLInstance(): CLServices? {
        var cl: CLServices? = null
        if (npciClServices != null) {
            cl = npciClServices
        } else {
            if (orgNpciCLService == null) {
                try {
                    val clService = CLServices.getClServicesInstance()
                    if (clService == null) {
                        bridgeComponents.trackerInterface.trackAction(
                            "system",
                            "debug",
                            "util",
                            "Get CL Service Instance",
                            null.toString()
                        )
                    } else {
                        cl = clService
                    }
                } catch (e: Exception) {
                    bridgeComponents.trackerInterface.trackAndLogException(
                        LOG_TAG,
                        "api_call",
                        "external_sdk",
                        CL_UTILS,
                        "Exception in getCLInstance : getClServicesInstance function not found",
                        e
                    )
                }
            } else {
                bridgeComponents.trackerInterface.trackAction(
                    "system",
                    "debug",
                    "util",
                    "Get CL Service Instance From Member",
                    null.toString()
                )
                cl = orgNpciCLService
            }
        }
        return cl
    }

    /**
     * Despite its name, this has side effects. A non-null instance is stored both on this object
     * and in the shared field, and lock is cleared, before false is returned. A null instance
     * returns true and changes nothing.
     */
    private fun validateIfCLInstanceIsNull(orgNpciCLService: CLServices?): Boolean {
        bridgeComponents.trackerInterface.trackAction(
            "system",
            "debug",
            "util",
            "Set CL Service Instance",
            true.toString()
        )
        if (orgNpciCLService == null) {
            bridgeComponents.trackerInterface.trackAction(
                "system",
                "debug",
                "util",
                "Set CL Service Instance",
                null.toString()
            )
            return true
        } else {
            this.orgNpciCLService = orgNpciCLService
            npciClServices = this.orgNpciCLService
            lock = false
            return false
        }
    }

    /**
     * The instance this object received. setCLInstance and getCLInstance use it as a fallback.
     */
    private var orgNpciCLService: CLServices? = null

    /**
     * The "SC" provider saved by findAndRemoveProvider so that addProviderBack can reinsert it.
     */
    private var provider: Provider? = null

    /**
     * Holds -1 while "SC" has not been found; otherwise its 1-based place in the provider list.
     */
    var position = -1

    /**
     * Runs action on clService and passes the result through postProcess. When clService is null
     * or postProcess yields null, it returns the plain callback script instead.
     */
    internal fun performAction(
        clService: CLServices?,
        callback: String?,
        postProcess: (String?) -> String? = CLUtilsPerformActionClosure(this, callback),
        action: CLServices.() -> String?,
    ): String? {
        val result = clService?.let {
            postProcess(action(it))
        }

        return result ?: getCallbackString(callback)
    }

    /**
     * Like the other request methods below, this posts to a background thread and calls handleInit
     * with triggerCallback left at true. The work itself is in the task object.
     */
    fun getChallenge(type: String?, deviceId: String?, callback: String?) {
        ExecutorManager.runOnBackgroundThread {
            handleInit(
                clTask = CLUtilsGetChallengeClosure1x1(
                    this,
                    callback,
                    type,
                    deviceId,
                )
            )
        }
    }

    /**
     * Written by generateRandom. populateHMAC and generateTrustCred use it both as the SHA-256
     * salt and as the GCM IV, so generateRandom must be called before them.
     */
    internal var random: String? = null

    /**
     * 16 random bytes are encoded with Base64 NO_WRAP into 24 characters ending in "==". Decoded
     * again, they form the 16-byte IV.
     */
    fun generateRandom(): String {
        val rand = SecureRandom()
        val bytes = ByteArray(16)
        rand.nextBytes(bytes)
        val randomStr = Base64.encodeToString(bytes, Base64.NO_WRAP)
        random = randomStr
        return randomStr
    }


    @Suppress("UNUSED", "UNUSED_PARAMETER")
    fun populateHMAC(
        deviceID: String?,
        mobno: String?,
        credObtainState: String?,
        programCode: String?
    ): String? {
        return try {
            // Kotlin turns a null argument into the text "null" here, so nulls do not throw at
            // this step.
            val output = deviceID + "|" + mobno + "|" + programCode
            // credObtainState holds the Base64 text of the AES key. The 32-byte salted digest of
            // output is encrypted with that key and returned as Base64.
            val aesKey = Base64.decode(credObtainState, Base64.NO_WRAP)
            Base64.encodeToString(
                aesEncrypt(
                    sha256(
                        output,
                        random
                    ),
                    aesKey,
                    random
                ), Base64.NO_WRAP
            )
        } catch (e: Exception) {
            // Any failure, such as a missing random value or a bad key length, is logged and null
            // is returned.
            bridgeComponents.trackerInterface.trackAndLogException(
                LOG_TAG,
                "api_call",
                "external_sdk",
                CL_UTILS,
                "Exception in populateHMAC",
                e
            )
            null
        }
    }

    fun registerApp(
        mobNo: String?,
        appID: String?,
        deviceIDData: String?,
        hmacData: String?,
        callback: String?
    ) {
        ExecutorManager.runOnBackgroundThread {
            handleInit(
                clTask = CLUtilsRegisterAppClosure1x1(
                    this,
                    callback,
                    mobNo,
                    appID,
                    deviceIDData,
                    hmacData,
                )
            )
        }
    }

    /**
     * Returns a fixed version string without contacting the service.
     */
    fun getClVersion(): String {
        return "1.8"
    }

    fun isUpiLiteSupported(callback: String?) {
        ExecutorManager.runOnBackgroundThread {
            handleInit(
                clTask = CLUtilsIsUpiLiteSupportedClosure1x1(
                    this,
                    callback
                )
            )
        }
    }

    fun isUpiLiteBound(
        mobileNo: String?,
        deviceID: String?,
        programCode: String?,
        callback: String?,
    ) {
        ExecutorManager.runOnBackgroundThread {
            handleInit(
                clTask = CLUtilsIsUpiLiteBoundClosure1x1(
                    this,
                    callback,
                    mobileNo,
                    deviceID,
                    programCode,
                )
            )
        }
    }

    fun unBindDevice(
        mobileNo: String?,
        deviceID: String?,
        programCode: String?,
        callback: String?
    ) {
        ExecutorManager.runOnBackgroundThread {
            handleInit(
                clTask = CLUtilsUnBindDeviceClosure1x1(
                    this,
                    callback,
                    mobileNo,
                    deviceID,
                    programCode,
                )
            )
        }
    }

    fun registerUPILiteOnboarding(
        bankId: String?,
        mobileNo: String?,
        appId: String?,
        credentialData: String?,
        callback: String?
    ) {
        ExecutorManager.runOnBackgroundThread {
            handleInit(
                clTask = CLUtilsRegisterUPILiteOnboardingClosure1x1(
                    this,
                    callback,
                    bankId,
                    mobileNo,
                    appId,
                    credentialData,
                )
            )
        }
    }

    fun registerUPILiteState(
        accountState: String?,
        accountDetails: String?,
        subAccountID: String?,
        credentialData: String?,
        callback: String?,
    ) {
        ExecutorManager.runOnBackgroundThread {
            handleInit(
                clTask = CLUtilsRegisterUPILiteStateClosure1x1(
                    this,
                    callback,
                    accountState,
                    accountDetails,
                    subAccountID,
                    credentialData,
                )
            )
        }
    }

    fun getUPILiteBalance(
        accountState: String?,
        accountDetails: String?,
        subAccountID: String?,
        callback: String?
    ) {
        ExecutorManager.runOnBackgroundThread {
            handleInit(
                clTask = CLUtilsGetUPILiteBalanceClosure1x1(
                    this,
                    callback,
                    accountState,
                    accountDetails,
                    subAccountID,
                )
            )
        }
    }

    /**
     * Unlike the other requests, this one requires a non-null callback name.
     */
    fun unbindNPCICL(callback: String) {
        ExecutorManager.runOnBackgroundThread {
            handleInit(
                clTask = CLUtilsUnbindNPCICLClosure1x1(
                    this,
                    callback
                )
            )
        }
    }

    /**
     * Uses the same scheme as populateHMAC. encodedApplicationLogo is decoded as the AES key, and
     * a null input is hashed as the text "null".
     */
    fun generateTrustCred(input: String?, encodedApplicationLogo: String?): String? {
        return try {
            val aesKey = Base64.decode(encodedApplicationLogo, Base64.NO_WRAP)
            Base64.encodeToString(
                aesEncrypt(
                    sha256(
                        if (input == null) "null" else input,
                        random
                    ),
                    aesKey,
                    random
                ), Base64.NO_WRAP
            )
        } catch (e: Exception) {
            bridgeComponents.trackerInterface.trackAndLogException(
                LOG_TAG,
                "api_call",
                "external_sdk",
                CL_UTILS,
                "Exception in generateTrustCred",
                e
            )
            null
        }
    }

    /** this function expects
     * @param [keys] which are encoded by  { Base64.encode(str, Base64.NO_WRAP) }
     * this function will return a @[String] parsed utf-8
     * */
    @Suppress("UNUSED")
    fun decodeNPCIXmlKeys(keys: String?) =
        Base64.decode(keys, Base64.NO_WRAP).toString(Charsets.UTF_8)

    fun getCredentials(
        data: String?, hmac: String?,
        credAllowed: String?, deviceID: String?,
        deviceOS: String?, applicationName: String?,
        iosBundleId: String?, appLogo: String?,
        callback: String?
    ) {
        // Handler() binds to the calling thread's Looper, so this method must be called on a
        // thread that has one.
        val result = CLRemoteResultReceiver(CLUtilsGetCredentialsRemoteResultReceiverClosure(this, callback, Handler()))
        ExecutorManager.runOnMainThread {
            // Runs on the main thread with triggerCallback false, so the task's returned script is
            // sent only when no instance was set.
            handleInit(
                false, clTask =
                CLUtilsGetCredentialsClosure1x1(
                    this,
                    callback,
                    data,
                    hmac,
                    credAllowed,
                    deviceID,
                    deviceOS,
                    applicationName,
                    iosBundleId,
                    appLogo,
                    result
                )
            )
        }
    }


    /**
     * Converts a value into something JSONObject or JSONArray accepts. Collections and maps are
     * converted as they are. Arrays are converted element by element, so an IntArray of 1 and 2
     * becomes [1,2]. Primitives and strings are returned unchanged. Other classes in a "java."
     * package become their toString(), and any other class becomes null. Any exception is logged
     * and null is returned.
     */
    internal fun wrap(`object`: Any?): Any? {
        return try {
            when (`object`) {
                null -> return JSONObject.NULL
                is JSONArray, is JSONObject -> return `object`
                // JSONObject.NULL is checked by equality so that the sentinel is returned
                // unchanged.
                JSONObject.NULL -> return `object`
            }
            if (`object` is Collection<*>) {
                return JSONArray(
                    `object`
                )
            } else if (`object`.javaClass.isArray) {
                return toJSONArray(`object`)
            }
            if (`object` is Map<*, *>) {
                return JSONObject(
                    `object`
                )
            }
            if (`object` is Boolean ||
                `object` is Byte ||
                `object` is Char ||
                `object` is Double ||
                `object` is Float ||
                `object` is Int ||
                `object` is Long ||
                `object` is Short ||
                `object` is String
            ) return `object`
            // A class with no package object cannot be matched against "java.", so it is dropped.
            if (`object`.javaClass.getPackage() == null) return null
            if (`object`.javaClass.getPackage()?.name?.startsWith("java.") == true) return `object`.toString()
            else return null
        } catch (e: Exception) {
            bridgeComponents.trackerInterface.trackAndLogException(
                LOG_TAG,
                "api_call",
                "external_sdk",
                CL_UTILS,
                "Exception in wrap",
                e
            )
            null
        }
    }

    /**
     * Array here is java.lang.reflect.Array, so this works for primitive arrays as well as object
     * arrays. Each element goes back through wrap, so nested arrays are converted recursively.
     */
    @Throws(JSONException::class)
    private fun toJSONArray(array: Any): JSONArray {
        val result = JSONArray()
        if (!array.javaClass.isArray) {
            throw JSONException(
                "Not a primitive array: " + array.javaClass
            )
        }
        val length = Array.getLength(array)
        for (i in 0 until length) {
            result.put(
                wrap(
                    Array.get(
                        array,
                        i
                    )
                )
            )
        }
        return result
    }

    /**
     * Decodes s from Base64, feeds those bytes first and then the UTF-8 bytes of paramString, and
     * returns the 32-byte digest.
     */
    @Throws(Exception::class)
    fun sha256(paramString: String, s: String?): ByteArray {
        val keybytes = Base64.decode(s, Base64.NO_WRAP)
        val md = MessageDigest.getInstance("SHA-256")
        md.update(keybytes)
        return md.digest(paramString.toByteArray(StandardCharsets.UTF_8))
    }
}
