/*
 * Builds the PUT request that marks messages in a group channel as read for the current user. The
 * constructor formats the public mark-as-read path with the encoded channel URL. getRequestBody
 * then builds a JSON body from getCurrentUser() and the stored message id list. The Kotlin-style
 * default constructor swaps in an empty list when the caller leaves the ids out.
 * isCurrentUserRequired is fixed at true, which tells the request pipeline that this request needs
 * a current user.
 */
package com.sendbird.android.internal.network.commands.api.channel.group;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.PutRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.JsonElementExtensionsKt;
import com.sendbird.android.internal.utils.JsonObjectExtensionsKt;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import okhttp3.RequestBody;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MarkAsReadRequest implements PutRequest {
   private final String channelUrl;
   private final User currentUser;
   private final List<Long> messageIds;
   private final String url;
   private final boolean isCurrentUserRequired;

   /**
    * All fields are final. The url is computed once here, so changing channelUrl later is not
    * possible and the path cannot drift from it.
    */
   public MarkAsReadRequest(String channelUrl, User currentUser, List<Long> messageIds) {
      this.channelUrl = channelUrl;
      this.currentUser = currentUser;
      this.messageIds = messageIds;
      String urlTemplate = API.GROUPCHANNELS_CHANNELURL_MESSAGES_MARKASREAD.publicUrl();
      Object[] urlArgs = new Object[]{StringExtensionsKt.urlEncodeUtf8(this.channelUrl)};
      String formattedUrl = String.format(urlTemplate, Arrays.copyOf(urlArgs, urlArgs.length));
      this.url = formattedUrl;
      // Always true for this request, unlike the feed and change-log requests, which leave it
      // false or defaulted.
      this.isCurrentUserRequired = true;
   }

   // Default-argument constructor: bit 4 of the mask selects an empty message id list.
   public MarkAsReadRequest(String channelUrl, User currentUser, List messageIds, int defaultsMask, DefaultConstructorMarker marker) {
      // The mask value 4 is bit 2, which corresponds to the third parameter, messageIds. Mask 4
      // with a null list still yields an empty list, while mask 0 passes the caller's list through
      // unchanged.
      this(channelUrl, currentUser, (defaultsMask & 4) != 0 ? CollectionsKt.emptyList() : messageIds);
   }

   @Override
   public boolean getAutoRefreshSession() {
      return PutRequest.DefaultImpls.getAutoRefreshSession(this);
   }

   @Override
   public Map<String, String> getCustomHeader() {
      return PutRequest.DefaultImpls.getCustomHeader(this);
   }

   @Override
   public boolean getLogEnabled() {
      return PutRequest.DefaultImpls.getLogEnabled(this);
   }

   @Override
   public OkHttpType getOkHttpType() {
      return PutRequest.DefaultImpls.getOkHttpType(this);
   }

   @Override
   public boolean getWaitUntilConnected() {
      return PutRequest.DefaultImpls.getWaitUntilConnected(this);
   }

   @Override
   public boolean isAckRequired() {
      return PutRequest.DefaultImpls.isAckRequired(this);
   }

   @Override
   public boolean isSessionKeyRequired() {
      return PutRequest.DefaultImpls.isSessionKeyRequired(this);
   }

   public final String getChannelUrl() {
      return this.channelUrl;
   }

   @Override
   public User getCurrentUser() {
      return this.currentUser;
   }

   public final List<Long> getMessageIds() {
      return this.messageIds;
   }

   @Override
   public String getUrl() {
      return this.url;
   }

   @Override
   public RequestBody getRequestBody() {
      JsonObject requestBodyJson = new JsonObject();
      // The user comes from getCurrentUser(), which returns the constructor argument. A null user
      // produces a null id, and that null is handed to addIfNonNull rather than dereferenced.
      User user = this.getCurrentUser();
      JsonObjectExtensionsKt.addIfNonNull(requestBodyJson, "user_id", user != null ? user.getUserId() : null);
      // The id list is the same list object given to the constructor, so its contents are read
      // when the body is built, not when the request is created.
      JsonObjectExtensionsKt.addIfNotEmpty(requestBodyJson, "message_ids", (Collection)this.messageIds);
      return JsonElementExtensionsKt.toRequestBody((JsonElement)requestBodyJson);
   }

   @Override
   public boolean isCurrentUserRequired() {
      return this.isCurrentUserRequired;
   }
}
