/*
 * Builds the DELETE request that removes one feedback entry from a group channel message. Only the
 * formatted URL is kept. The channel URL, message id and feedback id are substituted into the
 * public path template once in the constructor and not stored separately. The body is an empty
 * JSON object, no current user is required, and every other setting comes from the DeleteRequest
 * interface defaults.
 */
package com.sendbird.android.internal.network.commands.api.message;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.DeleteRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.JsonElementExtensionsKt;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import okhttp3.RequestBody;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

public final class DeleteFeedbackRequest implements DeleteRequest {
   private final String url;

   public DeleteFeedbackRequest(String channelUrl, long messageId, long feedbackId) {
      String urlTemplate = API.GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_FEEDBACKS_FEEDBACKID.publicUrl();
      // There are three placeholders, filled in order: the encoded channel URL, then the message
      // id, then the feedback id. The two longs are boxed as Long. For example, message 10 and
      // feedback 3 fill the second and third slots with 10 and 3.
      Object[] urlArgs = new Object[]{StringExtensionsKt.urlEncodeUtf8(channelUrl), messageId, feedbackId};
      String formattedUrl = String.format(urlTemplate, Arrays.copyOf(urlArgs, urlArgs.length));
      this.url = formattedUrl;
   }

   @Override
   public boolean getAutoRefreshSession() {
      return DeleteRequest.DefaultImpls.getAutoRefreshSession(this);
   }

   @Override
   public User getCurrentUser() {
      return DeleteRequest.DefaultImpls.getCurrentUser(this);
   }

   @Override
   public Map<String, String> getCustomHeader() {
      return DeleteRequest.DefaultImpls.getCustomHeader(this);
   }

   @Override
   public boolean getLogEnabled() {
      return DeleteRequest.DefaultImpls.getLogEnabled(this);
   }

   @Override
   public OkHttpType getOkHttpType() {
      return DeleteRequest.DefaultImpls.getOkHttpType(this);
   }

   @Override
   public Map<String, String> getParams() {
      return DeleteRequest.DefaultImpls.getParams(this);
   }

   @Override
   public Map<String, Collection<String>> getParamsWithListValue() {
      return DeleteRequest.DefaultImpls.getParamsWithListValue(this);
   }

   @Override
   public boolean getWaitUntilConnected() {
      return DeleteRequest.DefaultImpls.getWaitUntilConnected(this);
   }

   @Override
   public boolean isAckRequired() {
      return DeleteRequest.DefaultImpls.isAckRequired(this);
   }

   @Override
   public boolean isSessionKeyRequired() {
      return DeleteRequest.DefaultImpls.isSessionKeyRequired(this);
   }

   @Override
   public String getUrl() {
      return this.url;
   }

   @Override
   public RequestBody getRequestBody() {
      // An empty JSON object is sent as the body on each call, and a new JsonObject is built every
      // time.
      JsonElement emptyBody = (JsonElement)(new JsonObject());
      return JsonElementExtensionsKt.toRequestBody(emptyBody);
   }

   @Override
   public boolean isCurrentUserRequired() {
      // Hard-coded to false, so the pipeline does not require a current user for this request.
      return false;
   }
}
