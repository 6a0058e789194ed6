/*
 * Builds the POST request that acknowledges delivery of a push notification for a group channel.
 * The constructor stores the device token, the push tracking id and an optional temporary session
 * key, and it fixes the URL from the PUSH_DELIVERY entry with the internal flag set.
 * getRequestBody sends the tracking id and the token as JSON. getCustomHeader attaches the session
 * key when one exists. getAutoRefreshSession is hard-coded to false instead of using the interface
 * default.
 */
package com.sendbird.android.internal.network.commands.api.channel.group;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.PostRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.JsonElementExtensionsKt;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import okhttp3.RequestBody;
import com.sendbird.android.user.User;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class PushAckGroupChannelRequest implements PostRequest {
   private boolean isCurrentUserRequired;
   private final String pushToken;
   private final String pushTrackingId;
   private final String tempSessionKey;
   private final String url;

   public PushAckGroupChannelRequest(String pushToken, String pushTrackingId, String tempSessionKey) {
      this.pushToken = pushToken;
      this.pushTrackingId = pushTrackingId;
      this.tempSessionKey = tempSessionKey;
      // Unlike the other requests in this package, this one passes true straight to url() rather
      // than taking an isInternal argument.
      this.url = API.PUSH_DELIVERY.url(true);
   }

   @Override
   public User getCurrentUser() {
      return PostRequest.DefaultImpls.getCurrentUser(this);
   }

   @Override
   public boolean getLogEnabled() {
      return PostRequest.DefaultImpls.getLogEnabled(this);
   }

   @Override
   public OkHttpType getOkHttpType() {
      return PostRequest.DefaultImpls.getOkHttpType(this);
   }

   @Override
   public boolean getWaitUntilConnected() {
      return PostRequest.DefaultImpls.getWaitUntilConnected(this);
   }

   @Override
   public boolean isAckRequired() {
      return PostRequest.DefaultImpls.isAckRequired(this);
   }

   @Override
   public boolean isSessionKeyRequired() {
      return PostRequest.DefaultImpls.isSessionKeyRequired(this);
   }

   public final String getPushTrackingId$sendbird_release() {
      return this.pushTrackingId;
   }

   @Override
   public String getUrl() {
      return this.url;
   }

   @Override
   public boolean isCurrentUserRequired() {
      return this.isCurrentUserRequired;
   }

   // Sends the temporary session key as a header only when one is present.
   @Override
   public Map<String, String> getCustomHeader() {
      CharSequence sessionKey = (CharSequence)this.tempSessionKey;
      // A null key and an empty key both give an empty map. For example, "" has length 0 and so
      // produces no header.
      return (Map)(sessionKey == null || sessionKey.length() == 0 ? MapsKt.emptyMap() : MapsKt.mapOf(TuplesKt.to("Session-Key", this.tempSessionKey)));
   }

   @Override
   public RequestBody getRequestBody() {
      JsonElement requestBodyJson = (JsonElement)(new JsonObject());
      JsonObject requestBodyObject = (JsonObject)requestBodyJson;
      // Gson's addProperty stores a null string as JsonNull, so a missing tracking id or token is
      // still sent as an explicit null field.
      requestBodyObject.addProperty("push_tracking_id", this.pushTrackingId);
      requestBodyObject.addProperty("device_token", this.pushToken);
      return JsonElementExtensionsKt.toRequestBody(requestBodyJson);
   }

   @Override
   public boolean getAutoRefreshSession() {
      // This overrides the interface default, so this request is never flagged for automatic
      // session refresh.
      return false;
   }
}
