/*
 * Converts the all-banks query data into one AllBanks value, mapping the popular and other bank
 * lists separately but field for field the same way.
 */
package o

import com.alralin.commons.netbanking.AllBanks
import com.alralin.commons.netbanking.Bank
import com.alralin.graphql.api.GetAllNetBankingBanksQuery

object AllBanksMapper : Function1<GetAllNetBankingBanksQuery.Data, AllBanks> {
  override fun invoke(data: GetAllNetBankingBanksQuery.Data): AllBanks {
    return data.run {
      AllBanks(
        popularBanks.map {
          it.run {
            // Artwork is optional, so its src becomes null when no artwork is present; the other
            // fields copy straight across.
            Bank(
              name,
              code,
              artwork?.src,
              promotionText,
              isAvailable
            )
          }
        },
        otherBanks.map {
          it.run {
            Bank(
              name,
              code,
              artwork?.src,
              promotionText,
              isAvailable
            )
          }
        }
      )
    }
  }
}
