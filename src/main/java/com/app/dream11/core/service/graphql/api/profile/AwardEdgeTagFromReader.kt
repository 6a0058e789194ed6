/*
 * Exposes ProfileQuery.Tag parsing as a function value, which the tag list-item closure passes to
 * readObject.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object AwardEdgeTagFromReader : Function1<ResponseReader, ProfileQuery.Tag> {
  override fun invoke(reader: ResponseReader): ProfileQuery.Tag = ProfileQuery.Tag.invoke(reader)
}
