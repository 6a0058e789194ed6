package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.BNPL
import com.alralin.graphql.type.Customer
import java.io.IOException
import o.handleMediaPlayPauseIfPendingOnHandler
import o.onCustomAction
import o.onFastForward
import o.onPlay
import o.onPlayFromSearch
import o.onPlayFromUri
import o.onPrepare
import o.onPrepareFromSearch
import o.setPlaybackToRemote
import o.setRatingType
import o.setRegistrationCallback
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Apollo-style query for one bnplEligibility lookup; all seven constructor values are sent as
 * required GraphQL variables, matching the non-null declarations in QUERY_DOCUMENT.
 */
data class BnplEligibilityQuery(
    val merchantKey: String, 
    val accountKey: String, 
    val customer: Customer, 
    val bnplName: BNPL, 
    val amount: Double, 
    val base64Request: String, 
    val checksum: String
) : Query<BnplEligibilityQuery.Data, BnplEligibilityQuery.Data, setRegistrationCallback.values> {
    /**
     * Transient keeps the variables object out of Java serialization; it is derived entirely from
     * the constructor values.
     */
    @Transient
    private val variables: setRegistrationCallback.values = 
    object : setRegistrationCallback.values() {
    // Keys must match the variable names in QUERY_DOCUMENT exactly; a missing key means the
    // variable is never bound.
    override fun valueMap(): Map<String, Any?> {
        val result = mutableMapOf<String, Any?>()
        result["merchantKey"] = merchantKey
        result["accountKey"] = accountKey
        result["customer"] = customer
        result["bnplName"] = bnplName
        result["amount"] = amount
        result["base64Request"] = base64Request
        result["checksum"] = checksum
        return result
    }

      // Each variable is written under the same name the document declares; a rename here without
      // the matching change in QUERY_DOCUMENT leaves the server with an unbound variable.
      override fun marshaller(): onFastForward = onFastForward {
          it.values("merchantKey", merchantKey)
          it.values("accountKey", accountKey)
          it.Instrument("customer", customer.marshaller())
          // The enum is sent by its rawValue string, so the server must know that exact spelling.
          it.values("bnplName", bnplName.rawValue)
          // amount is written as a number, matching the Float! declaration rather than a string.
          it.InstrumentAction("amount", amount)
          it.values("base64Request", base64Request)
          it.values("checksum", checksum)
      }

  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): setRegistrationCallback.values = variables

  override fun name(): setPlaybackToRemote = OPERATION_NAME

  override fun responseFieldMapper(): onPlayFromUri<Data> = onPlayFromUri { Data.invoke(it) }

  @Throws(IOException::class)
  fun parse(source: BufferedSource, scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler): setRatingType<Data> =
      onPrepareFromSearch.`$values`(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  fun parse(byteString: ByteString, scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler): setRatingType<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  fun parse(source: BufferedSource): setRatingType<Data> = parse(source, handleMediaPlayPauseIfPendingOnHandler.`$values`)

  @Throws(IOException::class)
  fun parse(byteString: ByteString): setRatingType<Data> = parse(byteString, handleMediaPlayPauseIfPendingOnHandler.`$values`)

  fun composeRequestBody(scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler): ByteString =
      onCustomAction.values(
          this,
          false,
          true,
          scalarTypeAdapters
      )

  /**
   * Defaults: no persisted-query flag, document included, default scalar adapters.
   */
  fun composeRequestBody(): ByteString = onCustomAction.values(
      this,
      false,
      true,
      handleMediaPlayPauseIfPendingOnHandler.`$values`
  )

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: handleMediaPlayPauseIfPendingOnHandler
  ): ByteString = onCustomAction.values(
      this,
      autoPersistQueries,
      withQueryDocument,
      scalarTypeAdapters
  )

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is already the wrapped form, so it is returned unchanged.
   */
  override fun wrapData(data: Data): Data = data

  class Data(
    val bnplEligibility: BnplEligibility
  ) : setRegistrationCallback.InstrumentAction {
    override fun marshaller(): onPlay = onPlay {
      it.valueOf(RESPONSE_FIELDS[0], bnplEligibility.marshaller())
    }

            companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.Instrument.`TemplateStorageManager$storage$2`("bnplEligibility", "bnplEligibility", mapOf<String, Any?>(
        "merchantKey" to mapOf(
          "kind" to "Variable",
          "variableName" to "merchantKey"),
        "accountKey" to mapOf(
          "kind" to "Variable",
          "variableName" to "accountKey"),
        "customer" to mapOf(
          "kind" to "Variable",
          "variableName" to "customer"),
        "bnplName" to mapOf(
          "kind" to "Variable",
          "variableName" to "bnplName"),
        "checksum" to mapOf(
          "kind" to "Variable",
          "variableName" to "checksum"),
        "base64Request" to mapOf(
          "kind" to "Variable",
          "variableName" to "base64Request"),
        "amount" to mapOf(
          "kind" to "Variable",
          "variableName" to "amount")
        ), false, null)
      )

         /**
          * The response field is declared non-null, so a missing bnplEligibility object fails here
          * with a NullPointerException instead of yielding partial Data.
          */
         operator fun invoke(reader: onPlayFromSearch): Data {
      val bnplEligibility = reader.values<BnplEligibility>(RESPONSE_FIELDS[0]) { BnplEligibility.invoke(
          it) }!!
        return Data(bnplEligibility)
            }
        }

            override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Data) return false
        if (bnplEligibility != other.bnplEligibility) return false
        return true
      }

            override fun hashCode(): Int = bnplEligibility.hashCode()
    
            override fun toString(): String = "Data(bnplEligibility=$bnplEligibility)"
        }

    class BnplEligibility(
    val __typename: String, 
    val isEligible: Boolean, 
    val isLinked: Boolean
  ) {
    /**
     * Writes the three fields in the same order and under the same descriptors used for reading,
     * so marshalled data round-trips through invoke.
     */
    fun marshaller(): onPlay {
      return onPlay {
          it.`$values`(RESPONSE_FIELDS[0], __typename)
          it.Instrument(RESPONSE_FIELDS[1], isEligible)
          it.Instrument(RESPONSE_FIELDS[2], isLinked)
      }
    }

    
    companion object {
      @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.Instrument.invoke("__typename", "__typename", null, false, null),
        ResponseField.Instrument.InstrumentAction("isEligible", "isEligible", null, false, null),
        ResponseField.Instrument.InstrumentAction("isLinked", "isLinked", null, false, null)
      )
      

      /**
       * Fields are read in RESPONSE_FIELDS order; each is non-null in the schema, so an absent
       * value throws rather than defaulting to false.
       */
      operator fun invoke(reader: onPlayFromSearch): BnplEligibility {
        val __typename = reader.Instrument(RESPONSE_FIELDS[0])!!
        val isEligible = reader.valueOf(RESPONSE_FIELDS[1])!!
        val isLinked = reader.valueOf(RESPONSE_FIELDS[2])!!
        return BnplEligibility(
          __typename = __typename, 
          isEligible = isEligible, 
          isLinked = isLinked
        )
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is BnplEligibility) return false
      if (__typename != other.__typename) return false
      if (isEligible != other.isEligible) return false
      if (isLinked != other.isLinked) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // Booleans contribute 1 or 0; with the 31 multiplier, (true, false) and (false, true) hash
      // differently.
      result = 31 * result + (if (isEligible) 1 else 0)
      result = 31 * result + (if (isLinked) 1 else 0)
      return result
    }

    override fun toString(): String = "BnplEligibility(__typename=$__typename, isEligible=$isEligible, isLinked=$isLinked)"
  }

  companion object {
    /**
     * OPERATION_ID must stay in step with QUERY_DOCUMENT; with persisted queries the server looks
     * the operation up by this id, so editing the document alone breaks that lookup.
     */
    const val OPERATION_ID: String = "73fb0c4736c0e7c5b6c63fbbc73454678ff85a3a265e1891376f1cffc2072efc"

      /**
       * The argument order in the inner bnplEligibility call differs from the variable declaration
       * order; GraphQL binds by name, so this is harmless.
       */
      val QUERY_DOCUMENT: String = onPrepare.values(
          """
      query bnplEligibility(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}bnplName: BNPL!, ${'$'}amount: Float!, ${'$'}base64Request: String!, ${'$'}checksum: String!) {
        bnplEligibility(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, bnplName: ${'$'}bnplName, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, amount: ${'$'}amount) {
          __typename
          isEligible
          isLinked
        }
      }
      """.trimIndent()
      )

    val OPERATION_NAME: setPlaybackToRemote = object : setPlaybackToRemote {
        override fun name(): String = "bnplEligibility"
    }

  }
}
