package app

import com.alralin.commons.wallets.KycInfo
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletOrderType
import com.alralin.graphql.type.KYCInfo
import com.alralin.graphql.type.OrderTypeEnum
import com.apollographql.apollo.api.Input
import com.alralin.graphql.type.Wallet as GraphqlWallet

/** The SDK's wallet types as the payment server's GraphQL input types. */
fun Wallet.toGraphql(): GraphqlWallet = GraphqlWallet.safeValueOf(name)

fun WalletOrderType.toGraphql(): OrderTypeEnum = OrderTypeEnum.valueOf(name)

fun KycInfo.toGraphql(): KYCInfo = KYCInfo(Input.absent(), Input.absent(), firstName, lastName, dateOfBirth, pan)

/** PhonePe can be used when it can debit or top up; the other wallets always can. */
fun Wallet.isLoadAllowed(debitPossible: Boolean, topupPossible: Boolean): Boolean =
    this != Wallet.PHONEPE || debitPossible || topupPossible
