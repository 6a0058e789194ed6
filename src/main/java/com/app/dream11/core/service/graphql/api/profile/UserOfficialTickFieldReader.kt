package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.OfficialTick
import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Builds an OfficialTick from a response reader positioned at that object's fields.
 */
internal object UserOfficialTickFieldReader : Function1<onPlayFromSearch, OfficialTick> {
  override fun invoke(reader: onPlayFromSearch): OfficialTick = OfficialTick.invoke(reader)
}
