/*
 * Holds the optional UTM fields of a banner or promotion query and writes them into the query's
 * variables when Apollo calls marshaller(). Each field is checked on its own and written under its
 * own key, in declaration order.
 */
package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import kotlin.Int
import kotlin.String

/**
 * UTM attribution sent with banner and promotion queries, so the server can pick banners for the
 * campaign the user came from.
 */
data class BannerUtmParams(
  val utmCampaign: Input<String> = Input.absent(),
  val utmContent: Input<String> = Input.absent(),
  val utmMedium: Input<String> = Input.absent(),
  val utmRef: Input<Int> = Input.absent(),
  val utmSource: Input<String> = Input.absent(),
  val utmTerm: Input<String> = Input.absent()
) : InputType {
  /**
   * Only defined inputs are written, so an absent field leaves its key out, while a defined one
   * holding null goes out as an explicit null.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (this@BannerUtmParams.utmCampaign.defined) {
      writer.writeString("utmCampaign", this@BannerUtmParams.utmCampaign.value)
    }
    if (this@BannerUtmParams.utmContent.defined) {
      writer.writeString("utmContent", this@BannerUtmParams.utmContent.value)
    }
    if (this@BannerUtmParams.utmMedium.defined) {
      writer.writeString("utmMedium", this@BannerUtmParams.utmMedium.value)
    }
    // utmRef is the one Int field, so writeInt sends it as a JSON number.
    if (this@BannerUtmParams.utmRef.defined) {
      writer.writeInt("utmRef", this@BannerUtmParams.utmRef.value)
    }
    if (this@BannerUtmParams.utmSource.defined) {
      writer.writeString("utmSource", this@BannerUtmParams.utmSource.value)
    }
    if (this@BannerUtmParams.utmTerm.defined) {
      writer.writeString("utmTerm", this@BannerUtmParams.utmTerm.value)
    }
  }
}
