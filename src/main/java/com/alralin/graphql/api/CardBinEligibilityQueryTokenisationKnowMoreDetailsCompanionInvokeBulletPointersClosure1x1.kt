/*
 * Returns the current list item as a String by calling ListItemReader.readString once for each
 * element read.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object CardBinEligibilityQueryTokenisationKnowMoreDetailsCompanionInvokeBulletPointersClosure1x1 :
    Function1<ResponseReader.ListItemReader, String> {
  override fun invoke(reader: ResponseReader.ListItemReader): String = reader.readString()
}
