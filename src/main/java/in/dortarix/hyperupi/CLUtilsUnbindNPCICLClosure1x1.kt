/*
 * Unbinds the CL service through utils.performAction. A second block builds the callback string
 * from the callback name, and the unbind block yields an empty string.
 */
package `in`.dortarix.hyperupi

/** 
 * Unbinds from CLServices.
 */
internal class CLUtilsUnbindNPCICLClosure1x1 : CLUtils.CLTask {
    private val utils: CLUtils
    private val callback: String?

    constructor(utils: CLUtils, callback: String?): super() {
        this.utils = utils
        this.callback = callback
    }

    override fun runOnInit(): String? {
        return utils.performAction(
            utils.getCLInstance(),
            callback,
            { utils.getCallbackString(callback) },
            {
                this.unbindService()
                return@performAction ""
            }
        )
    }
}
