package common

/**
 * The install's device identity that the app hands to every analytics tracker.
 */
open class EncryptionKey(val deviceId: String)
