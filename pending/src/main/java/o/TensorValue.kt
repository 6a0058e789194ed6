/*
 * Joins int and double buffer sources with ElementType<Any>.
 */
package o

interface TensorValue:IntBufferSource,DoubleBufferSource, TensorSpec.ElementType<Any> {
    companion object

}
