/*
 * Builds the GET request for change logs of the current user's feed channels. The constructor
 * formats the user-scoped my-group-channels changelog path with the encoded id of the current
 * user. getParams then adds the token or timestamp position, fixed member and receipt flags, the
 * include-empty option and the feed-channel marker. getCurrentUser returns the stored user.
 * getParamsWithListValue is overridden to return an empty map, and the remaining settings come
 * from the GetRequest interface defaults.
 */
package com.sendbird.android.internal.network.commands.api.message;

import com.sendbird.android.internal.network.client.OkHttpType;
import com.sendbird.android.internal.network.commands.GetRequest;
import com.sendbird.android.internal.network.commands.api.API;
import com.sendbird.android.internal.utils.CollectionExtensionsKt;
import com.sendbird.android.internal.utils.Either;
import com.sendbird.android.internal.utils.StringExtensionsKt;
import com.sendbird.android.params.FeedChannelChangeLogsParams;
import com.sendbird.android.user.User;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class MyFeedChannelChangeLogRequest implements GetRequest {
   private final Either<String, Long> tokenOrTimestamp;
   private final FeedChannelChangeLogsParams changeLogsParams;
   private final User currentUser;
   private final String url;

   public MyFeedChannelChangeLogRequest(Either<String, Long> tokenOrTimestamp, FeedChannelChangeLogsParams changeLogsParams, User currentUser) {
      this.tokenOrTimestamp = tokenOrTimestamp;
      this.changeLogsParams = changeLogsParams;
      this.currentUser = currentUser;
      String urlTemplate = API.USERS_USERID_MYGROUPCHANNELS_CHANGELOGS.publicUrl();
      // getCurrentUser() returns the field assigned two lines up, so that assignment must come
      // before this call.
      User user = this.getCurrentUser();
      // A null user leads to urlEncodeUtf8 being called with null, so the path then depends on how
      // that helper handles null.
      Object[] urlArgs = new Object[]{StringExtensionsKt.urlEncodeUtf8(user != null ? user.getUserId() : null)};
      String formattedUrl = String.format(urlTemplate, Arrays.copyOf(urlArgs, urlArgs.length));
      this.url = formattedUrl;
   }

   @Override
   public boolean getAutoRefreshSession() {
      return GetRequest.DefaultImpls.getAutoRefreshSession(this);
   }

   @Override
   public Map<String, String> getCustomHeader() {
      return GetRequest.DefaultImpls.getCustomHeader(this);
   }

   @Override
   public boolean getLogEnabled() {
      return GetRequest.DefaultImpls.getLogEnabled(this);
   }

   @Override
   public OkHttpType getOkHttpType() {
      return GetRequest.DefaultImpls.getOkHttpType(this);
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
   public boolean isCurrentUserRequired() {
      return GetRequest.DefaultImpls.isCurrentUserRequired(this);
   }

   @Override
   public boolean isSessionKeyRequired() {
      return GetRequest.DefaultImpls.isSessionKeyRequired(this);
   }

   @Override
   public User getCurrentUser() {
      return this.currentUser;
   }

   @Override
   public String getUrl() {
      return this.url;
   }

   @Override
   public Map<String, String> getParams() {
      Map params = (Map)(new HashMap());
      // The same token-or-timestamp handling is used as in the message change-log request. A Left
      // value becomes "token" and a Right value becomes "change_ts".
      Either tokenOrTimestamp = this.tokenOrTimestamp;
      if (tokenOrTimestamp instanceof Either.Left) {
         CollectionExtensionsKt.putIfNonNull(params, "token", (String)((Either.Left)tokenOrTimestamp).getValue());
      } else if (tokenOrTimestamp instanceof Either.Right) {
         params.put("change_ts", String.valueOf((Long)((Either.Right)tokenOrTimestamp).getValue()));
      }

      params.put("show_member", "true");
      params.put("show_read_receipt", "true");
      params.put("show_delivery_receipt", "true");
      // The include-empty option is copied as text. For example, getIncludeEmpty() returning false
      // sends show_empty=false.
      params.put("show_empty", String.valueOf(this.changeLogsParams.getIncludeEmpty()));
      params.put("is_feed_channel", "true");
      return params;
   }

   @Override
   public Map<String, Collection<String>> getParamsWithListValue() {
      // This overrides the interface default with an empty HashMap, so no list-valued query
      // parameters are sent. A new map is returned on each call.
      return (Map)(new HashMap());
   }
}
