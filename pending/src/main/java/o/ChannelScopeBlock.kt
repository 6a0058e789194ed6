package o

// Runs the block on the message scope and completes that scope with the block's result
class ChannelScopeBlock<F, A> internal constructor(
    private val block: suspend MessageScope<F, A>.() -> A
) : suspend (MessageScope<F, A>) -> Any? {
    override suspend fun invoke(message: MessageScope<F, A>): Any? {
        return message.complete(message.block())
    }
}
