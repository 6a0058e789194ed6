/*
 * Holds the UTM attribution sent with login and sign-up and writes it into the request variables
 * when Apollo calls marshaller(). All ten fields are optional strings, each checked on its own and
 * written under its own key in declaration order, so a request carries only the keys its caller
 * defined.
 */
package com.app.dream11.core.service.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import kotlin.String

/**
 * Campaign attribution (UTM) sent with login and sign-up; every field is optional and only the
 * defined ones are written.
 */
data class UTMParamsRequest(
  val utm_source: Input<String> = Input.absent(),
  val utm_medium: Input<String> = Input.absent(),
  val utm_adSet: Input<String> = Input.absent(),
  val utm_f_adSet: Input<String> = Input.absent(),
  val utm_campaign: Input<String> = Input.absent(),
  val utm_retarget: Input<String> = Input.absent(),
  val utm_retargetContent: Input<String> = Input.absent(),
  val utm_term: Input<String> = Input.absent(),
  val utm_content: Input<String> = Input.absent(),
  // The app store the user installed from; sign-up requests set it (RegisterRequest, NewGoogleRequest).
  val utm_appstore: Input<String> = Input.absent()
) : InputType {
  /**
   * An absent Input is skipped, so its key is left out; a defined one holding null is written as
   * an explicit null. For example, UTMParamsRequest(utm_source = Input.fromNullable("x")) writes
   * only {"utm_source":"x"}.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (this@UTMParamsRequest.utm_source.defined) {
      writer.writeString("utm_source", this@UTMParamsRequest.utm_source.value)
    }
    if (this@UTMParamsRequest.utm_medium.defined) {
      writer.writeString("utm_medium", this@UTMParamsRequest.utm_medium.value)
    }
    if (this@UTMParamsRequest.utm_adSet.defined) {
      // Each key is a string literal apart from the property name, so renaming a property leaves
      // the key unchanged, and the key must match the schema's field name exactly, case included
      // (utm_adSet, utm_f_adSet).
      writer.writeString("utm_adSet", this@UTMParamsRequest.utm_adSet.value)
    }
    if (this@UTMParamsRequest.utm_f_adSet.defined) {
      writer.writeString("utm_f_adSet", this@UTMParamsRequest.utm_f_adSet.value)
    }
    if (this@UTMParamsRequest.utm_campaign.defined) {
      writer.writeString("utm_campaign", this@UTMParamsRequest.utm_campaign.value)
    }
    if (this@UTMParamsRequest.utm_retarget.defined) {
      writer.writeString("utm_retarget", this@UTMParamsRequest.utm_retarget.value)
    }
    if (this@UTMParamsRequest.utm_retargetContent.defined) {
      writer.writeString("utm_retargetContent", this@UTMParamsRequest.utm_retargetContent.value)
    }
    if (this@UTMParamsRequest.utm_term.defined) {
      writer.writeString("utm_term", this@UTMParamsRequest.utm_term.value)
    }
    if (this@UTMParamsRequest.utm_content.defined) {
      writer.writeString("utm_content", this@UTMParamsRequest.utm_content.value)
    }
    // Left absent by default, so a caller that never sets it sends no utm_appstore key at all.
    if (this@UTMParamsRequest.utm_appstore.defined) {
      writer.writeString("utm_appstore", this@UTMParamsRequest.utm_appstore.value)
    }
  }
}
