package shared

import com.app.dream11.model.VersionUpdateModel
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap

/** The version-update model as the map JS reads; null when there is no update information. */
object VersionUpdateMapper {
    @JvmStatic
    fun toMap(model: VersionUpdateModel?): WritableMap? {
        model ?: return null
        return Arguments.createMap().apply {
            putBoolean("isUpdateAvailable", model.isUpdateAvailable)
            putBoolean("isForceUpdate", model.isForceUpdate)
            putString("latestVersion", model.latestVersion)
            putInt("latestVersionCode", model.latestVersionCode)
            putString("url", model.url)
            putString("title", model.title)
            putString("message", model.message)
        }
    }
}
