package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import kotlin.Boolean
import kotlin.String

/**
 * App information sent with login and OTP requests; isSignUp tells a sign-up from a login, the
 * others name the app and its AppsFlyer install.
 */
data class AppInfoRequest(
  val isSignUp: Input<Boolean> = Input.absent(),
  val appId: Input<String> = Input.absent(),
  val appsFlyerId: Input<String> = Input.absent(),
  val appsFlyerChannelName: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (this@AppInfoRequest.isSignUp.defined) {
      writer.writeBoolean("isSignUp", this@AppInfoRequest.isSignUp.value)
    }
    if (this@AppInfoRequest.appId.defined) {
      writer.writeString("appId", this@AppInfoRequest.appId.value)
    }
    if (this@AppInfoRequest.appsFlyerId.defined) {
      writer.writeString("appsFlyerId", this@AppInfoRequest.appsFlyerId.value)
    }
    if (this@AppInfoRequest.appsFlyerChannelName.defined) {
      writer.writeString("appsFlyerChannelName", this@AppInfoRequest.appsFlyerChannelName.value)
    }
  }
}
