/*
 * Holds the mobile number, device ID, account reference and risk parameters for a UPI Lite state
 * registration. When runOnInit is called, it passes the CL instance and the callback name to
 * utils.performAction, with a block that runs a CLUtilsRegisterUPILiteStateClosure1x1x1 built from
 * those values. It returns whatever performAction returns.
 */
package `in`.dortarix.hyperupi

/**
 * Runs the UPI Lite state registration action on CLServices.
 */
internal class CLUtilsRegisterUPILiteStateClosure1x1 : CLUtils.CLTask {
    private val utils: CLUtils
    private val callback: String?
    private val mobileNumber: String?
    private val deviceId: String?
    private val accountReferenceId: String?
    private val riskParams: String?

    constructor(utils: CLUtils, callback: String?, mobileNumber: String?, deviceId: String?, accountReferenceId: String?, riskParams: String?): super() {
        this.utils = utils
        this.callback = callback
        this.mobileNumber = mobileNumber
        this.deviceId = deviceId
        this.accountReferenceId = accountReferenceId
        this.riskParams = riskParams
    }

    override fun runOnInit(): String? {
        return utils.performAction(
            utils.getCLInstance(),
            callback
        ) { CLUtilsRegisterUPILiteStateClosure1x1x1(mobileNumber, deviceId, accountReferenceId, riskParams, utils).invoke(this) }
    }
}
