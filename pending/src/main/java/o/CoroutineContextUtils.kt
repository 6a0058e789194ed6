package o

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Builds the context of a coroutine started in this scope. Copyable elements are copied for the new
 * coroutine, a [CoroutineId] is added in debug mode and [Dispatchers.Default] is added when no
 * [ContinuationInterceptor] is present.
 */
public fun CoroutineScope.newCoroutineContext(context: CoroutineContext): CoroutineContext {
    // Passing true copies every copyable element of the scope, since a new coroutine is being
    // created.
    val combined = foldCopies(coroutineContext, context, true)
    val debug = if (DebugCoroutines.isEnabled()) combined + CoroutineId(DebugCoroutines.idGenerator().incrementAndGet()) else combined
    // The check uses combined, because a CoroutineId is not an interceptor; an explicit dispatcher
    // in either context keeps Default out.
    return if (combined !== Dispatchers.Default && combined[ContinuationInterceptor] == null) {
        debug + Dispatchers.Default
    } else {
        debug
    }
}

/**
 * Adds [context] to this context, merging [CopyableThreadContextElement]s found in both.
 */
public fun CoroutineContext.addCoroutineContext(context: CoroutineContext): CoroutineContext {
    // Without copyable elements in the added context, plain plus is enough and nothing is merged.
    if (!context.containsPreserved()) return this + context

    // false keeps this context's copyable elements as they are, because no new coroutine is
    // started.
    return foldCopies(this,context,false)
}

private fun CoroutineContext.containsPreserved(): Boolean =
    fold(false, ContainsCopyableElement)

// Combines both contexts. Copyable elements of the base context are merged when the expanded context
// holds the same key, otherwise they are copied if a new coroutine is being created.
private fun foldCopies(baseContext:CoroutineContext,expandedContext:CoroutineContext,isNewCoroutine:Boolean):CoroutineContext{
    val baseContainsPreserved = baseContext.containsPreserved()
    val expandedContainsPreserved = expandedContext.containsPreserved()

    // Nothing to copy or merge on either side, so a plain plus gives the same result.
    if (!baseContainsPreserved && !expandedContainsPreserved) return baseContext + expandedContext

    var leftoverContext = expandedContext

    val mergedContext = baseContext.fold<CoroutineContext>(EmptyCoroutineContext) { ctx,element->
        if (element is CopyableThreadContextElement<*>) {
            val suppressedElement = leftoverContext[element.key]
            if (suppressedElement == null) {
                ctx + if (isNewCoroutine) element.copyForChild() else element
            }else{
                // Removing the key stops the expanded element from being added later and
                // overwriting the merged one.
                leftoverContext = leftoverContext.minusKey(element.key)
                ctx + element.mergeForChild(suppressedElement)
            }
        }else{
            ctx+element
        }
    }
    return if (expandedContainsPreserved) {
        // Copyable elements found only in the expanded context are copied for the child here.
        leftoverContext = leftoverContext.fold(EmptyCoroutineContext,ContextElementCombiner)
        mergedContext+leftoverContext
    }else{
        mergedContext + leftoverContext
    }


}

public fun probeCoroutineCreated(
    completion: Continuation<*>,
    context: CoroutineContext,
    owner:Any?
): ProbeFrame<*>? {
    // Returns null unless completion is a stack frame and the context carries DebugProbeKey.
    if (completion !is CoroutineStackFrame || context[DebugProbeKey] == null) return null
    val frame = findProbeFrame(completion)
    frame?.updateContext(context, owner)
    return frame
}

// Walks up the caller frames until a probe frame is found.
fun findProbeFrame(stackFrame:CoroutineStackFrame):ProbeFrame<*>?{
    var frame = stackFrame
    while (true) {
        // The starting frame is never returned itself; the walk ends at a NoProbe frame or the
        // chain's end.
        if (frame is NoProbe) return null
        frame = frame.callerFrame ?: return null
        if (frame is ProbeFrame<*>) break
    }
    return frame as? ProbeFrame<*>
}

fun CoroutineContext.coroutineNameOf(): String? {
    // Names exist only in debug mode with a CoroutineId; e.g. name io, id 7 gives io#7, without a
    // name coroutine#7.
    if (!DebugCoroutines.isEnabled()) return null
    val id = this[CoroutineId] ?: return null
    val dispatcher = this[CoroutineName]
    return "${dispatcher?.name ?: "coroutine"}#${id.id}"
}
