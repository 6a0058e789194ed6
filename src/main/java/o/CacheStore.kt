package o

/** A wallet handler's local cache of fetched wallet data; handlers that keep none hold null. */
interface CacheStore
