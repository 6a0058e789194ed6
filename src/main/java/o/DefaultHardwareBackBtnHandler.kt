package o

/** A host activity that does the default back action when React does not handle a back press. */
interface DefaultHardwareBackBtnHandler {
    fun invokeDefaultOnBackPressed()
}
