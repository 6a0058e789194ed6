package o

/** A host activity that does the default back action when React does not handle a back press. */
typealias DefaultHardwareBackBtnHandler = com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
