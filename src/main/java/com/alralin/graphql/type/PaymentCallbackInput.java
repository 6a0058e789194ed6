/*
 * Carries three optional callback strings, failure, success and webhook, as a GraphQL input
 * object. The no-argument constructor passes mask 7 to the masked constructor, which turns all
 * three fields into absent inputs. marshaller() writes only the fields that are defined, so a
 * default instance writes nothing. equals and hashCode both compare the same three Input wrappers.
 */
package com.alralin.graphql.type;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.InputType;
import kotlin.jvm.internal.Intrinsics;

/**
 * Payment callback input
 */
public final class PaymentCallbackInput implements InputType {
  /**
   * Each field is an Input wrapper and is never null itself; absent and defined states decide what
   * gets written.
   */
  private final Input<String> failure;

  private final Input<String> success;

  private final Input<String> webhook;

  public PaymentCallbackInput(Input<String> failure, Input<String> success, Input<String> webhook) {
    Intrinsics.checkNotNullParameter(failure, "failure");
    Intrinsics.checkNotNullParameter(success, "success");
    Intrinsics.checkNotNullParameter(webhook, "webhook");
    this.failure = failure;
    this.success = success;
    this.webhook = webhook;
  }

  /**
   * Replaces failure (bit 1), success (bit 2) and webhook (bit 4) of the mask with absent inputs.
   */
  public PaymentCallbackInput(Input failure, Input success, Input webhook, int mask,
      DefaultConstructorMarker marker) {
    // Bit 1 clears failure, bit 2 clears success and bit 4 clears webhook, and a cleared argument
    // may be null. For example, mask 5 keeps only success.
    this((mask & 1) != 0 ? Input.Companion.absent() : failure,
        (mask & 2) != 0 ? Input.Companion.absent() : success,
        (mask & 4) != 0 ? Input.Companion.absent() : webhook);
  }

  public PaymentCallbackInput() {
    // 7 is 1|2|4, so all three nulls are replaced by absent inputs before the null checks run.
    this(null, null, null, 7, null);
  }

  public final Input<String> getFailure() {
    return this.failure;
  }

  public final Input<String> getSuccess() {
    return this.success;
  }

  public final Input<String> getWebhook() {
    return this.webhook;
  }

  @Override
  public InputFieldMarshaller marshaller() {
    InputFieldMarshaller.Companion companion = InputFieldMarshaller.Companion;
    return (InputFieldMarshaller) new InputFieldMarshaller() {
      @Override
      public void marshal(InputFieldWriter writer) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Each key is written only when its Input is defined, so absent callbacks are left out
        // entirely rather than sent as null.
        if (getFailure().defined) {
          writer.writeString("failure", getFailure().value);
        }
        if (getSuccess().defined) {
          writer.writeString("success", getSuccess().value);
        }
        if (getWebhook().defined) {
          writer.writeString("webhook", getWebhook().value);
        }
      }
    };
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof PaymentCallbackInput)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.failure, ((PaymentCallbackInput) other).failure)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.success, ((PaymentCallbackInput) other).success)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.webhook, ((PaymentCallbackInput) other).webhook)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same three fields as equals, with a multiplier of 31, so equal instances hash
    // alike.
    int result = this.failure.hashCode();
    result = 31 * result + this.success.hashCode();
    result = 31 * result + this.webhook.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "PaymentCallbackInput(failure=" + this.failure + ", success=" + this.success +
        ", webhook=" + this.webhook + ')';
  }
}
