/*
 * Keeps only mapped sections holding at least one element.
 */
package o

import com.alralin.commons.pay_instrument.PaymentSection

object NonEmptySectionFilter : (PaymentSection) -> Boolean {

    override fun invoke(it: PaymentSection) = it.elements.isNotEmpty()

}
