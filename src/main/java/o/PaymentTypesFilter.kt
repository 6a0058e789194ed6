/*
 * Passes a raw section whenever its paymentTypes list exists, even if empty.
 */
package o

import com.alralin.graphql.api.PaymentSectionsQuery

object PaymentTypesFilter : (PaymentSectionsQuery.PaymentSection) -> Boolean {

    override fun invoke(it: PaymentSectionsQuery.PaymentSection) = it.paymentTypes != null

}
