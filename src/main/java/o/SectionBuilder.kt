/*
 * Wraps a list of elements into a PaymentSection under the title fixed at construction.
 */
package o

import com.alralin.commons.pay_instrument.Element
import com.alralin.commons.pay_instrument.PaymentSection

class SectionBuilder(private val sectionTitle: String) : (List<Element>) -> PaymentSection {

    override fun invoke(value: List<Element>) = PaymentSection(sectionTitle, value)

}
