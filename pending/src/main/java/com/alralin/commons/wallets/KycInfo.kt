package com.alralin.commons.wallets

import o.FieldName
import java.io.Serializable

/**
 * Kyc information of the user.
 */
data class KycInfo(
    @field:FieldName(name = "panNumber")
    val pan: String,

    val firstName:String,

    val lastName: String,

    @field:FieldName(name = "dob")
    val dateOfBirth: String
) : Serializable
