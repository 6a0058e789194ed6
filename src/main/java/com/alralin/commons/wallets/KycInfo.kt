package com.alralin.commons.wallets

import com.google.gson.annotations.SerializedName as FieldName
import java.io.Serializable

/**
 * Kyc information of the user.
 */
data class KycInfo(
    @field:FieldName(value = "panNumber")
    val pan: String,

    val firstName:String,

    val lastName: String,

    @field:FieldName(value = "dob")
    val dateOfBirth: String
) : Serializable
