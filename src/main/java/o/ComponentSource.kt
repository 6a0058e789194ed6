package o

import android.content.Context
import com.app.dream11.sdui.Component
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The server-driven UI components last received with the app config: a JSON list of [Component]s
 * stored in the app config store under [COMPONENTS_KEY]. Nothing stored gives an empty list.
 */
class ComponentSource private constructor(private val context: Context) {
    private val gson = Gson()
    private val listType = object : TypeToken<List<Component>>() {}.type

    fun components(): List<Component> {
        val json = context.getSharedPreferences(AppService.CONFIG_PREFS, Context.MODE_PRIVATE)
            .getString(COMPONENTS_KEY, null) ?: return emptyList()
        return gson.fromJson<List<Component>>(json, listType) ?: emptyList()
    }

    companion object {
        const val COMPONENTS_KEY = "sdui_components"

        val instance: ComponentSource by lazy { ComponentSource(ApplicationHolder.getApplication()) }
    }
}
