/*
 * Keeps an in-memory table of experiments keyed by API path and answers typed lookups that fall
 * back to caller defaults. In automator and perf builds, setDeviceId fetches a mock experiment
 * list asynchronously through Retrofit. A successful response goes to store, which keys the
 * entries, shows the batch to the registered data source, then merges it into the table. Entries
 * are added or replaced only by store and removed only by clear; lookups never change the table.
 */
package o

import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration

import com.google.gson.Gson

import java.lang.reflect.Type
import java.util.HashMap
import retrofit2.Call
import retrofit2.Response
import retrofit2.Callback
import com.google.gson.reflect.TypeToken
import com.google.gson.JsonObject
import com.google.gson.JsonElement
import common.ClassResolver
import java.util.logging.Level
import java.util.logging.Logger

object DrsExperiments {
    
    // Canonical name of a class resolved at runtime, handed to [state]
    private val canonicalName: String = (ClassResolver.resolve(
        TextUtils.indexOf("", '0') + 1,
        (ViewConfiguration.getEdgeSlop() shr 16) + 18,
        (KeyEvent.getMaxKeyCode() shr 16).toChar()
    ) as Class<*>).canonicalName
    
    
    private val state = Logger.getLogger(canonicalName)
    
    
    /**
     * Once a source has been accepted, this flag keeps it in place for the object's lifetime.
     */
    private var dataSourceSet = false
    
    private var dataSource: ExperimentListener? = null
    
    /**
     * A later store with the same path replaces that entry, and keys from earlier stores remain
     * until clear.
     */
    private val experiments: MutableMap<String, ExperimentEntry> = HashMap()
    
    private val gson = Gson()

    // Only automator and perf builds accept a data source, and only the first one
    fun setDataSource(source: ExperimentListener) {
        if ((BuildFlags.isAutomatorBuild || BuildFlags.isPerfBuild) && !dataSourceSet) {
            
            dataSourceSet = true
            
            dataSource = source
        }
    }

    /**
     * In other builds the id is ignored and nothing is fetched.
     */
    fun setDeviceId(deviceId: String) {
        
        if (BuildFlags.isAutomatorBuild || BuildFlags.isPerfBuild) {
            
            fetchMock(deviceId)
        }
    }

    private fun fetchMock(deviceId: String) {
        
        val call = DrsMockApi().createCall(deviceId)
        
        call.enqueue(object: Callback<ExperimentList>{
            
            override fun onResponse(call: Call<ExperimentList>, response: Response<ExperimentList>) {
                
                // Retrofit delivers HTTP error statuses here too, so non-2xx responses are dropped
                // without logging; only transport failures reach onFailure.
                if (response.isSuccessful()) {
                    
                    val body = response.body()
                    
                    store(body!!.data)
                }
            }

            override fun onFailure(
                call: Call<ExperimentList>,
                throwable: Throwable
            ) {
                state.log(Level.WARNING, "DRS mock api call failed.", throwable)
            }
        })
    }

    internal fun store(experiments:  List<ExperimentEntry>?) {
        
        publish(
            experiments
                ?.associateBy {it.apiPath ?: ""}
                ?: HashMap()
        )
    }

    private fun publish(experiments: Map<String, ExperimentEntry>) {
        
        // The listener sees only this batch, before the merge, not the whole table.
        dataSource?.onFetched(experiments)
        
        experiments
            .forEach{this.experiments[it.key] = it.value}
    }

    fun clear() {
        
        experiments.clear()    
    }
    
    fun hasExperiment(experimentName: String): Boolean {
        return experiments.containsKey(experimentName)
    }
    
    fun getTask(experimentName: String, defaultValue: JsonObject): JsonObject {
        // Returns the whole variables object, or defaultValue when the experiment or its variables
        // are absent.
        return experiments[experimentName]?.variables ?: defaultValue
    }
    
    fun getBoolean(experimentName: String, defaultValue: Boolean): Boolean {
        // This shorthand reads the variable named value.
        return getBoolean(experimentName, "value", defaultValue)
    }
    
    fun getBoolean(experimentName: String, variableName: String, defaultValue: Boolean): Boolean {
        // Only an absent variable falls back to defaultValue; a JSON null or non-primitive element
        // throws from the conversion instead.
        return experiments[experimentName]?.variables?.get(variableName)?.asBoolean ?: defaultValue
    }
    
    fun getString(experimentName: String, variableName: String, defaultValue: String): String {
        return experiments[experimentName]?.variables?.get(variableName)?.asString ?: defaultValue
    }
    
    fun getDouble(experimentName: String, variableName: String, defaultValue: Double): Double {
        return experiments[experimentName]?.variables?.get(variableName)?.asNumber?.toDouble() ?: defaultValue
    }
    
    fun getLong(experimentName: String, variableName: String, defaultValue: Long): Long {
        // The Number conversion truncates, so a stored 2.9 is returned as 2.
        return experiments[experimentName]?.variables?.get(variableName)?.asNumber?.toLong() ?: defaultValue
    }
    
    fun getMap(experimentName: String, variableName: String): Map<String, Any> {
        return try {
            
            // Unlike the scalar getters, errors here are caught and turned into an empty map.
            experiments[experimentName]?.variables?.let { getMap(it.get(variableName)) } ?: HashMap()
        } catch (ex: Exception) {
            ex.printStackTrace()
            HashMap()
        }
    }
    
    fun getMap(experimentName: String): Map<String, Any> {
        return try {
            
            experiments[experimentName]?.variables?.let { getMap(it) } ?: HashMap()
        } catch (ex: Exception) {
            ex.printStackTrace()
            HashMap()
        }
    }
    
    private inline fun<reified T> getMap(json: T?): Map<String, Any>? {
        
        // The TypeToken keeps the generic Map type, so Gson builds string-keyed maps whose numbers
        // come back as Double by default.
        val stringKeyMap: Type = object : TypeToken<Map<String, Any>>() {}.type
        
        // A non-JsonElement argument makes the cast throw, and the public getMap overloads catch
        // that; a null element yields null, which they replace with an empty map.
        return gson.fromJson<Map<String, Any>>(json as JsonElement?, stringKeyMap)
    }
}
