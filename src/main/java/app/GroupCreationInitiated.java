/*
 * Holds one group-creation event as five wrapped values and turns it into a flat property map for
 * tracking. The class also gives value equality, a matching hash code and a readable form.
 * leagueId and roundStatus may be null; the other three are checked non-null in the constructor.
 */
package app;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class GroupCreationInitiated implements TrackableEvent {
    private final LeagueId leagueId;
    private final NoOfChannels noOfChannels;
    private final NoOfGroups noOfGroups;
    private final RoundStatus roundStatus;
    private final GroupCreationSource source;

    public GroupCreationInitiated(LeagueId _leagueid, NoOfChannels _no_of_channels, NoOfGroups _no_of_groups, RoundStatus _roundStatus, GroupCreationSource _source) {
        // leagueId and roundStatus are not checked, so they are optional and handled with null
        // guards below.
        Intrinsics.checkNotNull(_no_of_channels, "_noOfChannels");
        Intrinsics.checkNotNull(_no_of_groups, "_noOfGroups");
        Intrinsics.checkNotNull(_source, "_source");
        this.leagueId = _leagueid;
        this.noOfChannels = _no_of_channels;
        this.noOfGroups = _no_of_groups;
        this.roundStatus = _roundStatus;
        this.source = _source;
    }

    @Override // app.TrackableEvent
    public Map<String, Object> getProperties() {
        HashMap hashMap;
        hashMap = new HashMap();
        // eventName is always written, so the map is never empty, even when both optional values
        // are absent.
        hashMap.put("eventName", "GroupCreationInitiated");
        LeagueId _leagueid = this.leagueId;
        // An absent optional value leaves its key out of the map rather than mapping it to null.
        if (_leagueid != null) {
            hashMap.put("leagueId", _leagueid.getValue());
        }
        hashMap.put("noOfChannels", this.noOfChannels.getValue());
        hashMap.put("noOfGroups", this.noOfGroups.getValue());
        RoundStatus roundstatus = this.roundStatus;
        if (roundstatus != null) {
            hashMap.put("roundStatus", roundstatus.getValue());
        }
        hashMap.put("source", this.source.getValue());
        return hashMap;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GroupCreationInitiated)) {
            return false;
        }
        GroupCreationInitiated groupcreationinitiated = (GroupCreationInitiated) other;
        if (!Intrinsics.areEqual(this.leagueId, groupcreationinitiated.leagueId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.noOfChannels, groupcreationinitiated.noOfChannels)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.noOfGroups, groupcreationinitiated.noOfGroups)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.roundStatus, groupcreationinitiated.roundStatus)) {
            return false;
        }
        return Intrinsics.areEqual(this.source, groupcreationinitiated.source);
    }

    @Override
    public int hashCode() {
        LeagueId league = this.leagueId;
        // Fields are folded in declaration order with multiplier 31, and a null optional counts as
        // 0. With leagueId null, for example, the sum starts from 0 * 31 plus the channels hash.
        int hashCode = (((((league == null ? 0 : league.hashCode()) * 31) + this.noOfChannels.hashCode()) * 31) + this.noOfGroups.hashCode()) * 31;
        RoundStatus roundstatus = this.roundStatus;
        return ((hashCode + (roundstatus != null ? roundstatus.hashCode() : 0)) * 31) + this.source.hashCode();
    }

    @Override
    public String toString() {
        // Labels use the underscore-prefixed constructor parameter names, not the field names.
        return "GroupCreationInitiated(_leagueId=" + this.leagueId + ", _noOfChannels=" + this.noOfChannels + ", _noOfGroups=" + this.noOfGroups + ", _roundStatus=" + this.roundStatus + ", _source=" + this.source + ')';
    }
}
