// Stand-in for the chat SDK's internal Logger (the SDK core is not served): writes to android.util.Log.
package com.sendbird.android.internal.log

import android.util.Log

object Logger {
    private const val TAG = "ChatSdk"

    private fun fmt(msg: String?, args: Array<out Any?>): String {
        val text = msg ?: ""
        if (args.isEmpty()) return text
        val throwable = args.lastOrNull() as? Throwable
        val rest = if (throwable != null) args.copyOfRange(0, args.size - 1) else args
        val body = try { if (rest.isEmpty()) text else String.format(text, *rest) } catch (e: Exception) { text }
        return if (throwable != null) body + "\n" + getStackTraceString(throwable) else body
    }

    private fun log(level: Int, tag: String, msg: String?, args: Array<out Any?>) {
        try { Log.println(level, tag, fmt(msg, args)) } catch (e: RuntimeException) { }
    }

    @JvmStatic fun v(msg: String?, vararg args: Any?) = log(Log.VERBOSE, TAG, msg, args)
    @JvmStatic fun d(msg: String?, vararg args: Any?) = log(Log.DEBUG, TAG, msg, args)
    @JvmStatic fun d(t: Throwable?) = log(Log.DEBUG, TAG, t?.let { getStackTraceString(it) }, emptyArray())
    @JvmStatic fun dev(msg: String?, vararg args: Any?) = log(Log.DEBUG, TAG, msg, args)
    @JvmStatic fun dev(t: Throwable?) = log(Log.DEBUG, TAG, t?.let { getStackTraceString(it) }, emptyArray())
    @JvmStatic fun i(msg: String?, vararg args: Any?) = log(Log.INFO, TAG, msg, args)
    @JvmStatic fun w(msg: String?, vararg args: Any?) = log(Log.WARN, TAG, msg, args)
    @JvmStatic fun w(t: Throwable?) = log(Log.WARN, TAG, t?.let { getStackTraceString(it) }, emptyArray())
    @JvmStatic fun e(msg: String?, vararg args: Any?) = log(Log.ERROR, TAG, msg, args)
    @JvmStatic fun e(t: Throwable?) = log(Log.ERROR, TAG, t?.let { getStackTraceString(it) }, emptyArray())
    @JvmStatic fun internalLog(msg: String?, vararg args: Any?) = log(Log.VERBOSE, TAG, msg, args)
    @JvmStatic fun devt(tag: PredefinedTag, msg: String?, vararg args: Any?) = log(Log.DEBUG, TAG + "-" + tag.tag, msg, args)
    @JvmStatic fun dt(tag: PredefinedTag, msg: String?, vararg args: Any?) = log(Log.DEBUG, TAG + "-" + tag.tag, msg, args)
    @JvmStatic fun it(tag: PredefinedTag, msg: String?, vararg args: Any?) = log(Log.INFO, TAG + "-" + tag.tag, msg, args)
    @JvmStatic fun getStackTraceString(t: Throwable?): String = if (t == null) "" else Log.getStackTraceString(t)
}
