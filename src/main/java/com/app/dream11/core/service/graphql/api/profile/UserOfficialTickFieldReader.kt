/*
 * Reads an OfficialTick from a response reader by delegating to OfficialTick.invoke; the official
 * tick list reader passes this object to readObject for each item.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.OfficialTick
import com.apollographql.apollo.api.internal.ResponseReader

internal object UserOfficialTickFieldReader : Function1<ResponseReader, OfficialTick> {
  override fun invoke(reader: ResponseReader): OfficialTick = OfficialTick.invoke(reader)
}
