/*
 * Builds the GET request that fetches one feed channel's details. The constructor fills the path
 * template with the encoded channel URL, and it also fixes whether logging is on, because both
 * depend only on constructor arguments. getParams then adds fixed flags to the query. These flags
 * ask for members, read receipts and delivery receipts, and mark the channel as a feed channel.
 * Members not overridden here fall back to the GetRequest interface defaults.
 */
package com.sendbird.android.internal.network.commands.api.channel.feed;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.GetRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public final class GetFeedChannelRequest implements GetRequest {
   /**
    * Nothing in this class assigns this field, so it keeps Java's default of false.
    */
   private boolean isCurrentUserRequired;
   private final String channelUrl;
   private final boolean isInternal;
   private final String url;
   private final boolean logEnabled;

   public GetFeedChannelRequest(String channelUrl, boolean isInternal) {
      this.channelUrl = channelUrl;
      this.isInternal = isInternal;
      // isInternal() reads the field assigned just above, so that assignment has to come first.
      // The flag chooses which form of the path template url() returns.
      String urlTemplate = API.GROUPCHANNELS_CHANNELURL.url(this.isInternal());
      // The channel URL is passed through urlEncodeUtf8 before it is substituted into the
      // template's single placeholder.
      Object[] urlArgs = new Object[]{StringExtensionsKt.urlEncodeUtf8(this.channelUrl)};
      String formattedUrl = String.format(urlTemplate, Arrays.copyOf(urlArgs, urlArgs.length));
      this.url = formattedUrl;
      // XOR with true negates the flag, so logging is on only for requests that are not internal.
      // For example, isInternal true gives logEnabled false.
      this.logEnabled = this.isInternal() ^ true;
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
   public OkHttpType getOkHttpType() {
      return GetRequest.DefaultImpls.getOkHttpType(this);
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

   public final String getChannelUrl() {
      return this.channelUrl;
   }

   public final boolean isInternal() {
      return this.isInternal;
   }

   @Override
   public String getUrl() {
      return this.url;
   }

   @Override
   public boolean getLogEnabled() {
      return this.logEnabled;
   }

   @Override
   public boolean isCurrentUserRequired() {
      return this.isCurrentUserRequired;
   }

   @Override
   public Map<String, String> getParams() {
      // A LinkedHashMap keeps the four flags in the order they are inserted. Each call returns a
      // new map, so callers can change it without affecting later calls.
      Map params = (Map)(new LinkedHashMap());
      params.put("member", "true");
      params.put("show_read_receipt", "true");
      params.put("show_delivery_receipt", "true");
      params.put("is_feed_channel", "true");
      return params;
   }
}
