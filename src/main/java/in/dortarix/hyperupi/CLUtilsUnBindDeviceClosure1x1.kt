/*
 * Unbinds a device for the stored mobile number, device ID and account reference inside
 * utils.performAction, using the CL instance and callback name. The Boolean outcome is sent to the
 * tracker and then returned from the block as text.
 */
package `in`.dortarix.hyperupi

/**
 * Unbinds the device through CLServices and tracks the result.
 */
internal class CLUtilsUnBindDeviceClosure1x1 : CLUtils.CLTask {
    private val utils: CLUtils
    private val callback: String?
    private val mobileNumber: String?
    private val deviceId: String?
    private val accountReferenceId: String?

    constructor(utils: CLUtils, callback: String?, mobileNumber: String?, deviceId: String?, accountReferenceId: String?): super() {
        this.utils = utils
        this.callback = callback
        this.mobileNumber = mobileNumber
        this.deviceId = deviceId
        this.accountReferenceId = accountReferenceId
    }

    override fun runOnInit(): String? {
        return utils.performAction(utils.getCLInstance(), callback) {
            val unBindResponse: Boolean = this.unBindDevice(mobileNumber, deviceId, accountReferenceId)
            utils.bridgeComponents
                .getTrackerInterface()
                .trackAction("system", "debug", "util", "UPI_LITE_BOUND", unBindResponse)
            // toString gives "true" or "false"; this string is the result the block hands back to
            // performAction.
            return@performAction unBindResponse.toString()
        }
    }
}
