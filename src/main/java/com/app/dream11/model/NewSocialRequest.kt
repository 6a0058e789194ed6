package com.app.dream11.model

import com.app.dream11.core.service.graphql.api.type.UTMParamsRequest
import common.DeviceInfo
import com.apollographql.apollo.api.Input

class NewSocialRequest(
  device: DeviceInfo,
  eventsData: IEventDataProvider
) : BaseCampaignRequest(device, eventsData) {
  var shortCode: String? = null

  var email: String? = null

  /**
   * Named with an underscore, unlike the camelCase fields around it.
   */
  var access_token: String? = null

  var mobileNumber: String? = null

  var regSource: String? = null

  var locale: String? = null

  var localeFull: String? = null

  /**
   * Held as a String, not a Boolean, so any text value can be sent.
   */
  var fetchProfilePic: String? = null

  var wlsSlug: String? = null

  var utm_appstore : String? = null
  /**
   * Same override as in NewGoogleRequest: the utm_appstore UTM field comes from utm_appstore and the
   * rest are copied unchanged.
   */
  override fun getUtmParamsBuilder(): UTMParamsRequest {
    val utmParamsBuilder = super.getUtmParamsBuilder()
    // Only utm_appstore is replaced; every other field keeps its current value
    return utmParamsBuilder.copy(utm_appstore = Input.fromNullable(utm_appstore))
  }
}
