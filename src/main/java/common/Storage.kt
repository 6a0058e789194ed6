package common

/** The device key-value store (the preferences JS writes through the storage module). */
typealias Storage = shared.KeyValueStorage
