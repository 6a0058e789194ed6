/*
 * Holds an entry fee amount as a double.
 */
package com.app.dream11.model

data class EntryFeeModel(val amount: Double)
