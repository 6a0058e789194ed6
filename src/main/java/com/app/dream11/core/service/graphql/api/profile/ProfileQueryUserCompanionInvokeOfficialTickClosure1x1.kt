/*
 * Reads one entry of the official tick list as an object and casts it to OfficialTick;
 * UserOfficialTickFieldReader does the field parsing by calling OfficialTick.invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.OfficialTick
import com.apollographql.apollo.api.internal.ResponseReader

internal object ProfileQueryUserCompanionInvokeOfficialTickClosure1x1 : Function1<ResponseReader.ListItemReader, OfficialTick> {
  override fun invoke(reader: ResponseReader.ListItemReader): OfficialTick = reader.readObject(UserOfficialTickFieldReader) as OfficialTick
}
