/*
 * Returns the query data's netbankingBanks unchanged, typed as an Iterable so each raw bank can be
 * handled separately.
 */
package o

import com.alralin.graphql.api.GetNetBakingBanksQuery

object BankListExtractor : Function1<GetNetBakingBanksQuery.Data, Iterable<GetNetBakingBanksQuery.NetbankingBank>> {
  override fun invoke(data: GetNetBakingBanksQuery.Data): Iterable<GetNetBakingBanksQuery.NetbankingBank> {
    return data.netbankingBanks
  }
}
