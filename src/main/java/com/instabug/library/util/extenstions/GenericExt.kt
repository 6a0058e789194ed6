package com.instabug.library.util.extenstions

/** The message to log and report for a failure: the given message, else the throwable's own, plus its cause. */
fun constructErrorMessage(message: String?, throwable: Throwable?): String {
    val base = message ?: throwable?.message ?: "Unknown error"
    val cause = throwable?.let { "${it.javaClass.simpleName}: ${it.message}" }
    return if (cause == null || message == null) base else "$base ($cause)"
}
