/*
 * Builds the settings stores from one Context, DbSchema and asset name on first use, caches them,
 * and loads JSON assets into typed objects. The key-value store is read and built only under a
 * lock on this. The preference and lazy stores first read a volatile field without the lock and
 * check again inside it. The lazy store wraps the preference store, so it builds that store first.
 * The debug flag reaches the preference store when it is built and again on each setDebugEnabled
 * call.
 */
package o

import android.content.Context
import android.content.res.AssetManager
import android.text.AndroidCharacter
import android.view.KeyEvent
import android.widget.ExpandableListView
import com.app.dream11.core.device.store.database.KeyValueDBTable
import com.google.gson.Gson
import java.io.IOException
import java.io.InputStream

public open class SettingsProvider(private val context: Context, private val dbSchema: DbSchema, private var assetName: String) : SettingsContract {

    private val dbHelper = DbHelper(context, dbSchema)
    @Volatile
    private var cachedPreferenceStore: UserPreferenceStore? = null
    /**
     * Not volatile, so it is read only inside synchronized(this) in keyValueStore.
     */
    private var cachedKeyValueStore: KeyValueStore? = null
    @Volatile
    private var cachedLazyPreferences: CachedPreferences? = null
    private var debugEnabled = false

    override fun keyValueStore(): KeyValueStore {
        return synchronized(this) { cachedKeyValueStore
            ?: KeyValueDBTable(dbHelper.writableDatabase, dbSchema).also { cachedKeyValueStore = it } }
    }

    override fun preferenceStore(): PreferenceStore {
        return cachedPreferenceStore ?: synchronized(this) {
            cachedPreferenceStore ?: UserPreferenceStore(context, dbSchema, debugEnabled, assetName).also { cachedPreferenceStore = it }
        }
    }

    override fun devMode() =  DevModeStore.create(context)

    override fun lazyPreferences(): LazyPreferenceStore {
        cachedLazyPreferences?.let { return it }
        val models = preferenceStore()
        // The second check under the lock makes concurrent callers share one CachedPreferences
        // instance.
        return synchronized(this) { cachedLazyPreferences ?: CachedPreferences(models).also { cachedLazyPreferences = it } }
    }

    override fun <T> loadJson(fileName: String, clazz: Class<T>): T? =
            try {
                val assetManager = context.assets
                // The asset is opened through a helper method resolved by reflection; its own failure is rethrown unwrapped.
                val inputStream = try {
                    (ClassResolver.resolve(KeyEvent.normalizeMetaState(0).toChar(), 48 - AndroidCharacter.getMirror('0').code,
                            13 - ExpandableListView.getPackedPositionType(0L)) as Class<*>)
                        .getMethod("valueOf", AssetManager::class.java, String::class.java)
                        .invoke(null, assetManager, fileName) as InputStream
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The buffer is sized from available() and filled by a single read call.
                val buffer = inputStream.use { stream ->
                    val size = stream.available()
                    ByteArray(size).also { stream.read(it) }
                }

                val json = String(buffer, charset("UTF-8"))
                Gson().fromJson(json, clazz)
            } catch (ex: IOException) {
                ex.printStackTrace()
                null
            }

    /**
     * Keeps the flag for a preference store built later, and pushes it to the current store,
     * creating that store if it does not exist.
     */
    override fun setDebugEnabled(debugEnabled: Boolean) {
        this.debugEnabled = debugEnabled
        preferenceStore().setDebugEnabled(debugEnabled)
    }
}
