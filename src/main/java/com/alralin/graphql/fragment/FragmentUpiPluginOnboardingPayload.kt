/*
 * Holds the fields of the FragmentUpiPluginOnboardingPayload GraphQL fragment and converts them to
 * and from Apollo's response format. The companion's invoke reads each field from a
 * ResponseReader, and marshaller writes them back. Both index the same RESPONSE_FIELDS table, so
 * the array order, the constructor reads and the writes must stay aligned. Every field except
 * udfParameters is non-null.
 */
package com.alralin.graphql.fragment

import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.CustomType
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class FragmentUpiPluginOnboardingPayload(
  val __typename: String,
  val signaturePayload: String,
  val protected_: String,
  val signature: String,
  val action: String,
  val showStatusScreen: Boolean,
  val udfParameters: Any?,
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], signaturePayload)
    writer.writeString(RESPONSE_FIELDS[2], protected_)
    writer.writeString(RESPONSE_FIELDS[3], signature)
    writer.writeString(RESPONSE_FIELDS[4], action)
    writer.writeBoolean(RESPONSE_FIELDS[5], showStatusScreen)
    // udfParameters is written through the JSONOBJECT custom type, and the cast is needed because
    // writeCustom takes a CustomTypeField.
    writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField,
        udfParameters)
  }

  companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("signaturePayload", "signaturePayload", null, false, null),
      ResponseField.forString("protected", "protected", null, false, null),
      ResponseField.forString("signature", "signature", null, false, null),
      ResponseField.forString("action", "action", null, false, null),
      ResponseField.forBoolean("showStatusScreen", "showStatusScreen", null, false, null),
      ResponseField.forCustomType("udfParameters", "udfParameters", null, true, CustomType.JSONOBJECT, null)
    )

    /**
     * Fragment text; its selections list the same seven fields, in the same order, as
     * RESPONSE_FIELDS.
     */
    private val FRAGMENT_DEFINITION: String =
        "fragment FragmentUpiPluginOnboardingPayload on UPIPluginOnboardingPayload {\n" +
        "  __typename\n" +
        "  signaturePayload\n" +
        "  protected\n" +
        "  signature\n" +
        "  action\n" +
        "  showStatusScreen\n" +
        "  udfParameters\n" +
        "}"

    /**
     * Each !! throws a NullPointerException when the reader returns null for a required field, so
     * a response missing any of the six non-null fields fails here; only udfParameters may be
     * null.
     */
    operator fun invoke(reader: ResponseReader): FragmentUpiPluginOnboardingPayload =
        FragmentUpiPluginOnboardingPayload(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            signaturePayload = reader.readString(RESPONSE_FIELDS[1])!!,
            protected_ = reader.readString(RESPONSE_FIELDS[2])!!,
            signature = reader.readString(RESPONSE_FIELDS[3])!!,
            action = reader.readString(RESPONSE_FIELDS[4])!!,
            showStatusScreen = reader.readBoolean(RESPONSE_FIELDS[5])!!,
            udfParameters =
            reader.readCustomType(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)
        )
  }
}
