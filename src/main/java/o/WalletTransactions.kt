package o

import com.alralin.commons.wallets.Wallet

/**
 * Whether this wallet can pay the order: straight from its balance (debit) or after a top-up. The
 * OTP link answers of wallets that report both flags fill WalletDetails.transactionPossible from it.
 */
fun Wallet.canTransact(debitPossible: Boolean, topupPossible: Boolean): Boolean = debitPossible || topupPossible
