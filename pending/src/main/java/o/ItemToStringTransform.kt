/*
 * Renders an element by its toString(); ItemCount uses it to join its items.
 */
package o

object ItemToStringTransform : (Asn1Element) -> CharSequence {

    override fun invoke(element: Asn1Element): CharSequence {
        return element.toString()
    }
}
