// Stand-in for Instabug's filestore OperationScopeBuilder: chains file operations and runs them in order
// against one directory.
package com.instabug.library.internal.filestore

class OperationScopeBuilder<D : Directory>(first: FileOperation<D, *>) {
    private val operations = mutableListOf<FileOperation<D, *>>(first)

    fun continueWith(operation: FileOperation<D, *>): OperationScopeBuilder<D> = apply { operations.add(operation) }

    /** Runs every operation in order; the last one's result is returned. */
    fun buildAndExecute(directory: D): Any? {
        var last: Any? = null
        operations.forEach { last = it.invoke(directory) }
        return last
    }

    /** Runs the operations on the span folder the selector picks; null when there is none. */
    fun onSpan(selector: SpanSelector): SpanScope = SpanScope(selector)

    /** Runs the operations on each span folder the selector picks; the non-null results in order. */
    fun onMultiSpans(selector: (Any?) -> List<*>): MultiSpanScope = MultiSpanScope(selector)

    @Suppress("UNCHECKED_CAST")
    private fun runOn(directory: Directory): Any? = buildAndExecute(directory as D)

    inner class SpanScope(private val selector: SpanSelector) {
        fun execute(directory: SpansDirectory?): Any? {
            val span = directory?.let { selector.select(it) } ?: return null
            return runOn(span)
        }
    }

    inner class MultiSpanScope(private val selector: (Any?) -> List<*>) {
        fun execute(directory: SpansDirectory?): List<Any> {
            if (directory == null) return emptyList()
            return selector(directory).filterIsInstance<Directory>().mapNotNull { runOn(it) }
        }
    }
}
