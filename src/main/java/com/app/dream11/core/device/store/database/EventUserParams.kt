/*
 * Mutable data class grouping a user's balances, language choices, registration source, Int-typed
 * verification and SMS fields, and process architecture.
 */
package com.app.dream11.core.device.store.database

data class EventUserParams(


  var userCurrentBalance: Int,
  var registrationSource: String,

  var userLanguageSelected: String,

  var appLanguageSelected: String,

  var currentCashBonusBalance: Int,

  var currentDepositBalance: Double,

  var currentWinningsBalance: Int,

  var allowSmsNotification: Int,

  var isCommEmailVerified: Int,

  var isMobileVerified: Int,

  var processArchitecture:String
)
