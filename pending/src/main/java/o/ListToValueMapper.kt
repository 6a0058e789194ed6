/*
 * Copies an IterableContainer into a Foldable through a list; other containers fail the cast.
 */
package o

object ListToValueMapper : (Container<*, *>) -> Foldable<*> {

    override fun invoke(it: Container<*, *>): Foldable<*> {
        return (it as IterableContainer<*>).toList().toFoldable()
    }
}
