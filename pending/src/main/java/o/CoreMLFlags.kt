/*
 * Declares one generic transform that yields a nested OnnxJavaType built on F.
 */
package o

interface CoreMLFlags<F> {
    
    fun <A, B, C, D> transform(): OnnxJavaType<OnnxJavaType<F, C>, D>
}
