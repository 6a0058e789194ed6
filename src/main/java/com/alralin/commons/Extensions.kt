/*
 * Shared Android extensions for pixel scaling, text, keyboards, colours and Gson JSON. Activity
 * results use a fixed path: finishWithCompleteResult or finishWithErrorResult call
 * getReturnIntent, which wraps the value and error in a Result, turns it into JSON and puts it in
 * the "result" extra. asAuthModel covers the inbound side by decoding a Base64 string into an
 * AuthModel.
 */
package com.alralin.commons

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.text.InputFilter
import android.util.Base64
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import com.google.gson.Gson

import java.util.Locale

import kotlin.text.Charsets

/**
 * Divides by the screen density, so 300 at density 3.0 gives 100; the result is truncated.
 */
fun Int.getPx() = (this / Resources.getSystem().displayMetrics.density).toInt()
/**
 * Multiplies by density, so 10 at density 2.75 gives 27.5, truncated to 27.
 */
fun Int.getDp() = (this * Resources.getSystem().displayMetrics.density).toInt()

fun String.titleCase(): String {
    if (isEmpty()) return ""
    // Only the first character is uppercased, so "hELLO wORLD" becomes "Hello world".
    return "${this[0].uppercaseChar()}${substring(1).lowercase(Locale.getDefault())}"
}

fun Context.hideKeyboard() {
    try {
        // Any Context that is not an Activity throws ClassCastException, which is caught below;
        // with no focused view nothing happens.
        val view = (this as Activity).currentFocus ?: return
        val inputMethodManager =
            this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Context.showKeyboard() {
    try {
        val inputMethodManager =
            this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

inline fun <reified T> String.fromJson() = Gson().fromJson(this, T::class.java)
inline fun <reified T> T.toJson(): String = Gson().toJson(this, T::class.java)

fun <T> T?.getReturnIntent(error: ErrorResult? = null): Intent {
    val intent = Intent()
    val result = Result(this, error)
    val json = result.toJson()
    intent.putExtra("result", json)
    return intent
}

fun String.asAuthModel(): AuthModel {
    // Bad Base64 or JSON throws, and nothing here catches it.
    val decodedString = Base64.decode(this, Base64.URL_SAFE)
    val jsonString = String(decodedString, Charsets.UTF_8)
    return Gson().fromJson(jsonString, AuthModel::class.java)
}

fun <T> Activity.finishWithCompleteResult(data: T) {
    setResult(Activity.RESULT_OK, data.getReturnIntent())
    if (!isFinishing) finish()
}

fun Activity.finishWithErrorResult(throwable: Throwable) {
    // Any other throwable is swapped for ErrorResult.unknown(), so the caller always gets an
    // ErrorResult.
    if (throwable is ErrorResult) {
        setResult(Activity.RESULT_CANCELED, null.getReturnIntent<Any>(throwable))
    } else {
        setResult(Activity.RESULT_CANCELED, null.getReturnIntent<Any>(ErrorResult.unknown()))
    }
    if (!isFinishing) finish()
}

inline fun <reified T : Enum<T>> safeValueOf(type: String): T? {
    return try {
        // The match is exact and case-sensitive; a name with no match returns null.
        java.lang.Enum.valueOf(T::class.java, type);
    } catch (e: IllegalArgumentException) {
        null
    }
}

val String.isValidColor
    get() = isNotEmpty() && runCatching { Color.parseColor(this) }.isSuccess

fun EditText.limitLength(maxLength: Int) {
    // This replaces any filters already set instead of adding to them.
    filters = arrayOf(InputFilter.LengthFilter(maxLength))
}

fun TextView.setFromHtml(text: String) {
    // API 24 and newer need an explicit mode flag.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        this.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        this.text = Html.fromHtml(text)
    }
}

fun Drawable.setColorFilterBackground(color: Int) {
    // API 29 and newer use BlendModeColorFilter; older versions use the PorterDuff overload.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
    } else {
        @Suppress("DEPRECATION")
        setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
    }
}
