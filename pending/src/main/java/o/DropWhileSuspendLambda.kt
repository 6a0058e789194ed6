package o

// Skips elements while the predicate holds, sends the first one that fails it, then forwards all remaining elements.
fun <T> ReceiveChannel<T>.DropWhileSuspendLambda(predicate: suspend (T) -> Boolean): suspend ProducerScope<T>.() -> Unit = {
    for (e in this@DropWhileSuspendLambda) {
        if (!predicate(e)) {
            send(e)
            break
        }
    }
    for (e in this@DropWhileSuspendLambda) {
        send(e)
    }
}
