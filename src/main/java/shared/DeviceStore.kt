package shared

/** The device key-value store the native modules read; the same preferences JS writes through the storage module. */
typealias DeviceStore = KeyValueStorage
