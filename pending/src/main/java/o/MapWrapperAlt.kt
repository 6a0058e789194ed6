/*
 * Lifts any value, including null, into the Right side of Either.
 */
package o

object MapWrapperAlt : (Any?) -> Either<*, *> {
    override fun invoke(value: Any?): Either<*, *> = Either.Right.of(value)
}
