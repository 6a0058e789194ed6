package com.app.dream11.model

import com.app.dream11.core.service.graphql.api.type.UTMParamsRequest
import common.Device
import common.QueueTitle

class NewSocialRequest(
  device: Device.Info,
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
   * Same override as in NewGoogleRequest: the seventh UTM field comes from utm_appstore and the
   * rest are copied unchanged.
   */
  override fun getUtmParamsBuilder(): UTMParamsRequest {
    val utmParamsBuilder = super.getUtmParamsBuilder()
    // Only the seventh field is replaced; every other field keeps its current value
    return utmParamsBuilder.copy(
      utmParamsBuilder.component1(),
      utmParamsBuilder.component2(),
      utmParamsBuilder.component3(),
      utmParamsBuilder.component4(),
      utmParamsBuilder.component5(),
      utmParamsBuilder.component6(),
      QueueTitle.convert(utm_appstore),
      utmParamsBuilder.component8(),
      utmParamsBuilder.component9(),
      utmParamsBuilder.component10(),
      utmParamsBuilder.component11(),
      utmParamsBuilder.component12(),
      utmParamsBuilder.component13(),
      utmParamsBuilder.component14(),
      utmParamsBuilder.component15(),
      utmParamsBuilder.component16(),
    )
  }
}
