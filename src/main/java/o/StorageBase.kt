package o

/**
 * Common base of the app's key-value stores (Storage and its backends).
 */
interface StorageBase
