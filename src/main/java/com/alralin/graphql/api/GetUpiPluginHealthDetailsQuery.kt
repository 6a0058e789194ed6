/*
 * Describes one GraphQL query that sends a merchant key, an account key, a bank list and a PSP
 * list, and gets back a list of UPI plugin instruments, each with a logo, a provider and a nested
 * health status. The query object supplies its text, id and name, builds request bodies through
 * OperationRequestBodyComposer, and turns response bytes into Data through
 * SimpleOperationResponseParser. Parsing goes from the top down: Data reads the list field, each
 * UpiPluginInstrumentDetail reads its scalars and its health object, and Health reads its own
 * three fields. The marshallers walk the same field tables in the same order to write the values
 * back out.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.HealthStatus
import com.alralin.graphql.type.Provider
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Equality, hashCode and copy come only from the four constructor values, because the variables
 * object is declared in the body.
 */
data class GetUpiPluginHealthDetailsQuery(
    val merchantKey: String,
    val accountKey: String,
    val bankList: List<String?>,
    val pspList: List<String?>
) : Query<GetUpiPluginHealthDetailsQuery.Data, GetUpiPluginHealthDetailsQuery.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            // These keys are the names that QUERY_DOCUMENT's $-variables and the argument map in
            // Data's RESPONSE_FIELDS refer to, so all three must stay in step.
            val result = mutableMapOf<String, Any>()
            result["merchantKey"] = merchantKey
            result["accountKey"] = accountKey
            // The list type allows null elements, matching [String]! in the query text: the list
            // itself is required, but its entries are not.
            result["bankList"] = bankList
            result["pspList"] = pspList
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return GetUpiPluginHealthDetailsQueryVariablesMarshallerInlinedInvokeClosure1x1(this@GetUpiPluginHealthDetailsQuery)
        }
    }

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // A new mapper instance is returned on every call.
        return GetUpiPluginHealthDetailsQueryResponseFieldMapperInlinedInvokeClosure()
    }

    override fun wrapData(data: Data?): Data? = data

    /**
     * Both short parse overloads use ScalarTypeAdapters.DEFAULT. The ByteString overload ends at
     * the same parser by way of the BufferedSource overload.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer, which is a BufferedSource, so both input forms
     * share one parse path.
     */
    override fun parse(
        byteString: ByteString,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * The arguments false and true mean autoPersistQueries is off and the full query text is
     * included in the body. The no-argument overload below uses the same flags with the default
     * adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
            OperationRequestBodyComposer.compose(this, false, true,
              ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
            OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
              scalarTypeAdapters)

    /**
     * The list is null when the response holds no value for upiPluginInstrumentDetails, which the
     * field table marks as optional.
     */
    class Data(val upiPluginInstrumentDetails: List<UpiPluginInstrumentDetail>?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeList(RESPONSE_FIELDS[0], this@Data.upiPluginInstrumentDetails,
                        GetUpiPluginHealthDetailsQueryDataMarshallerClosure1x1)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            return this@Data.upiPluginInstrumentDetails == other.upiPluginInstrumentDetails
        }

        override fun hashCode(): Int {
            // A null list hashes to 0, while an empty list hashes to 1, so the two still get
            // different hashes.
            var result =
                    upiPluginInstrumentDetails?.hashCode() ?: 0
            return result
        }

        override fun toString(): String =
                "Data(upiPluginInstrumentDetails=${this@Data.upiPluginInstrumentDetails})"

        companion object {
            /**
             * This table has a single entry. Its argument map binds each of the four field
             * arguments to the query variable of the same name, and the trailing true marks the
             * field as optional.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forList("upiPluginInstrumentDetails",
                  "upiPluginInstrumentDetails", mapOf<String, Any>(
                  "merchantKey" to mapOf<String, Any>(
                    "kind" to "Variable",
                    "variableName" to "merchantKey"
                  ),
                  "accountKey" to mapOf<String, Any>(
                    "kind" to "Variable",
                    "variableName" to "accountKey"
                  ),
                  "bankList" to mapOf<String, Any>(
                    "kind" to "Variable",
                    "variableName" to "bankList"
                  ),
                  "pspList" to mapOf<String, Any>(
                    "kind" to "Variable",
                    "variableName" to "pspList"
                  )
                ), true, null)
            )

            /**
             * The closure reads each element, and then `it!!` makes every element non-null. A null
             * entry in the response throws a NullPointerException here, while a null list stays
             * null.
             */
            operator fun invoke(reader: ResponseReader): Data {
              return Data(
                reader.readList(RESPONSE_FIELDS[0],
                  GetUpiPluginHealthDetailsQueryDataCompanionInvokeUpiPluginInstrumentDetailsClosure1x1)?.map { it!! }
              )
            }
        }
    }

    /**
     * Only __typename is required; every other property may be null.
     */
    class UpiPluginInstrumentDetail(
        val __typename: String,
        val instrument: String?,
        val logo: String?,
        val providerName: Provider?,
        val health: Health?
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0],
            this@UpiPluginInstrumentDetail.__typename)
          writer.writeString(RESPONSE_FIELDS[1],
            this@UpiPluginInstrumentDetail.instrument)
          writer.writeString(RESPONSE_FIELDS[2],
            this@UpiPluginInstrumentDetail.logo)
          // An enum is written as its rawValue string, the same text that invoke reads back
          // through Provider.safeValueOf.
          writer.writeString(RESPONSE_FIELDS[3],
            this@UpiPluginInstrumentDetail.providerName?.rawValue)
          // A null health passes a null marshaller, so the object is written as null.
          writer.writeObject(RESPONSE_FIELDS[4],
            this@UpiPluginInstrumentDetail.health?.marshaller())
        }
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpiPluginInstrumentDetail) return false
        return this@UpiPluginInstrumentDetail.__typename == other.__typename && this@UpiPluginInstrumentDetail.instrument == other.instrument && this@UpiPluginInstrumentDetail.logo == other.logo && this@UpiPluginInstrumentDetail.providerName == other.providerName && this@UpiPluginInstrumentDetail.health == other.health
      }

      override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, with null counting as 0. With
        // only __typename set, the result is the typename's hash times 31^4.
        var result = __typename.hashCode()
        result = 31 * result + (instrument?.hashCode() ?: 0)
        result = 31 * result + (logo?.hashCode() ?: 0)
        result = 31 * result + (providerName?.hashCode() ?: 0)
        result = 31 * result + (health?.hashCode() ?: 0)
        return result
      }

      override fun toString(): String =
          "UpiPluginInstrumentDetail(__typename=${this@UpiPluginInstrumentDetail.__typename}, instrument=${this@UpiPluginInstrumentDetail.instrument}, logo=${this@UpiPluginInstrumentDetail.logo}, providerName=${this@UpiPluginInstrumentDetail.providerName}, health=${this@UpiPluginInstrumentDetail.health})"

      companion object {
        /**
         * The indices 0 to 4 must line up in both invoke and marshaller. Reordering entries
         * without updating both would read fields into the wrong properties. Only __typename has
         * optional set to false.
         */
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename",
            "__typename", null, false, null),
          ResponseField.forString("instrument",
            "instrument", null, true, null),
          ResponseField.forString("logo", "logo", null,
              true, null),
          ResponseField.forEnum("providerName",
            "providerName", null, true, null),
          ResponseField.forObject("health", "health",
            null, true, null)
        )

        /**
         * readString(...)!! throws if __typename is missing. providerName is read as plain text
         * and reaches Provider.safeValueOf only when it is non-null, and health is built through a
         * nested reader closure.
         */
        operator fun invoke(reader: ResponseReader): UpiPluginInstrumentDetail {
          return UpiPluginInstrumentDetail(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            instrument = reader.readString(RESPONSE_FIELDS[1]),
            logo = reader.readString(RESPONSE_FIELDS[2]),
            providerName =
                reader.readString(RESPONSE_FIELDS[3])?.let(Provider::safeValueOf),
            health = reader.readObject(RESPONSE_FIELDS[4],
                GetUpiPluginHealthDetailsQueryUpiPluginInstrumentDetailCompanionInvokeHealthClosure1x1)
          )
        }
      }
    }

    /**
     * Nested status object in which only __typename is required.
     */
    class Health(
        val __typename: String,
        val message: String?,
        val status: HealthStatus?
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], this@Health.__typename)
          writer.writeString(RESPONSE_FIELDS[1], this@Health.message)
          // The status is written as its rawValue string, or as null when it is absent, mirroring
          // how invoke reads it.
          writer.writeString(RESPONSE_FIELDS[2], this@Health.status?.rawValue)
        }
      }

      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Health) return false
        return this@Health.__typename == other.__typename && this@Health.message == other.message && this@Health.status == other.status
      }

      override fun hashCode(): Int {
        // Same 31-based scheme as above. For example, with message and status both null, the
        // result is the typename's hash times 961.
        var result = __typename.hashCode()
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
      }

      override fun toString(): String =
          "Health(__typename=${this@Health.__typename}, message=${this@Health.message}, status=${this@Health.status})"

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename",
            "__typename", null, false, null),
          ResponseField.forString("message", "message",
              null, true, null),
          ResponseField.forEnum("status", "status",
            null, true, null)
        )

        /**
         * If the status string is null, let skips HealthStatus.safeValueOf and the status stays
         * null.
         */
        operator fun invoke(reader: ResponseReader): Health {
          return Health(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            message = reader.readString(RESPONSE_FIELDS[1]),
            status = reader.readString(RESPONSE_FIELDS[2])?.let(HealthStatus::safeValueOf)
          )
        }
      }
    }

    companion object {
        /**
         * Returned by operationId(). It is a fixed hex string kept beside the query text.
         */
        const val OPERATION_ID: String =
                "9500f88f20b121877461713571dc0b15f5eef24fb287fd03b15d1edee24f847d"

        /**
         * In the raw string, ${'$'} produces literal dollar signs, and trimMargin drops everything
         * up to each leading '|'. The minified text is computed once, when the companion object is
         * initialized.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
                |query GetUpiPluginHealthDetails(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}bankList: [String]!, ${'$'}pspList: [String]!) {
                |  upiPluginInstrumentDetails(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, bankList: ${'$'}bankList, pspList: ${'$'}pspList) {
                |    __typename
                |    instrument
                |    logo
                |    providerName
                |    health {
                |      __typename
                |      message
                |      status
                |    }
                |  }
                |}
                """.trimMargin())

        /**
         * The operation name matches the query text's name and is returned by name().
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetUpiPluginHealthDetails"
        }
    }
}
