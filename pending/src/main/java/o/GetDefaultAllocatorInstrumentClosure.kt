/*
 * Ignores its input and returns the current value of the allocator's proxy source.
 */
package o

class GetDefaultAllocatorInstrumentClosure internal constructor(
    private val allocator: DefaultAllocator<*, *>
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        return allocator.proxy().current()
    }
}
