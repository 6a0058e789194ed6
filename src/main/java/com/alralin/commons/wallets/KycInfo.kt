package com.alralin.commons.wallets

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Kyc information of the user.
 */
data class KycInfo(
    @field:SerializedName(value = "panNumber")
    val pan: String,

    val firstName:String,

    val lastName: String,

    @field:SerializedName(value = "dob")
    val dateOfBirth: String
) : Serializable
