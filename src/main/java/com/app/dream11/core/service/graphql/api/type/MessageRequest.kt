/*
 * Builds the GraphQL input for sending a chat message, which pairs an optional inviteCode with a
 * required SendbirdMessage.
 */
package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

data class MessageRequest(
  val inviteCode: Input<String> = Input.absent(),
  val message: SendbirdMessage
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
    if (inviteCode.defined) {
      it.writeString("inviteCode", inviteCode.value)
    }
    // The message is non-null, so its own marshaller always writes it as a nested object.
    it.writeObject("message", message.marshaller())
  }
}
