/*
 * Does the same as BankMapper: one raw query bank becomes a Bank, with missing artwork giving a
 * null image source.
 */
package o

import com.alralin.commons.netbanking.Bank
import com.alralin.graphql.api.GetNetBakingBanksQuery

object BankMapperAlt : Function1<GetNetBakingBanksQuery.NetbankingBank, Bank> {
  override fun invoke(bank: GetNetBakingBanksQuery.NetbankingBank): Bank {
    return bank.run {
      Bank(
        name,
        code,
        artwork?.src,
        promotionText,
        isAvailable
      )
    }
  }
}
