/*
 * Describes a chat message as a GraphQL input object. MessageRequest nests these fields under its
 * "message" key.
 */
package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

data class SendbirdMessage(
  val customType: Input<String> = Input.absent(),
  val `data`: Input<String> = Input.absent(),
  val text: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
    if (customType.defined) {
      it.writeString("customType", customType.value)
    }
    if (`data`.defined) {
      it.writeString("data", `data`.value)
    }
    // text is non-null and written unconditionally, so even an empty string is sent.
    it.writeString("text", text)
  }
}
