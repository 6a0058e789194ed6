/*
 * Holds a single prize amount as a Double.
 */
package com.app.dream11.model

data class PrizeAmountModel(
    val amount: Double
)
