/*
 * Removes one key from the repository's core-client storage when run is called.
 */
package o

class RemoveKeyCoroutine(
    private val repository: AppRepository,
    private val key: String
) {
    fun run() {
        repository.moduleProvider.coreClient().removeKey(key)
    }
}
