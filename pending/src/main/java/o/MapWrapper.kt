/*
 * Lifts any value, including null, into the Left side of Either.
 */
package o

object MapWrapper : (Any?) -> Either<*, *> {
    override fun invoke(value: Any?): Either<*, *> = Either.Left.of(value)
}
