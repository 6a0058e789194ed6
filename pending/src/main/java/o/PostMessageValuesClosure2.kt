/*
 * Maps the Kind that f returns through carrier, so each true becomes Some of the input and each
 * false becomes None.
 */
package o

class PostMessageValuesClosure2(private val carrier: Monad, private val owner: FilterableFunctor<*>, private val filterType: Kind<*, *>, private val f: (Any?) -> Any?) : (Any?) -> Kind<*, *> {

    override fun invoke(p1: Any?): Kind<*, *> = this.carrier.map(this.f(p1) as Kind<*, *>, PostMessageInnerMapper(p1))
}
