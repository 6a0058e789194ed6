/*
 * Immutable analytics event for a search tag selection, built from up to nine property wrappers,
 * of which the channel URL and search keyword are required. getProperties flattens the set values
 * into a string-keyed map labelled with the event name and skips each optional value that is null.
 * equals, hashCode and toString cover all nine fields, so two events holding equal values compare
 * equal and hash alike.
 */
package app;

import java.util.HashMap;
import java.util.Map;

import o.ChannelCustomTypeProperty;
import o.ChannelMemberCountProperty;
import o.ChannelUrlProperty;
import o.MediaTypeProperty;
import o.OtherUserIdProperty;
import o.TintContextWrapper;
import o.ToolbarWidgetWrapper$2;
import o.SearchKeyword;
import o.SearchType;
import kotlin.jvm.internal.Intrinsics;

public final class SearchTagSelected implements AnalyticsEvent {
    /**
     * All fields are final and set once by the primary constructor; only channelUrl and
     * searchKeyword are guaranteed non-null.
     */
    private final ChannelUrlProperty channelUrl;
    private final ChannelCustomTypeProperty channelCustomType;
    private final ChannelMemberCountProperty channelMemberCount;
    private final TintContextWrapper isAdmin;
    private final MediaTypeProperty mediaType;
    private final OtherUserIdProperty otherUserId;
    private final SearchKeyword searchKeyword;
    private final ToolbarWidgetWrapper$2 searchResultCount;
    private final SearchType searchType;

    /**
     * Throws through checkNotNullParameter when the channel URL or search keyword is null. The
     * other seven may be null and are then left out of getProperties.
     */
    public SearchTagSelected(ChannelUrlProperty _channelUrl, ChannelCustomTypeProperty channelCustomType, ChannelMemberCountProperty channelMemberCount, TintContextWrapper tintContextWrapper, MediaTypeProperty mediaType, OtherUserIdProperty otherUserId, SearchKeyword _search_keyword, ToolbarWidgetWrapper$2 toolbarWidgetWrapper$2, SearchType searchType) {
        Intrinsics.checkNotNullParameter(_channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(_search_keyword, "_search_keyword");
        this.channelUrl = _channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.isAdmin = tintContextWrapper;
        this.mediaType = mediaType;
        this.otherUserId = otherUserId;
        this.searchKeyword = _search_keyword;
        this.searchResultCount = toolbarWidgetWrapper$2;
        this.searchType = searchType;
    }

    // Each set bit in i leaves the matching optional value as null.
    public SearchTagSelected(ChannelUrlProperty channelUrl, ChannelCustomTypeProperty channelCustomType, ChannelMemberCountProperty channelMemberCount, TintContextWrapper tintContextWrapper, MediaTypeProperty mediaType, OtherUserIdProperty otherUserId, SearchKeyword searchKeyword, ToolbarWidgetWrapper$2 toolbarWidgetWrapper$2, SearchType searchType, int i) {
        // For example, a mask of 6 (bits 2 and 4) nulls the custom type and member count and keeps
        // the rest. Bits 1 and 64 are not tested, so the channel URL and search keyword always
        // pass through unchanged.
        this(channelUrl, (i & 2) != 0 ? null : channelCustomType, (i & 4) != 0 ? null : channelMemberCount, (i & 8) != 0 ? null : tintContextWrapper, (i & 16) != 0 ? null : mediaType, (i & 32) != 0 ? null : otherUserId, searchKeyword, (i & 128) != 0 ? null : toolbarWidgetWrapper$2, (i & 256) != 0 ? null : searchType);
    }

    @Override // app.AnalyticsEvent
    public Map<String, Object> getProperties() {
        HashMap hashMap = new HashMap();
        // eventName, channelUrl and search_keyword are always present. The channel URL key is
        // camel case, while most optional keys are snake case.
        hashMap.put("eventName", "SearchTagSelected");
        hashMap.put("channelUrl", this.channelUrl.getValue());
        ChannelCustomTypeProperty channelCustomType = this.channelCustomType;
        if (channelCustomType != null) {
            hashMap.put("channel_custom_type", channelCustomType.getValue());
        }
        ChannelMemberCountProperty channelMemberCount = this.channelMemberCount;
        if (channelMemberCount != null) {
            hashMap.put("channel_member_count", channelMemberCount.getValue());
        }
        TintContextWrapper tintContextWrapper = this.isAdmin;
        if (tintContextWrapper != null) {
            // The isAdmin and search_type entries take InstrumentAction() rather than getValue(),
            // while the keyword and result count use values().
            hashMap.put("isAdmin", tintContextWrapper.InstrumentAction());
        }
        MediaTypeProperty mediaType = this.mediaType;
        if (mediaType != null) {
            hashMap.put("media_type", mediaType.getValue());
        }
        OtherUserIdProperty otherUserId = this.otherUserId;
        if (otherUserId != null) {
            hashMap.put("other_user_id", otherUserId.getValue());
        }
        hashMap.put("search_keyword", this.searchKeyword.values());
        ToolbarWidgetWrapper$2 toolbarWidgetWrapper$2 = this.searchResultCount;
        if (toolbarWidgetWrapper$2 != null) {
            hashMap.put("search_result_count", toolbarWidgetWrapper$2.values());
        }
        SearchType searchType = this.searchType;
        if (searchType != null) {
            hashMap.put("search_type", searchType.InstrumentAction());
        }
        // A new HashMap is built on each call, so callers may change the returned map without
        // affecting the event.
        return hashMap;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchTagSelected)) {
            return false;
        }
        SearchTagSelected other = (SearchTagSelected) obj;
        // Intrinsics.areEqual counts two nulls as equal, so an optional field left out of both
        // events still matches.
        if (!Intrinsics.areEqual(this.channelUrl, other.channelUrl) || !Intrinsics.areEqual(this.channelCustomType, other.channelCustomType) || !Intrinsics.areEqual(this.channelMemberCount, other.channelMemberCount) || !Intrinsics.areEqual(this.isAdmin, other.isAdmin) || !Intrinsics.areEqual(this.mediaType, other.mediaType) || !Intrinsics.areEqual(this.otherUserId, other.otherUserId) || !Intrinsics.areEqual(this.searchKeyword, other.searchKeyword) || !Intrinsics.areEqual(this.searchResultCount, other.searchResultCount) || !Intrinsics.areEqual(this.searchType, other.searchType)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Each null optional field adds 0, which keeps the hash consistent with equals.
        int hashCode = this.channelUrl.hashCode();
        ChannelCustomTypeProperty channelCustomType = this.channelCustomType;
        int i = 0;
        int hashCode2 = channelCustomType == null ? 0 : channelCustomType.hashCode();
        ChannelMemberCountProperty channelMemberCount = this.channelMemberCount;
        int hashCode3 = channelMemberCount == null ? 0 : channelMemberCount.hashCode();
        TintContextWrapper tintContextWrapper = this.isAdmin;
        int hashCode4 = tintContextWrapper == null ? 0 : tintContextWrapper.hashCode();
        MediaTypeProperty mediaType = this.mediaType;
        int hashCode5 = mediaType == null ? 0 : mediaType.hashCode();
        OtherUserIdProperty otherUserId = this.otherUserId;
        int hashCode6 = otherUserId == null ? 0 : otherUserId.hashCode();
        int hashCode7 = this.searchKeyword.hashCode();
        ToolbarWidgetWrapper$2 toolbarWidgetWrapper$2 = this.searchResultCount;
        int hashCode8 = toolbarWidgetWrapper$2 == null ? 0 : toolbarWidgetWrapper$2.hashCode();
        SearchType searchType = this.searchType;
        if (searchType != null) {
            i = searchType.hashCode();
        }
        // Folds the fields in order with a multiplier of 31, letting int overflow wrap. With every
        // optional field null, it reduces to channelUrl.hashCode() times 31^8 plus
        // searchKeyword.hashCode() times 31^2.
        return (((((((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31) + hashCode7) * 31) + hashCode8) * 31) + i;
    }

    public String toString() {
        // Labels carry an underscore prefix and are not the Java field names; a null optional
        // value prints as null.
        return "SearchTagSelected(_channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _isAdmin=" + this.isAdmin + ", _media_type=" + this.mediaType + ", _other_user_id=" + this.otherUserId + ", _search_keyword=" + this.searchKeyword + ", _search_result_count=" + this.searchResultCount + ", _search_type=" + this.searchType + ')';
    }
}
