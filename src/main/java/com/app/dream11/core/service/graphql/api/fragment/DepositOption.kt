/*
 * Models one deposit option from a GraphQL response and converts it in both directions. Each
 * companion `invoke` reads fields from a ResponseReader by position in that class's private
 * RESPONSE_FIELDS array, and each `marshaller` writes them back using the same positions.
 * DepositOption nests PaymentOffer, Aggregator (which itself nests Meta) and Meta1, and each of
 * these follows the same read and write pattern with its own field table. The Mapper functions
 * wrap the `invoke` readers as ResponseFieldMapper instances, and FRAGMENT_DEFINITION holds the
 * fragment text whose selection matches these tables.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.type.AggregatorType
import com.app.dream11.core.service.graphql.api.type.DepositChannel
import com.app.dream11.core.service.graphql.api.type.DepositOptionStatus
import com.app.dream11.core.service.graphql.api.type.DepositOptionType
import com.app.dream11.core.service.graphql.api.type.ListingItemType

/**
 * Every non-nullable property matches a field marked non-optional in RESPONSE_FIELDS. When
 * `invoke` reads such a field and gets null, the `!!` throws a NullPointerException instead of
 * producing a partial object.
 */
data class DepositOption(
	val __typename: String = "DepositOption",
	val itemType: ListingItemType,
	val iconURL: String?,
	val displayName: String,
	val id: Int,
	val status: DepositOptionStatus,
	val statusText: String?,
	val minAmountAlertText: String?,
	val minDepositAmount: Double?,
	val successRate: Int?,
	val paymentOffer: PaymentOffer?,
	val aggregator: Aggregator,
	val optionType: DepositOptionType,
	val channel: DepositChannel?,
	val isLinkable: Boolean,
	val bankCode: String?,
	val meta: Meta1?
) {
	/**
	 * Write index i must name the same field that `invoke` reads at index i. Enums are written as
	 * their rawValue strings, and a missing nested object passes a null marshaller, so that field
	 * is written as null.
	 */
	fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
		writer.writeString(RESPONSE_FIELDS[0], __typename)
		writer.writeString(RESPONSE_FIELDS[1], itemType.rawValue)
		writer.writeString(RESPONSE_FIELDS[2], iconURL)
		writer.writeString(RESPONSE_FIELDS[3], displayName)
		writer.writeInt(RESPONSE_FIELDS[4], id)
		writer.writeString(RESPONSE_FIELDS[5], status.rawValue)
		writer.writeString(RESPONSE_FIELDS[6], statusText)
		writer.writeString(RESPONSE_FIELDS[7], minAmountAlertText)
		writer.writeDouble(RESPONSE_FIELDS[8], minDepositAmount)
		writer.writeInt(RESPONSE_FIELDS[9], successRate)
		writer.writeObject(RESPONSE_FIELDS[10], paymentOffer?.marshaller())
		writer.writeObject(RESPONSE_FIELDS[11], aggregator.marshaller())
		writer.writeString(RESPONSE_FIELDS[12], optionType.rawValue)
		writer.writeString(RESPONSE_FIELDS[13], channel?.rawValue)
		writer.writeBoolean(RESPONSE_FIELDS[14], isLinkable)
		writer.writeString(RESPONSE_FIELDS[15], bankCode)
		writer.writeObject(RESPONSE_FIELDS[16], meta?.marshaller())
	}

	/**
	 * Holds the option-level meta, which has only a nullable cardToken. It is a separate type from
	 * Meta, which belongs to Aggregator and carries different fields.
	 */
	data class Meta1(
		val __typename: String = "OptionMeta",
		val cardToken: String?
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeString(RESPONSE_FIELDS[1], cardToken)
		}

		companion object {
			/**
			 * The order of this array sets the index contract shared by `invoke` and `marshaller`
			 * below. Index 0 is __typename and index 1 is cardToken.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = kotlin.arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("cardToken", "cardToken", null, true, null)
			)

			/**
			 * Only __typename is forced with `!!`, so a response without cardToken still builds a
			 * Meta1 with a null token.
			 */
			operator fun invoke(reader: ResponseReader): Meta1 {
				val __typename = reader.readString(RESPONSE_FIELDS[0])!!
				val cardToken = reader.readString(RESPONSE_FIELDS[1])
				return Meta1(__typename = __typename, cardToken = cardToken)
			}

			fun Mapper(): ResponseFieldMapper<Meta1> = ResponseFieldMapper.invoke { reader -> Meta1(reader) }
		}
	}

	/**
	 * The aggregator is required on every DepositOption. Of its own fields, only meta may be
	 * absent.
	 */
	data class Aggregator(
		val __typename: String = "Aggregator",
		val id: Int,
		val type: AggregatorType,
		val meta: Meta?
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeInt(RESPONSE_FIELDS[1], id)
			writer.writeString(RESPONSE_FIELDS[2], type.rawValue)
			writer.writeObject(RESPONSE_FIELDS[3], meta?.marshaller())
		}

		companion object {
			/**
			 * These are four entries, indexed 0 to 3. Field type is declared with forEnum but read
			 * back as a plain string.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = kotlin.arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forInt("id", "id", null, false, null),
				ResponseField.forEnum("type", "type", null, false, null),
				ResponseField.forObject("meta", "meta", null, true, null)
			)

			operator fun invoke(reader: ResponseReader): Aggregator {
				val __typename = reader.readString(RESPONSE_FIELDS[0])!!
				val id = reader.readInt(RESPONSE_FIELDS[1])!!
				// The type string must be present. The conversion to AggregatorType is left to
				// safeValueOf, which decides how an unrecognised value is handled.
				val type = reader.readString(RESPONSE_FIELDS[2])!!.let { AggregatorType.Companion.safeValueOf(it) }
				// meta is nullable here, and no `!!` follows this read, which differs from how the
				// parent reads the aggregator itself.
				val meta = reader.readObject<Meta>(RESPONSE_FIELDS[3]) { reader1 ->
					Meta(reader1)
				}

				return Aggregator(__typename = __typename, id = id, type = type, meta = meta)
			}

			fun Mapper(): ResponseFieldMapper<Aggregator> = ResponseFieldMapper.invoke { reader -> Aggregator(reader) }
		}
	}

	/**
	 * Holds the aggregator's meta. All three fields are required, so the entry would be absent or
	 * complete as a whole.
	 */
	data class Meta(
		val __typename: String = "SDKMeta",
		val base64Request: String,
		val checksum: String
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeString(RESPONSE_FIELDS[1], base64Request)
			writer.writeString(RESPONSE_FIELDS[2], checksum)
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = kotlin.arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("base64Request", "base64Request", null, false, null),
				ResponseField.forString("checksum", "checksum", null, false, null)
			)

			/**
			 * A null in any of the three fields throws at its `!!`, and that failure aborts
			 * building the enclosing Aggregator.
			 */
			operator fun invoke(reader: ResponseReader): Meta {
				val __typename = reader.readString(RESPONSE_FIELDS[0])!!
				val base64Request = reader.readString(RESPONSE_FIELDS[1])!!
				val checksum = reader.readString(RESPONSE_FIELDS[2])!!
				return Meta(__typename = __typename, base64Request = base64Request, checksum = checksum)
			}

			fun Mapper(): ResponseFieldMapper<Meta> = ResponseFieldMapper.invoke { reader -> Meta(reader) }
		}
	}

	/**
	 * The offer attached to a deposit option. The parent may carry none, but when one is present
	 * all four of its fields are required.
	 */
	data class PaymentOffer(
		val __typename: String = "PaymentOffer",
		val offerTag: String,
		val offerText: String,
		val offerId: Int
	) {
		fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
			writer.writeString(RESPONSE_FIELDS[0], __typename)
			writer.writeString(RESPONSE_FIELDS[1], offerTag)
			writer.writeString(RESPONSE_FIELDS[2], offerText)
			writer.writeInt(RESPONSE_FIELDS[3], offerId)
		}

		companion object {
			private val RESPONSE_FIELDS: Array<ResponseField> = kotlin.arrayOf(
				ResponseField.forString("__typename", "__typename", null, false, null),
				ResponseField.forString("offerTag", "offerTag", null, false, null),
				ResponseField.forString("offerText", "offerText", null, false, null),
				ResponseField.forInt("offerId", "offerId", null, false, null)
			)

			/**
			 * Four reads in table order: three strings and then offerId as an Int, each forced
			 * non-null.
			 */
			operator fun invoke(reader: ResponseReader): PaymentOffer {
				val __typename = reader.readString(RESPONSE_FIELDS[0])!!
				val offerTag = reader.readString(RESPONSE_FIELDS[1])!!
				val offerText = reader.readString(RESPONSE_FIELDS[2])!!
				val offerId = reader.readInt(RESPONSE_FIELDS[3])!!
				return PaymentOffer(
					__typename = __typename,
					offerTag = offerTag,
					offerText = offerText,
					offerId = offerId
				)
			}

			fun Mapper(): ResponseFieldMapper<PaymentOffer> = ResponseFieldMapper.invoke { reader -> PaymentOffer(reader) }
		}
	}

	companion object {
		/**
		 * These are 17 entries, indexed 0 to 16. Inserting or reordering an entry means updating
		 * every matching index in `invoke` and `marshaller`. Fields built with forEnum are still
		 * read with readString and then converted.
		 */
		private val RESPONSE_FIELDS: Array<ResponseField> = kotlin.arrayOf(
			ResponseField.forString("__typename", "__typename", null, false, null),
			ResponseField.forEnum("itemType", "itemType", null, false, null),
			ResponseField.forString("iconURL", "iconURL", null, true, null),
			ResponseField.forString("displayName", "displayName", null, false, null),
			ResponseField.forInt("id", "id", null, false, null),
			ResponseField.forEnum("status", "status", null, false, null),
			ResponseField.forString("statusText", "statusText", null, true, null),
			ResponseField.forString("minAmountAlertText", "minAmountAlertText", null, true, null),
			ResponseField.forDouble("minDepositAmount", "minDepositAmount", null, true, null),
			ResponseField.forInt("successRate", "successRate", null, true, null),
			ResponseField.forObject("paymentOffer", "paymentOffer", null, true, null),
			ResponseField.forObject("aggregator", "aggregator", null, false, null),
			ResponseField.forEnum("optionType", "optionType", null, false, null),
			ResponseField.forEnum("channel", "channel", null, true, null),
			ResponseField.forBoolean("isLinkable", "isLinkable", null, false, null),
			ResponseField.forString("bankCode", "bankCode", null, true, null),
			ResponseField.forObject("meta", "meta", null, true, null)
		)

		operator fun invoke(reader: ResponseReader): DepositOption {
			val __typename = reader.readString(RESPONSE_FIELDS[0])!!
			// itemType is required, and its string is turned into a ListingItemType by
			// safeValueOf.
			val itemType = reader.readString(RESPONSE_FIELDS[1])!!.let { ListingItemType.Companion.safeValueOf(it) }
			val iconURL = reader.readString(RESPONSE_FIELDS[2])
			val displayName = reader.readString(RESPONSE_FIELDS[3])!!
			val id = reader.readInt(RESPONSE_FIELDS[4])!!
			// This calls safeValueOf directly, without going through `.Companion`. It resolves to
			// the same companion member used on the other enum lines.
			val status = reader.readString(RESPONSE_FIELDS[5])!!.let { DepositOptionStatus.safeValueOf(it) }
			val statusText = reader.readString(RESPONSE_FIELDS[6])
			val minAmountAlertText = reader.readString(RESPONSE_FIELDS[7])
			// minDepositAmount and successRate are nullable numbers with no `!!`, so an absent
			// value stays null rather than becoming zero.
			val minDepositAmount = reader.readDouble(RESPONSE_FIELDS[8])
			val successRate = reader.readInt(RESPONSE_FIELDS[9])
			val paymentOffer = reader.readObject<PaymentOffer>(RESPONSE_FIELDS[10]) { reader1 ->
				PaymentOffer(reader1)
			}

			// aggregator is the only required nested object. The trailing `!!` throws if the
			// response has no aggregator.
			val aggregator = reader.readObject<Aggregator>(RESPONSE_FIELDS[11]) { reader1 ->
				Aggregator(reader1)
			}!!

			val optionType = reader.readString(RESPONSE_FIELDS[12])!!.let { DepositOptionType.Companion.safeValueOf(it) }
			// channel is optional, so `?.let` converts the string only when it is present and
			// otherwise leaves channel null. Compare optionType above, which forces a value with
			// `!!`.
			val channel =
				reader.readString(RESPONSE_FIELDS[13])?.let { DepositChannel.Companion.safeValueOf(it) }
			// readBoolean returns a nullable value. The `!!` makes isLinkable mandatory, matching
			// its non-optional entry at index 14.
			val isLinkable = reader.readBoolean(RESPONSE_FIELDS[14])!!
			val bankCode = reader.readString(RESPONSE_FIELDS[15])
			val meta = reader.readObject<Meta1>(RESPONSE_FIELDS[16]) { reader1 ->
				Meta1(reader1)
			}

			// Named arguments keep each value in its matching property regardless of the order in
			// which the fields were read.
			return DepositOption(
				__typename = __typename,
				itemType = itemType,
				iconURL = iconURL,
				displayName = displayName,
				id = id,
				status = status,
				statusText = statusText,
				minAmountAlertText = minAmountAlertText,
				minDepositAmount = minDepositAmount,
				successRate = successRate,
				paymentOffer = paymentOffer,
				aggregator = aggregator,
				optionType = optionType,
				channel = channel,
				isLinkable = isLinkable,
				bankCode = bankCode,
				meta = meta
			)
		}

		/**
		 * Lets the Apollo runtime build a DepositOption by delegating to `invoke` with the reader
		 * it supplies.
		 */
		fun Mapper(): ResponseFieldMapper<DepositOption> =
			ResponseFieldMapper.invoke { reader -> DepositOption(reader) }

		/**
		 * The selection lists the top-level fields in the same order as RESPONSE_FIELDS, with
		 * nested selections for paymentOffer, aggregator with its meta, and meta. Changing fields
		 * in one place needs the same change in the field tables, readers and marshallers.
		 */
		val FRAGMENT_DEFINITION: String =
			"fragment DepositOption on DepositOption {\n  __typename\n  itemType\n  iconURL\n  displayName\n  id\n  status\n  statusText\n  minAmountAlertText\n  minDepositAmount\n  successRate\n  paymentOffer {\n    __typename\n    offerTag\n    offerText\n    offerId\n  }\n  aggregator {\n    __typename\n    id\n    type\n    meta {\n      __typename\n      base64Request\n      checksum\n    }\n  }\n  optionType\n  channel\n  isLinkable\n  bankCode\n  meta {\n    __typename\n    cardToken\n  }\n}"
	}
}
