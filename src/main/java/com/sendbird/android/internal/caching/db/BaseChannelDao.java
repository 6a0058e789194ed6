/*
 * Declares the channel cache contract that SqlcipherDB holds, reading, writing and removing
 * channels keyed by channel URL; clearing comes from BaseDao.
 */
package com.sendbird.android.internal.caching.db;

import com.sendbird.android.channel.BaseChannel;

import java.util.Collection;
import java.util.List;

public interface BaseChannelDao extends BaseDao {
   int count();

   BaseChannel get(String channelUrl);

   List<BaseChannel> fetchAll();

   long upsert(BaseChannel channel);

   boolean upsertAll(Collection<? extends BaseChannel> channels);

   int delete(String channelUrl);

   int deleteAll(List<String> channelUrls);

   long update(BaseChannel channel);
}
