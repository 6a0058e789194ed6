/*
 * Builds the GET request for a channel's message change logs and serves both open and group
 * channels. The constructor picks the open-channel or group-channel changelog path from a boolean,
 * formats it with the encoded channel URL, and turns logging off for back-sync traffic. getParams
 * assembles the query. It sends either a continuation token or a change timestamp, taken from
 * whichever side the Either holds, together with the reply type, the payload filter fields and a
 * poll-details flag. The Kotlin-style default constructor fills in OkHttpType.DEFAULT when the
 * caller omits the client type.
 */
package com.sendbird.android.internal.network.commands.api.message;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.GetRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.CollectionExtensionsKt;
import com.sendbird.android.internal.utils.Either;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.sendbird.android.message.ReplyType;
import com.sendbird.android.params.common.MessagePayloadFilter;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MessageChangeLogRequest implements GetRequest {
   /**
    * Nothing here assigns this field, so isCurrentUserRequired returns false.
    */
   private boolean isCurrentUserRequired;
   /**
    * Left carries a token string and Right carries a timestamp. getParams turns exactly one of
    * them into a query entry.
    */
   private final Either<String, Long> tokenOrTimestamp;
   private final MessagePayloadFilter messagePayloadFilter;
   private final ReplyType replyType;
   private final OkHttpType okHttpType;
   private final String url;
   private final boolean logEnabled;

   public MessageChangeLogRequest(boolean isOpenChannel, String channelUrl, Either<String, Long> tokenOrTimestamp, MessagePayloadFilter messagePayloadFilter, ReplyType replyType, OkHttpType okHttpType) {
      this.tokenOrTimestamp = tokenOrTimestamp;
      this.messagePayloadFilter = messagePayloadFilter;
      this.replyType = replyType;
      this.okHttpType = okHttpType;
      String urlTemplate;
      String formattedUrl;
      // The two branches differ only in the API template chosen. The encoding and formatting steps
      // are the same in both.
      if (isOpenChannel) {
         urlTemplate = API.OPENCHANNELS_CHANNELURL_MESSAGES_CHANGELOGS.publicUrl();
         Object[] urlArgs = new Object[]{StringExtensionsKt.urlEncodeUtf8(channelUrl)};
         formattedUrl = String.format(urlTemplate, Arrays.copyOf(urlArgs, urlArgs.length));
      } else {
         urlTemplate = API.GROUPCHANNELS_CHANNELURL_MESSAGES_CHANGELOGS.publicUrl();
         Object[] urlArgs = new Object[]{StringExtensionsKt.urlEncodeUtf8(channelUrl)};
         formattedUrl = String.format(urlTemplate, Arrays.copyOf(urlArgs, urlArgs.length));
      }

      this.url = formattedUrl;
      // getOkHttpType() returns the field set at the top of the constructor, so that assignment
      // has to come before this line. Back-sync requests are created with logging off, and every
      // other client type logs.
      this.logEnabled = this.getOkHttpType() != OkHttpType.BACK_SYNC;
   }

   // Default-argument constructor: bit 0x20 of the mask selects the default HTTP client type.
   public MessageChangeLogRequest(boolean isOpenChannel, String channelUrl, Either tokenOrTimestamp, MessagePayloadFilter messagePayloadFilter, ReplyType replyType, OkHttpType okHttpType, int defaultsMask, DefaultConstructorMarker marker) {
      this(isOpenChannel, channelUrl, tokenOrTimestamp, messagePayloadFilter, replyType, (defaultsMask & 0x20) != 0 ? OkHttpType.DEFAULT : okHttpType);
   }

   @Override
   public boolean getAutoRefreshSession() {
      return GetRequest.DefaultImpls.getAutoRefreshSession(this);
   }

   @Override
   public User getCurrentUser() {
      return GetRequest.DefaultImpls.getCurrentUser(this);
   }

   @Override
   public Map<String, String> getCustomHeader() {
      return GetRequest.DefaultImpls.getCustomHeader(this);
   }

   @Override
   public Map<String, Collection<String>> getParamsWithListValue() {
      return GetRequest.DefaultImpls.getParamsWithListValue(this);
   }

   @Override
   public boolean getWaitUntilConnected() {
      return GetRequest.DefaultImpls.getWaitUntilConnected(this);
   }

   @Override
   public boolean isAckRequired() {
      return GetRequest.DefaultImpls.isAckRequired(this);
   }

   @Override
   public boolean isSessionKeyRequired() {
      return GetRequest.DefaultImpls.isSessionKeyRequired(this);
   }

   public final MessagePayloadFilter getMessagePayloadFilter() {
      return this.messagePayloadFilter;
   }

   public final ReplyType getReplyType() {
      return this.replyType;
   }

   @Override
   public OkHttpType getOkHttpType() {
      return this.okHttpType;
   }

   @Override
   public String getUrl() {
      return this.url;
   }

   @Override
   public boolean isCurrentUserRequired() {
      return this.isCurrentUserRequired;
   }

   @Override
   public boolean getLogEnabled() {
      return this.logEnabled;
   }

   @Override
   public Map<String, String> getParams() {
      // A HashMap is used, so the order of query parameters is not guaranteed. A new map is built
      // on every call.
      Map params = (Map)(new HashMap());
      Either tokenOrTimestamp = this.tokenOrTimestamp;
      if (tokenOrTimestamp instanceof Either.Left) {
         // A Left value goes through putIfNonNull, so the helper receives a null token rather than
         // having it stored directly.
         CollectionExtensionsKt.putIfNonNull(params, "token", (String)((Either.Left)tokenOrTimestamp).getValue());
      } else if (tokenOrTimestamp instanceof Either.Right) {
         // A Right value is stringified. For example, 12345L becomes change_ts=12345. If the
         // Either is neither Left nor Right, no position key is added at all.
         params.put("change_ts", String.valueOf((Long)((Either.Right)tokenOrTimestamp).getValue()));
      }

      params.put("include_reply_type", this.replyType.getValue());
      // The payload filter's own fields are merged into the same map by this put helper, after the
      // reply type has been added.
      CollectionExtensionsKt.put(params, this.messagePayloadFilter);
      params.put("include_poll_details", "true");
      return params;
   }
}
