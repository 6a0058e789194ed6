/*
 * Writes the mutation's variables into an input-field writer, one named entry per variable, with
 * nested objects and the optional tag list handled specially.
 */
package com.alralin.graphql.api

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

public class BnplInitiatePaymentMutationVariablesMarshallerInlinedInvokeClosure1x1(
  private val mutation: BnplInitiatePaymentMutation
) : InputFieldMarshaller {
  @Throws(IOException::class)
  public override fun marshal(writer: InputFieldWriter) {
    writer.writeString("merchantKey", mutation.merchantKey)
    writer.writeString("accountKey", mutation.accountKey)
    // Nested input objects are written through their own marshallers rather than flattened here.
    writer.writeObject("customer", mutation.customer.marshaller())
    // The enum is sent as its rawValue string.
    writer.writeString("bnplName", mutation.bnplName.rawValue)
    writer.writeDouble("amount", mutation.amount)
    writer.writeString("orderNumber", mutation.orderNumber)
    writer.writeObject("postPaymentUrl", mutation.postPaymentUrl.marshaller())
    // Optional input: only written when it was explicitly set
    if(mutation.offerTags.defined) {
      val __offerTags = mutation.offerTags.value
      // A defined but null offerTags writes an explicit null list; otherwise each tag is written
      // as a string item, in list order.
      writer.writeList("offerTags", if (__offerTags != null)            InputFieldWriter.ListWriter { listItemWriter -> for (item0 in __offerTags) {        listItemWriter.writeString(item0) }        } else null)
    }
    // These follow the optional block and are written whether or not offerTags was set.
    writer.writeString("base64Request", mutation.base64Request)
    writer.writeString("checksum", mutation.checksum)
  }
}
