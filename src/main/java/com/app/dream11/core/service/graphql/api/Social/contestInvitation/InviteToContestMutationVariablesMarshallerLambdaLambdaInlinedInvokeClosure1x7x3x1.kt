/*
 * Wraps a list of strings as an Apollo list writer that writes each element, in list order, as a
 * string item; an empty list writes no items.
 */
package com.app.dream11.core.service.graphql.api.Social.contestInvitation

import com.apollographql.apollo.api.internal.InputFieldWriter

class InviteToContestMutationVariablesMarshallerLambdaLambdaInlinedInvokeClosure1x7x3x1(private val value: List<String>) :
  InputFieldWriter.ListWriter {

  override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
    for (value in value) {
      listItemWriter.writeString(value)
    }
  }
}
