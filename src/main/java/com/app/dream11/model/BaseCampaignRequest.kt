/*
 * Builds the UTM attribution fields for a device request from the event data provider's
 * attribution data. The init block fixes source, campaign and content once at construction, with
 * the organic constant used when the data is unattributed. getUtmParamsBuilder then wraps these
 * fields, together with provider values, as nullable inputs.
 */
package com.app.dream11.model

import com.app.dream11.core.service.graphql.api.type.AppInfoRequest
import com.app.dream11.core.service.graphql.api.type.UTMParamsRequest
import common.DeviceInfo
import com.apollographql.apollo.api.Input

/**
 * Base request that adds campaign attribution (UTM) parameters from the AppsFlyer data, falling
 * back to organic values when no attribution is available.
 */
open class BaseCampaignRequest(
  device: DeviceInfo,
  val eventsData: IEventDataProvider,
  val fromLogin: Boolean = false
) :
    BaseDeviceRequest(device, eventsData) {

  /**
   * Every init branch assigns these three, so they need no initializer.
   */
  private var utmCampaign: String?
  private var utmContent: String?
  private var utmSource: String?
  private var utmRetarget: String? = null
  private var utmRetargetContent: String? = null

  init {
    if (eventsData.appsFlyerData.isAttributed) {
      utmCampaign = eventsData.appsFlyerData.campaign
      utmContent = eventsData.appsFlyerData.content
      utmSource = eventsData.appsFlyerData.mediaSource
      // Retarget values copy the attributed campaign and content only for login requests;
      // otherwise they stay null.
      if (fromLogin) {
        utmRetarget = utmCampaign
        utmRetargetContent = utmContent
      }
    } else {
      utmContent = ORGANIC_VALUE
      utmCampaign = ORGANIC_VALUE
      utmSource = ORGANIC_VALUE
    }
  }

  /**
   * isSignUp mirrors fromLogin, so the default false is sent as false rather than left out.
   */
  override fun getAppInfoBuilder(): AppInfoRequest = super.getAppInfoBuilder().copy(
    isSignUp = Input.fromNullable(fromLogin)
  )

  open fun getUtmParamsBuilder(): UTMParamsRequest {
    val utmSourceOptional = Input.fromNullable(utmSource)
    // Medium and ad set are read from the provider on each call and never replaced by the organic
    // value.
    val utmMediumOptional =
      Input.fromNullable(eventsData.appsFlyerData.medium)
    val utmAdSetOptional = Input.fromNullable(eventsData.appsFlyerData.adset)
    // The f-ad-set slot carries utmContent.
    val utmFAdSetOptional = Input.fromNullable(utmContent)
    val utmCampaignOptional = Input.fromNullable(utmCampaign)
    val utmRetargetOptional = Input.fromNullable(utmRetarget)
    val utmRetargetContentOptional = Input.fromNullable(utmRetargetContent)
    return UTMParamsRequest(
      utm_source = utmSourceOptional,
      utm_medium = utmMediumOptional,
      utm_adSet = utmAdSetOptional,
      utm_f_adSet = utmFAdSetOptional,
      utm_campaign = utmCampaignOptional,
      utm_retarget = utmRetargetOptional,
      utm_retargetContent = utmRetargetContentOptional
    )
  }

  companion object {

    const val ORGANIC_VALUE = "Organic"
  }
}
