package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Turns a nested object reader into a CommonStat by delegating to CommonStat.invoke.
 */
internal object CommonMatchesStatFromReader : Function1<onPlayFromSearch, ProfileQuery.CommonStat> {
  override fun invoke(reader: onPlayFromSearch): ProfileQuery.CommonStat =
      ProfileQuery.CommonStat.invoke(reader)
}
