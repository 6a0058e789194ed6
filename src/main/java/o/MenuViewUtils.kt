/*
 * Holds ItemFilterNoOp, a callback that ignores the ItemPredicate it receives.
 */
package o

class MenuViewUtils {
    object ItemFilterNoOp : Function1<ItemPredicate, Unit> {
        override fun invoke(itemPredicate: ItemPredicate) {
        }
    }
}
