/*
 * Contract for an experiment key source that can be enabled, listed and pruned.
 */
package o

interface ExperimentSource {
    fun isEnabled(): Boolean
    fun removeKeys(keyList: ArrayList<String>): Boolean
    fun getKeyList(): ArrayList<String>
    fun getValueMap(): HashMap<String, String>
}
