/*
 * Turns a GraphQL mini-profile query result into a MiniProfileQueryResponse that wraps one
 * MiniUserData. map checks its argument and hands off to toMiniProfile, which reads each field
 * from data.getUser() and passes nested parts through private helpers. Those helpers reduce image
 * lists to their first source, find named career stats, and shape the award list to four entries.
 * The nested UserTypeMapper converts the GraphQL user type enum into the app's UserType. No state
 * is kept between calls.
 */
package o;

import com.app.dream11.core.service.graphql.api.profile.MiniProfileQuery;
import com.app.dream11.myprofile.profilerevamp.profilemapper.UserType;
import com.app.dream11.social.SocialHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MiniProfileMapper {

    /**
     * Built through the byte constructor; every UserTypeMapper method is static, so this instance
     * holds no data.
     */
    public static final UserTypeMapper INSTANCE = new UserTypeMapper((byte) 0);

    public final MiniProfileQueryResponse map(MiniProfileQuery.Data data) {
        Intrinsics.checkNotNullParameter(data, "miniProfileGqlResponse");
        return new MiniProfileQueryResponse(toMiniProfile(data));
    }

    /**
     * Optional parts become null rather than failing: connection status when relation status is
     * null, channel URL and custom type when channel info is absent, total awards and awards list
     * when awards are absent (the list also when edges are null), and skill score when its total
     * is absent.
     */
    public static MiniUserData toMiniProfile(MiniProfileQuery.Data data) {
        Intrinsics.checkNotNullParameter(data, "miniProfileGqlResponse");
        int id = data.getUser().getId();
        String name = data.getUser().getName();
        UserType userType = UserTypeMapper.map(data.getUser().getUserType());
        String teamName = data.getUser().getTeamName();
        boolean mobileVerified = data.getUser().isMobileVerified();
        String userGuid = data.getUser().getUserGuid();
        String officialTickSrc = officialTickSrc(data.getUser().getOfficialTick());
        String profilePicSrc = profilePicSrc(data.getUser().getProfilePic());
        SocialHelper.ConnectionStatus connectionStatus = data.getUser().getRelationStatus() != null ? SocialHelper.toConnectionStatus(data.getUser().getRelationStatus()) : null;
        MiniProfileQuery.ChannelInfo channelInfo = data.getUser().getChannelInfo();
        String channelUrl = channelInfo != null ? channelInfo.getChannelUrl() : null;
        MiniProfileQuery.ChannelInfo channelInfo2 = data.getUser().getChannelInfo();
        // Arguments follow the MiniUserData constructor order, so profilePicSrc is passed before
        // officialTickSrc even though it is computed after it.
        return new MiniUserData(id, name, userType, teamName, profilePicSrc, officialTickSrc, mobileVerified, userGuid, connectionStatus, data.getUser().getUserLocation(), channelUrl, channelInfo2 != null ? channelInfo2.getCustomType() : null, findWinRate(data.getUser().getCareerStats()), findContestsText(data.getUser().getCareerStats()), data.getUser().getAwards() != null ? Integer.valueOf(data.getUser().getAwards().getTotalAwards()) : null, data.getUser().getAwards() != null ? data.getUser().getAwards().getEdges() != null ? toAwards(data.getUser().getAwards().getEdges()) : null : null, data.getUser().getSkillScoreTotal() != null ? data.getUser().getSkillScoreTotal().getTotalScore() : null);
    }

    // Takes at most four award images and pads the result with empty entries up to four.
    private static List<Award> toAwards(List<MiniProfileQuery.Edge> list) {
        // Example: two edges give two entries plus two "" pads, so four in all; six edges are cut
        // to the first four with no padding.
        List<Award> arrayList = new ArrayList<>();
        Iterator it = CollectionsKt.take((Iterable) list, 4).iterator();
        while (it.hasNext()) {
            // An edge whose image list is empty, or whose first image has a null src, still adds
            // an entry (with ""), so award positions stay in edge order.
            MiniProfileQuery.Image firstOrNull = CollectionsKt.firstOrNull(((MiniProfileQuery.Edge) it.next()).getImage());
            String src = firstOrNull != null ? firstOrNull.getSrc() : null;
            if (src == null) {
                src = "";
            }
            arrayList.add(new Award(src));
        }
        if (arrayList.size() < 4) {
            int size = 4 - arrayList.size();
            for (int i = 1; i <= size; i++) {
                arrayList.add(new Award(""));
            }
        }
        return arrayList;
    }

    /**
     * Returns the formatted opp value of the first stat named exactly "Contests". A null list or
     * no match gives null, and null entries are skipped.
     */
    private static String findContestsText(List<MiniProfileQuery.CareerStat> list) {
        if (list == null) {
            return null;
        }
        for (MiniProfileQuery.CareerStat careerStat : list) {
            if (Intrinsics.areEqual(careerStat != null ? careerStat.getStatName() : null, "Contests")) {
                return StatFormatter.format(careerStat.getOpp());
            }
        }
        return null;
    }

    /**
     * Same search as findContestsText but for "Win Rate", returning the raw opp number boxed and
     * unformatted.
     */
    private static Integer findWinRate(List<MiniProfileQuery.CareerStat> list) {
        if (list == null) {
            return null;
        }
        for (MiniProfileQuery.CareerStat careerStat : list) {
            if (Intrinsics.areEqual(careerStat != null ? careerStat.getStatName() : null, "Win Rate")) {
                return Integer.valueOf(careerStat.getOpp());
            }
        }
        return null;
    }

    private static String officialTickSrc(List<MiniProfileQuery.OfficialTick> list) {
        MiniProfileQuery.OfficialTick firstOrNull;
        String src;
        // Only the first tick is read; a null list, an empty list or a null src all yield ""
        // instead of null.
        return (list == null || (firstOrNull = CollectionsKt.firstOrNull(list)) == null || (src = firstOrNull.getSrc()) == null) ? "" : src;
    }

    private static String profilePicSrc(List<MiniProfileQuery.ProfilePic> list) {
        MiniProfileQuery.ProfilePic firstOrNull;
        String src;
        // Same first-item rule as officialTickSrc, applied to profile pictures.
        return (list == null || (firstOrNull = CollectionsKt.firstOrNull(list)) == null || (src = firstOrNull.getSrc()) == null) ? "" : src;
    }

    public static final class UserTypeMapper {
        private UserTypeMapper() {
        }

        public static final UserType map(com.app.dream11.core.service.graphql.api.type.UserType userType) {
            return mapNullable(userType);
        }

        /**
         * A null GraphQL type maps to a null app type, so MiniUserData can receive null here.
         */
        private static UserType mapNullable(com.app.dream11.core.service.graphql.api.type.UserType userType) {
            if (userType != null) {
                UserTypeMapper unused = MiniProfileMapper.INSTANCE;
                return convert(userType);
            }
            return null;
        }

        private static UserType convert(com.app.dream11.core.service.graphql.api.type.UserType userType) {
            switch (userType) {
                case NORMAL:
                    return UserType.NORMAL;
                case CELEBRITY:
                    return UserType.CELEBRITY;
                case PAGE:
                    return UserType.PAGE;
                case SPORTAN:
                    return UserType.SPORTAN;
                case DELETED:
                    return UserType.DELETED;
                // Any constant not listed above maps to UNKNOWN rather than throwing.
                default:
                    return UserType.UNKNOWN;
            }
        }

        /**
         * The byte argument is ignored; this constructor only forwards to the private one so
         * INSTANCE can be created.
         */
        public UserTypeMapper(byte b) {
            this();
        }
    }
}
