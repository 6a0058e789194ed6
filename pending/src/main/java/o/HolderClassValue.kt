/*
 * Gives each class its own empty ItemIndexHolder, created on first lookup.
 */
package o

public class HolderClassValue<T>() : ClassValue<ItemIndexHolder<T>>() {

    override fun computeValue(type: Class<*>): ItemIndexHolder<T> {
        return ItemIndexHolder()
    }

}
