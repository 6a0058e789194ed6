package com.app.dream11.model

import com.app.dream11.core.service.graphql.api.type.UTMParamsRequest
import common.DeviceInfo
import com.apollographql.apollo.api.Input

/**
 * Every field defaults to null and is set after construction; device and event data go to
 * BaseCampaignRequest.
 */
class NewGoogleRequest(
  device: DeviceInfo,
  eventsData: IEventDataProvider
) : BaseCampaignRequest(device, eventsData) {
  var shortCode: String? = null

  /**
   * Named with an underscore, unlike the camelCase fields around it.
   */
  var id_token: String? = null

  var regSource: String? = null

  var mobileNumber: String? = null

  var locale: String? = null

  var localeFull: String? = null

  var wlsSlug: String? = null

  var utm_appstore: String? = null
  /**
   * Rebuilds the parent's UTM params with utm_appstore, converted by Input.fromNullable
   * (Apollo Input), replacing the utm_appstore field.
   */
  override fun getUtmParamsBuilder(): UTMParamsRequest {
    val utmParamsBuilder = super.getUtmParamsBuilder()
    // Only utm_appstore is replaced; every other field keeps its current value
    return utmParamsBuilder.copy(utm_appstore = Input.fromNullable(utm_appstore))
  }
}
