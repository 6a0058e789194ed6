/*
 * Wraps a list of integers as an Apollo list writer that writes each element, in list order, as an
 * int item; an empty list writes no items.
 */
package com.app.dream11.core.service.graphql.api.Social.contestInvitation

import com.apollographql.apollo.api.internal.InputFieldWriter

class InviteToContestMutationVariablesMarshallerLambdaLambdaInlinedInvokeClosure1x7x6x1(private val value: List<Int>) : InputFieldWriter.ListWriter {

  override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
    for (value in value) {
      listItemWriter.writeInt(value)
    }
  }
}
