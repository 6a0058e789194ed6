/*
 * Kotlin extension helpers for Android screens and app models. They build a custom tab view with
 * an icon and count text and cap counts for display. They read flow-state extras, estimate
 * keyboard visibility and usable screen height from window and system resources, and dispose
 * resources without throwing. They also log timings, turn GraphQL errors into error models, read
 * JSON values and create flow states by reflection. Each helper works alone, with no state shared
 * between them.
 */
package o

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FlowState
import com.app.dream11.model.FlowStateResult
import com.app.dream11.utils.FlowStates
import com.garmeza.infra.graphql.models.GraphQLError
import com.google.android.material.tabs.TabLayout
import org.json.JSONObject

/**
 * Adds a new, unselected tab tagged with tabTag at the end, then attaches the inflated layout to
 * the tab at index. If index is out of range, getTabAt gives null and no custom view is set.
 * Returns the inflated layout.
 */
fun TabLayout.createCountTab(index: Int, tabTag: Any, countText: String, iconId: Int): View =
    LayoutInflater.from(this.context).inflate(R.layout.tab_payment_modes, null)
        .let { it as LinearLayout }
        .apply {
            val image = findViewById<ImageView>(R.id.tabIcon)
            val text = findViewById<TextView>(R.id.tabText)
            this@createCountTab.newTab().also { tab ->
                ChatImageBindingAdapter.loadIcon(this@createCountTab.context, iconId, image)
                text.text = countText
                tab.setTag(tabTag)
                this@createCountTab.addTab(tab, false)
                this@createCountTab.getTabAt(index)?.setCustomView(this)
            }
        }

/**
 * For example, 100 gives "99+", 99 gives "99" and -1 gives "-1".
 */
fun formatCount(count: Int): String = if (count > 99) "99+" else "$count"
fun FlowState.getExtraInt(key: String, default: Int) = getExtra(key)
    .toIntOrDefault(default)

/**
 * An absent extra gives null; any other value becomes its toString().
 */
fun FlowStateResult.getExtraString(key: String): String? = getExtra(key)?.toString()
fun Activity.isKeyboardVisible(): Boolean {
    return try {
        val rect =
            Rect()
        window.decorView.getWindowVisibleDisplayFrame(rect)
        // Screen height minus (visible bottom plus 50dp). For example, 2000 - (1200 + 150) = 650 >
        // 0 means visible, while 2000 - (1900 + 150) = -50 means hidden.
        val layoutDiff =
            window.decorView.context.resources.displayMetrics.heightPixels - (rect.bottom + DimensionUtils.dpToPx(
                this,
                50F
            ) )
        layoutDiff > 0
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

/**
 * Real display height minus the status and navigation bar heights, for example 2400 - 80 - 130 =
 * 2190. A bar with no system dimension adds 0.
 */
fun Context.getBottomOffset(): Int {
    val screenHeight = getScreenHeight(this)

    val statusBarHeight = getStatusBarHeight(this)
    val navigationBarHeight = getNavigationBarHeight(this)
    return screenHeight - statusBarHeight - navigationBarHeight
}

private fun getScreenHeight(context: Context): Int {
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display = windowManager.defaultDisplay
    val point = Point()
    // getRealSize includes areas covered by system decorations, which are subtracted afterwards.
    display.getRealSize(point)
    return point.y
}

private fun getStatusBarHeight(context: Context): Int {
    // getIdentifier returns 0 when the dimen is unknown, so the height falls back to 0.
    val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
}

private fun getNavigationBarHeight(context: Context): Int {
    val resourceId = context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
}



fun DisposableResource.disposeQuietly() {
    // Skips already disposed resources and prints any exception instead of rethrowing it.
    try {
        if (!this.isDisposed) {
            this.dispose()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun logDrawable(jsonString: String?, cost: Long) {
    // A null string logs nothing; the cost is logged as its decimal text.
    jsonString?.let {
        TimingLogger.log(it, cost.toString())
    }
}


/**
 * The source GraphQLError is attached as innerException of the created model's error.
 */
fun GraphQLError.toErrorModel(): ErrorModel =
        ErrorModel(serviceErrorCode, errorMessageTitle, errorMessage, serviceErrorCode, errorHttpCode, operationName, "").also {
            it.error.innerException = this
        }

/**
 * org.json isNull is true for both a missing key and an explicit null, so both give null here.
 */
fun <T> JSONObject.optValue(key: String): T? {
    if (isNull(key)) {
        return null
    }

    return this.get(key) as? T
}

/**
 * When a class is supplied, its public no-arg constructor builds the state; reflection errors
 * propagate. Otherwise a plain FlowState wraps this.
 */
fun FlowStates.createFlowState(): FlowState =
        getFlowStateClazz()
                ?.let { it.getConstructor().newInstance() as FlowState }
                ?: FlowState(this)
