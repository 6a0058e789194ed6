package o

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Class to hold a cache of ([MAX_RECORDS]) records ([ResponseMetaData])
 * Provides the methods to add a cache entry and find a cache entry.
 */
class ResponseMetaDataCache {
    companion object {
        private const val MAX_RECORDS = 10 // Maximum number stored in the cache
        /**
         * Shared by every caller in the process; all reads and writes go through its mutex.
         */
        private val store = ResponseMetaDataStore() // Cache/Store

        /**
         * This method will append a new entry in the cache. When the number of store records reaches [MAX_RECORDS]
         * the first element is removed and the new element is added
         * @param url the full url of the http response
         * @param headers the headers in form of string
         * @param httpStatusCode the status code of the http response
         * @param cdnErrorType the CDN error type
         */
        fun add(url: String, headers: String, httpStatusCode: Int, cdnErrorType: String) = runBlocking {
            val rHeaders = ResponseMetaData(url, headers, httpStatusCode, cdnErrorType)

            store.access { metaData ->
                if (metaData.size >= MAX_RECORDS) {
                    // Removing index 0 drops the oldest entry, so the list keeps insertion order
                    // and never holds more than MAX_RECORDS; adding an 11th url evicts the 1st.
                    metaData.removeAt(0)
                }

                // Duplicate urls are kept as separate entries; findResponseMetaData returns the
                // oldest one still stored.
                metaData.add(rHeaders)
            }
        }

        /**
         * This method will find and return an entry for the [url] of the http response
         * When the entry is not found, a new one is returned with [ResponseMetaData.httpStatusCode] set to -1
         * @param url the full url of the http response
         * @return the [ResponseMetaData] entry from the cache
         */
        @Throws(InterruptedException::class)
        fun findResponseMetaData(url: String): ResponseMetaData {
            // Fallback returned when no entry matches: empty JSON object headers, status -1, empty
            // CDN error type.
            var responseMetaData = ResponseMetaData(url, "{}", -1, "")

            // runBlocking blocks the calling thread until the mutex is acquired and the scan
            // completes.
            runBlocking {
                store.access { metaData ->
                    for (metaDatum in metaData) {
                        if (metaDatum.url == url) {
                            responseMetaData = metaDatum
                            // The first match wins, so a newer entry for the same url stays hidden
                            // until the older one is evicted.
                            break
                        }
                    }
                }
            }

            return responseMetaData
        }
    }

    /**
     * Class to hold data from http responses
     * @param url the full url of the http response
     * @param responseHeaders the headers in form of string
     * @param httpStatusCode the status code of the http response
     * @param cdnErrorType the CDN error type
     */
    data class ResponseMetaData(
        val url: String,
        val responseHeaders: String,
        val httpStatusCode: Int,
        val cdnErrorType: String
    )

    /**
     * Class to encapsulate the store and the access to the store
     */
    class ResponseMetaDataStore {
        private val mutex = Mutex()
        private val metaDataList = mutableListOf<ResponseMetaData>()

        /**
         * Method to access and mutate the internal data safely
         * @param action function to make request on the internal data
         */
        suspend fun access(action: (MutableList<ResponseMetaData>) -> Unit) =
            mutex.withLock { action(metaDataList) }
    }
}
