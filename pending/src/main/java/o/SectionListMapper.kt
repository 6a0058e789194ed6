/*
 * Exposes PaymentInstrumentMapper.mapSections as a function value that returns a SingleSource, so
 * it can be passed to operators expecting one.
 */
package o

import com.alralin.commons.pay_instrument.PaymentSection
import com.alralin.graphql.api.PaymentSectionsQuery
import io.reactivex.SingleSource

class SectionListMapper(private val mapper: PaymentInstrumentMapper) : (List<PaymentSectionsQuery.PaymentSection>) -> SingleSource<out List<PaymentSection>> {

    override fun invoke(value: List<PaymentSectionsQuery.PaymentSection>): SingleSource<out List<PaymentSection>> = mapper.mapSections(value)

}
