package o

interface ScopeFactory<F> {

    fun scope(): ScopeContext<F>

    fun <A> createScope(
        c: suspend BuilderScope<F>.() -> A
    ): ScopeResult<F, A> {
        // The channel is both the receiver of the wrapped block and its completion, and its result
        // is returned to the caller.
        val channel = ScopeChannel<F, A>(scope())
        // Runs c on the channel and hands its result back to the channel
        val wrapped: suspend ScopeChannel<F, A>.() -> Any? = { complete(c()) }
        CoroutineStarter.start(wrapped, channel, channel)
        return channel.result()
    }
}
