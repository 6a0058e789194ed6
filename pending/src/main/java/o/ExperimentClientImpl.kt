/*
 * Resolves experiment values by checking a local override store, then a shared experiment manager,
 * with fallbacks taken from the bundled defaults() map. Each typed getter first builds a fallback
 * from that experiment's defaults entry, turning any lookup or conversion error into false, an
 * empty string, zero or an empty map. It then passes that fallback to the manager's resolve call.
 * initStorage builds the storage around this client's HTTP client and overrides and attaches it to
 * the manager. Keys, listeners and variable creation are handed to the manager.
 */
package o

import com.google.gson.Gson
import io.reactivex.Observable

open class ExperimentClientImpl(
    device: DeviceInfo,
    private val httpClient: HttpClient
) : ExperimentClient(device) {

    /**
     * Set only by initStorage; as a lateinit property it throws if read before that call.
     */
    private lateinit var storage: ExperimentStorage
    private val gson = Gson()

    open fun getClient(): HttpClient = httpClient

    override fun registerAddListener() {
        ExperimentManager.addListener(object : ExperimentManager.AddListener {
            override fun onAdded(experiment: ExperimentEntry) = Unit
        })
    }

    override fun registerRemoveListener() {
        ExperimentManager.removeListener(object : ExperimentManager.RemoveListener {
            override fun onRemoved(experiment: ExperimentEntry) = Unit
        })
    }

    override fun getBoolean(experimentName: String): Boolean {
        // A locally overridden value wins over the experiment's own value
        return OverrideStore.getBoolean(experimentName, "value")
            ?: getBoolean(experimentName, "value")
    }

    /**
     * With no override, the manager supplies the value for the experiment, given defaultValue as
     * its default.
     */
    override fun getBoolean(experimentName: String, defaultValue: Boolean): Boolean {
        return OverrideStore.getBoolean(experimentName, "value")
            ?: ExperimentManager.getBooleanDefault(experimentName, defaultValue)
    }

    override fun getBoolean(experimentName: String, variableName: String, z: Boolean): Boolean {
        // An empty variable name reads the experiment's "value" entry
        val fallbackBoolean = try {
            // An experiment missing from defaults gives false; a null read hits !! and, like any
            // other exception here, is caught and also gives false.
            if (defaults().containsKey(experimentName)) {
                val task = defaults()[experimentName]
                task?.getValue(variableName.ifEmpty { "value" })
                    ?.asBoolean!!
            } else {
                false
            }
        } catch (exception: Exception) {
            false
        }

        // The override store gets the raw variable name, so the empty-to-"value" mapping applies
        // only to the defaults lookup.
        return OverrideStore.getBoolean(experimentName, variableName)
            ?: ExperimentManager.resolveBoolean(
                experimentName = experimentName,
                variableName = variableName,
                fallback = fallbackBoolean,
                default = z
            )
    }

    /**
     * The fallback is built as in the boolean getter, becoming an empty string on absence or
     * failure; no override lookup precedes the manager call.
     */
    override fun getString(experimentName: String, variableName: String, z: Boolean): String {
        val fallbackString = try {
            if (defaults().containsKey(experimentName)) {
                defaults()[experimentName]?.getValue(variableName.ifEmpty { "value" })?.asString!!
            } else {
                ""
            }
        } catch (exception: Exception) {
            ""
        }
        return ExperimentManager.resolveString(
            experimentName = experimentName,
            variableName = variableName,
            fallback = fallbackString,
            default = z
        )
    }

    override fun getDouble(experimentName: String, variableName: String, z: Boolean): Double {
        val fallbackDouble = try {
            if (defaults().containsKey(experimentName)) {
                defaults()[experimentName]?.getValue(variableName.ifEmpty { "value" })?.asNumber!!.toDouble()
            } else {
                0.toDouble()
            }
        } catch (exception: Exception) {
            // A non-numeric default, for example "abc", throws when converted, gets printed and
            // falls back to 0.0.
            exception.printStackTrace()
            0.toDouble()
        }
        return ExperimentManager.resolveDouble(
            experimentName = experimentName,
            variableName = variableName,
            fallback = fallbackDouble,
            default = z
        )
    }

    override fun getMap(experimentName: String): Map<String, Any> {
        val fallbackJsonObject: Map<String, Any> = try {
            if (defaults().containsKey(experimentName)) {
                val task = defaults()[experimentName]
                // Gson fills Map<String, Any> with its own default types, so numeric defaults come
                // back as Double, for example 3 becomes 3.0.
                val type = object : TypeHolder<Map<String, Any>>() {}.type
                gson.fromJson<Map<String, Any>>(
                    task,
                    type
                )
            } else emptyMap<String, Any>()
        } catch (exception: Exception) {
            emptyMap()
        }

        return ExperimentManager.resolveMap(experimentName, fallbackJsonObject)
    }

    override fun getLong(experimentName: String, variableName: String, z: Boolean): Long {
        // Longs skip the defaults lookup, and the fallback passed to the manager is always 0L.
        return ExperimentManager.resolveLong(experimentName, variableName, 0L, z)
    }

    override fun getMap(experimentName: String, variableName: String): Map<String, Any> {
        val defaultJsonObject: Map<String, Any> = try {
            if (defaults().containsKey(experimentName)) {
                val task = defaults()[experimentName]
                // A non-empty variable name converts only that variable's element; an empty one
                // converts the whole entry, as the one-argument getMap does.
                if (variableName.isNotEmpty()) {
                    val jsonElement = task?.getValue(variableName)
                    val type = object : TypeHolder<Map<String, Any>>() {}.type
                    gson.fromJson<Map<String, Any>>(
                        jsonElement,
                        type
                    )
                } else {
                    val type = object : TypeHolder<Map<String, Any>>() {}.type
                    gson.fromJson<Map<String, Any>>(
                        task,
                        type
                    )
                }
            } else emptyMap<String, Any>()
        } catch (exception: Exception) {
            emptyMap()
        }
        return ExperimentManager.resolveMap(experimentName, defaultJsonObject)
    }


    override fun getExperiments(): List<ExperimentEntry> {
        return ExperimentManager.getEntries()?.values?.toList() ?: emptyList()
    }

    override fun initStorage() {
        // Built with an empty experiment list, kept in the field, then attached to the manager.
        storage = ExperimentStorage(
            client = getClient(),
            overrideStore = getOverrides(),
            experiments = emptyList()
        )
        ExperimentManager.attachStorage(storage)
    }

    fun getKeys() = defaults().keys.toList()

    override fun createVariables(experimentName: String, source: Boolean,  isOnboarding: Boolean): ExperimentVariables {
        // The second argument is always null; source and isOnboarding pass through unchanged.
        return ExperimentManager.createVariables(experimentName, null, source, isOnboarding)
    }

    override fun observeKeys(): Observable<String> {
        return ExperimentManager.observeKeys()
    }

    override fun setDefaults(map: HashMap<String, ExperimentVariables>) {
        // Only the key set reaches the manager; this method keeps none of the ExperimentVariables
        // values.
        ExperimentManager.setKeys(map.keys.toList())
    }
}
