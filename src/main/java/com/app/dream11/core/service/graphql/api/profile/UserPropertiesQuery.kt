/*
 * Defines a GraphQL query with no arguments that fetches the `me` object: a profile record, a
 * nested state object and a geo state id. It also converts between the response JSON and typed
 * Kotlin objects. Outgoing requests pass through composeRequestBody, which gives Apollo's body
 * composer the query text, the operation id and empty variables. Responses come in through parse,
 * where Apollo's response parser walks the JSON and builds Data; Data builds Me, and Me builds
 * UserProperties and State, each from its own RESPONSE_FIELDS array. Each nested class also has a
 * marshaller that writes its fields back in the same index order, so the query text, the field
 * arrays, the readers and the writers must be changed together.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * Implements Apollo's Query with Data as both the raw and the wrapped result type and with no
 * variables; an instance holds no state of its own, so one object can serve any number of requests
 * and parses.
 */
class UserPropertiesQuery : Query<UserPropertiesQuery.Data, UserPropertiesQuery.Data, Operation.Variables> {
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Always EMPTY_VARIABLES, because the query document declares no arguments.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Entry point that SimpleOperationResponseParser uses inside parse to turn the top-level data
     * object into Data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return UserPropertiesQueryResponseFieldMapperInlinedInvokeClosure()
    }

    @JvmOverloads
    @Throws(IOException::class)
    override fun parse(source: BufferedSource) = parse(source, ScalarTypeAdapters.DEFAULT)
    /**
     * Reads the whole JSON response from source using the given scalar adapters; the returned
     * Response carries Data along with any GraphQL errors the server reported, and I/O failures
     * from the source surface as IOException.
     */
    override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @JvmOverloads
    @Throws(IOException::class)
    override fun parse(byteString: ByteString) = parse(byteString, ScalarTypeAdapters.DEFAULT)
    override fun parse(
        byteString: ByteString,
        scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Copies the bytes into a new okio Buffer, which is a BufferedSource, so this overload
        // reuses the streaming parse above; the Buffer exists only for this call.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @JvmOverloads
    override fun composeRequestBody() = composeRequestBody(ScalarTypeAdapters.DEFAULT)
    /**
     * Default body: autoPersistQueries is false and withQueryDocument is true, so the full
     * minified QUERY_DOCUMENT is sent rather than relying on a persisted-query hash.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * Lets the caller pick the persisted-query form: with autoPersistQueries true the body carries
     * OPERATION_ID as the query hash, and with withQueryDocument false the query text is dropped,
     * which works only if the server already knows that hash.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    /**
     * Returns the fixed string from the companion; it is not computed from QUERY_DOCUMENT at
     * runtime, so editing the document text leaves this id unchanged.
     */
    override fun operationId(): String {
        return OPERATION_ID
    }

    /**
     * Identity function, because the wrapped data type is Data itself; a null Data stays null.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Root of the response, holding the single non-null me field.
     */
    data class Data(
        val me: Me
    ) : Operation.Data {
        /**
         * Writes me as the one object under the first descriptor; the nested marshaller then
         * writes me's own children.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeObject(RESPONSE_FIELDS[0], me.marshaller())
            }
        }

        companion object {
            /**
             * The forObject arguments are response name, field name, arguments, optional flag and
             * conditions; optional is false here, matching the non-null me property.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "me",
                    "me",
                    null,
                    false,
                    null
                )
            )

            /**
             * Reads me through its nested reader. The !! means a null or missing me ends the parse
             * with a NullPointerException instead of producing Data; for example, a response of
             * {"me": null} fails here even though the query itself ran.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    me = reader.readObject(RESPONSE_FIELDS[0], UserPropertiesQueryDataCompanionInvokeMeClosure1x1)!!
                )
            }

            /**
             * Factory that builds a new ResponseFieldMapper<Data> instance on each call.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return UserPropertiesQueryDataCompanionMapperInlinedInvokeClosure()
            }
        }
    }

    /**
     * The me object: a type name plus three nullable parts. The __typename default of "User"
     * applies only when Me is built by hand, since invoke always passes the value read from the
     * response.
     */
    data class Me(
        val __typename: String = "User",
        val userProperties: UserProperties?,
        val state: State?,
        val geoStateId: Int?
    ) {
        /**
         * Writes fields in RESPONSE_FIELDS order. A null userProperties or state passes null to
         * writeObject, and a null geoStateId passes null to writeInt, so absent values stay absent
         * in the output.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeObject(RESPONSE_FIELDS[1], userProperties?.marshaller())
                it.writeObject(RESPONSE_FIELDS[2], state?.marshaller())
                it.writeInt(RESPONSE_FIELDS[3], geoStateId)
            }
        }

        companion object {
            /**
             * Indexes 0 to 3 are shared by invoke and marshaller, so inserting a field means
             * shifting every later index in both and adding the field to QUERY_DOCUMENT as well;
             * only __typename is marked non-optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forObject(
                    "userProperties",
                    "userProperties",
                    null,
                    true,
                    null
                ),
                ResponseField.forObject(
                    "state",
                    "state",
                    null,
                    true,
                    null
                ),
                ResponseField.forInt(
                    "geoStateId",
                    "geoStateId",
                    null,
                    true,
                    null
                )
            )

            /**
             * userProperties and state are read through their own nested readers and may come back
             * null; only __typename is forced with !!, so a response that omits it fails the whole
             * parse.
             */
            operator fun invoke(reader: ResponseReader): Me {
                return Me(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    userProperties = reader.readObject(
                        RESPONSE_FIELDS[1],
                        UserPropertiesQueryMeCompanionInvokeUserPropertiesClosure1x1
                    ),
                    state = reader.readObject(RESPONSE_FIELDS[2], UserPropertiesQueryMeCompanionInvokeStateClosure1x1),
                    geoStateId = reader.readInt(RESPONSE_FIELDS[3])
                )
            }

            /**
             * Builds a new ResponseFieldMapper<Me> instance on each call.
             */
            fun Mapper(): ResponseFieldMapper<Me> {
                return UserPropertiesQueryMeCompanionMapperInlinedInvokeClosure()
            }
        }
    }

    /**
     * Profile fields, all nullable except __typename. Flags such as isMobileVerified are typed Int
     * rather than Boolean, and balances are Double, so arithmetic on them follows binary floating
     * point: 0.1 + 0.2 gives 0.30000000000000004.
     */
    data class UserProperties(
        val __typename: String = "UserProperties",
        val allowSmsNotification: Int?,
        val commEmailId: String?,
        val country: String?,
        val currentAccountBalance: Double?,
        val currentCashBonusBalance: Double?,
        val currentDepositBalance: Double?,
        val currentWinningsBalance: Double?,
        val dateOfBirth: String?,
        val firstName: String?,
        val email: String?,
        val familyId: Int?,
        val fpvScore: Double?,
        val isCommEmailVerified: Int?,
        val isMobileVerified: Int?,
        val phone: String?,
        val refId: Int?,
        val regFromWlsId: Int?,
        val registrationSource: String?,
        val state: String?,
        val teamName: String?,
        val userId: Int?,
        val userSegment: Int?,
        val utmFullString: String?
    ) {
        /**
         * Writes all 24 fields in RESPONSE_FIELDS order, indexes 0 through 23; each writer accepts
         * null, so missing profile values are written out as null.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeInt(RESPONSE_FIELDS[1], allowSmsNotification)
                it.writeString(RESPONSE_FIELDS[2], commEmailId)
                it.writeString(RESPONSE_FIELDS[3], country)
                it.writeDouble(RESPONSE_FIELDS[4], currentAccountBalance)
                it.writeDouble(RESPONSE_FIELDS[5], currentCashBonusBalance)
                it.writeDouble(RESPONSE_FIELDS[6], currentDepositBalance)
                it.writeDouble(RESPONSE_FIELDS[7], currentWinningsBalance)
                it.writeString(RESPONSE_FIELDS[8], dateOfBirth)
                it.writeString(RESPONSE_FIELDS[9], firstName)
                it.writeString(RESPONSE_FIELDS[10], email)
                it.writeInt(RESPONSE_FIELDS[11], familyId)
                it.writeDouble(RESPONSE_FIELDS[12], fpvScore)
                it.writeInt(RESPONSE_FIELDS[13], isCommEmailVerified)
                it.writeInt(RESPONSE_FIELDS[14], isMobileVerified)
                it.writeString(RESPONSE_FIELDS[15], phone)
                it.writeInt(RESPONSE_FIELDS[16], refId)
                it.writeInt(RESPONSE_FIELDS[17], regFromWlsId)
                it.writeString(RESPONSE_FIELDS[18], registrationSource)
                it.writeString(RESPONSE_FIELDS[19], state)
                it.writeString(RESPONSE_FIELDS[20], teamName)
                it.writeInt(RESPONSE_FIELDS[21], userId)
                it.writeInt(RESPONSE_FIELDS[22], userSegment)
                it.writeString(RESPONSE_FIELDS[23], utmFullString)
            }
        }

        companion object {
            /**
             * Holds one descriptor per requested field, in the same order as the userProperties
             * selection in QUERY_DOCUMENT; every entry after __typename is optional, which lets
             * the readers return null for it.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forInt(
                    "allowSmsNotification",
                    "allowSmsNotification",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "commEmailId",
                    "commEmailId",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "country",
                    "country",
                    null,
                    true,
                    null
                ),
                ResponseField.forDouble(
                    "currentAccountBalance",
                    "currentAccountBalance",
                    null,
                    true,
                    null
                ),
                ResponseField.forDouble(
                    "currentCashBonusBalance",
                    "currentCashBonusBalance",
                    null,
                    true,
                    null
                ),
                ResponseField.forDouble(
                    "currentDepositBalance",
                    "currentDepositBalance",
                    null,
                    true,
                    null
                ),
                ResponseField.forDouble(
                    "currentWinningsBalance",
                    "currentWinningsBalance",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "dateOfBirth",
                    "dateOfBirth",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "firstName",
                    "firstName",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "email",
                    "email",
                    null,
                    true,
                    null
                ),
                ResponseField.forInt(
                    "familyId",
                    "familyId",
                    null,
                    true,
                    null
                ),
                ResponseField.forDouble(
                    "fpvScore",
                    "fpvScore",
                    null,
                    true,
                    null
                ),
                ResponseField.forInt(
                    "isCommEmailVerified",
                    "isCommEmailVerified",
                    null,
                    true,
                    null
                ),
                ResponseField.forInt(
                    "isMobileVerified",
                    "isMobileVerified",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "phone",
                    "phone",
                    null,
                    true,
                    null
                ),
                ResponseField.forInt(
                    "refId",
                    "refId",
                    null,
                    true,
                    null
                ),
                ResponseField.forInt(
                    "regFromWlsId",
                    "regFromWlsId",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "registrationSource",
                    "registrationSource",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "state",
                    "state",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "teamName",
                    "teamName",
                    null,
                    true,
                    null
                ),
                ResponseField.forInt(
                    "userId",
                    "userId",
                    null,
                    true,
                    null
                ),
                ResponseField.forInt(
                    "userSegment",
                    "userSegment",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "utmFullString",
                    "utmFullString",
                    null,
                    true,
                    null
                )
            )

            /**
             * Reads each field by its index, and only __typename uses !!. For example, if the
             * server returns userProperties with phone set to null, phone becomes null and parsing
             * continues, but a missing __typename throws.
             */
            operator fun invoke(reader: ResponseReader): UserProperties {
                return UserProperties(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    allowSmsNotification = reader.readInt(RESPONSE_FIELDS[1]),
                    commEmailId = reader.readString(RESPONSE_FIELDS[2]),
                    country = reader.readString(RESPONSE_FIELDS[3]),
                    currentAccountBalance = reader.readDouble(RESPONSE_FIELDS[4]),
                    currentCashBonusBalance = reader.readDouble(RESPONSE_FIELDS[5]),
                    currentDepositBalance = reader.readDouble(RESPONSE_FIELDS[6]),
                    currentWinningsBalance = reader.readDouble(RESPONSE_FIELDS[7]),
                    dateOfBirth = reader.readString(RESPONSE_FIELDS[8]),
                    firstName = reader.readString(RESPONSE_FIELDS[9]),
                    email = reader.readString(RESPONSE_FIELDS[10]),
                    familyId = reader.readInt(RESPONSE_FIELDS[11]),
                    fpvScore = reader.readDouble(RESPONSE_FIELDS[12]),
                    isCommEmailVerified = reader.readInt(RESPONSE_FIELDS[13]),
                    isMobileVerified = reader.readInt(RESPONSE_FIELDS[14]),
                    phone = reader.readString(RESPONSE_FIELDS[15]),
                    refId = reader.readInt(RESPONSE_FIELDS[16]),
                    regFromWlsId = reader.readInt(RESPONSE_FIELDS[17]),
                    registrationSource = reader.readString(RESPONSE_FIELDS[18]),
                    state = reader.readString(RESPONSE_FIELDS[19]),
                    teamName = reader.readString(RESPONSE_FIELDS[20]),
                    userId = reader.readInt(RESPONSE_FIELDS[21]),
                    userSegment = reader.readInt(RESPONSE_FIELDS[22]),
                    utmFullString = reader.readString(RESPONSE_FIELDS[23])
                )
            }

            /**
             * Builds a new ResponseFieldMapper<UserProperties> instance on each call.
             */
            fun Mapper(): ResponseFieldMapper<UserProperties> {
                return UserPropertiesQueryUserPropertiesCompanionMapperInlinedInvokeClosure()
            }
        }
    }

    /**
     * State object under me; both of its fields are non-null, unlike most of the query.
     */
    data class State(
        val __typename: String = "State",
        val id: Int
    ) {
        /**
         * id is non-null, so a marshalled State always has a number written under its second
         * descriptor.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeInt(RESPONSE_FIELDS[1], id)
            }
        }

        companion object {
            /**
             * Both descriptors are non-optional, which matches the !! reads in invoke.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forInt(
                    "id",
                    "id",
                    null,
                    false,
                    null
                )
            )

            /**
             * Both reads use !!, so a State object whose id is null fails the parse; the State
             * itself may still be absent, and Me then reads it as null without calling this.
             */
            operator fun invoke(reader: ResponseReader): State {
                return State(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readInt(RESPONSE_FIELDS[1])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<State> {
                return UserPropertiesQueryStateCompanionMapperInlinedInvokeClosure()
            }
        }
    }

    companion object {
        /**
         * Fixed operation id returned by operationId() and sent as the query hash when a body is
         * composed with autoPersistQueries set to true.
         */
        const val OPERATION_ID = "dd1acc03a2ea3631b3f023c8740bab5ab11d8ee9ada6c6767f19caad639e93ff"

        /**
         * Minified once when the companion initialises, collapsing each whitespace run to a single
         * space; for example, "query UserPropertiesQuery {\n  me {" becomes "query
         * UserPropertiesQuery { me {". Each selection here needs a matching RESPONSE_FIELDS entry
         * for the parser to read it.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query UserPropertiesQuery {\n" + "  me {\n" + "    __typename\n" + "    userProperties {\n" + "      __typename\n" + "      allowSmsNotification\n" + "      commEmailId\n" + "      country\n" + "      currentAccountBalance\n" + "      currentCashBonusBalance\n" + "      currentDepositBalance\n" + "      currentWinningsBalance\n" + "      dateOfBirth\n" + "      firstName\n" + "      email\n" + "      familyId\n" + "      fpvScore\n" + "      isCommEmailVerified\n" + "      isMobileVerified\n" + "      phone\n" + "      refId\n" + "      regFromWlsId\n" + "      registrationSource\n" + "      state\n" + "      teamName\n" + "      userId\n" + "      userSegment\n" + "      utmFullString\n" + "    }\n" + "    state {\n" + "      __typename\n" + "      id\n" + "    }\n" + "    geoStateId\n" + "  }\n" + "}"
        )

        /**
         * Name returned by name(); it matches the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "UserPropertiesQuery"
            }
        }
    }
}
