/*
 * Classifies type descriptors as scalar and builds a JsonTree by encoding a value through a
 * TreeEncoder.
 */
package o

fun isScalarKind(info: TypeDescriptor): Boolean =
    info.kind is PrimitiveTypeKind || info.kind === KindConstants.instance.valueKind

fun <T> JsonFormat.encodeToTree(value: T, serializer: ValueSerializer<in T>): JsonTree {
    // Set by the encoder's callback; reading it before that callback runs throws.
    lateinit var result: JsonTree
    TreeEncoder(this) { result = it }
        .encode(serializer, value)

    return result
}
