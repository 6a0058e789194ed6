/*
 * Pulls the message from a contest-invite mutation result, giving null when the mutation field is
 * null.
 */
package o

import com.app.dream11.core.service.graphql.api.Social.contestInvitation.InviteToContestMutation

object InviteMessageExtractor : Function1<InviteToContestMutation.Data, String?> {
  override fun invoke(it: InviteToContestMutation.Data): String? =
    it.inviteToContestMutation?.message
}
