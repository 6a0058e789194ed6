/*
 * Turns a recommended-profiles response into a page of display items. build returns null when the
 * profile, its index or its total count is missing. Otherwise each edge that has a user id, team
 * name and connection status becomes one item. Each item carries a picture URL, a tick URL, a
 * formatted skill score, a reason, user detail and a channel URL. The two src helpers take the
 * first image entry or fall back to an empty string. The score helper chooses between the empty
 * text and a labelled score.
 */
package o;

import com.app.dream11.core.service.graphql.api.fragment.GRecommendedProfile;
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus;
import com.app.dream11.core.service.graphql.api.type.UserType;
import com.app.dream11.social.SocialHelper;

import java.util.ArrayList;
import java.util.List;

public final class ProfileProgressMapper {
    /**
     * Shared instance of the nested Builder; its methods are all static, so callers can also call
     * them on the class directly.
     */
    public static final Builder INSTANCE = new Builder((byte) 0);

    public static final class Builder {
        public Builder(byte b) {
            this();
        }

        private Builder() {
        }

        public static RecommendedProfilesPage build(GRecommendedProfile profile, String skillScoreEmptyText, String skillScoreText) {
            // Both text arguments are required even when the profile is null.
            ArgChecks.checkParam(skillScoreEmptyText, "skillScoreEmptyText");
            ArgChecks.checkParam(skillScoreText, "skillScoreText");

            RecommendedProfilesPage profileProgress = null;
            List<Integer> index = profile != null ? profile.getIndex() : null;
            Integer totalCount = profile != null ? profile.getTotalCount() : null;
            if (profile != null && index != null) {
                if (totalCount != null) {
                    // Items are added in edge order, and a skipped edge adds nothing to the list.
                    ArrayList destination = new ArrayList<>();
                    for (GRecommendedProfile.Edge edge : profile.getEdges()) {
                        int id = edge.getId();
                        String userGuid = edge.getUserGuid();
                        String teamName = edge.getTeamName();
                        MyConnectionStatus connectionStatus = edge.getConnectionStatus();
                        MyConnectionStatus myConnectionStatus = connectionStatus != null ? connectionStatus : null;
                        // Edges missing a user, team name or connection status are skipped
                        if (userGuid != null) {
                            if (teamName != null) {
                                if (myConnectionStatus != null) {
                                    String profilePicSrc = getProfilePicSrc(edge.getProfilePic());
                                    UserType userType = edge.getUserType();
                                    String officialTickSrc = getOfficialTickSrc(edge.getOfficialTick());
                                    edge.getUserType();
                                    GRecommendedProfile.SkillScoreTotal skillScoreTotal = edge.getSkillScoreTotal();
                                    // A missing score total is passed on as null and so shows the
                                    // empty text.
                                    String formatSkillScore = formatSkillScore(skillScoreTotal != null ? skillScoreTotal.getTotalScore() : null, skillScoreEmptyText, skillScoreText);
                                    String reason = edge.getReason();
                                    SocialHelper.ConnectionStatus userConnectionStatus = SocialHelper.getUserConnectionStatus(myConnectionStatus);
                                    ArgChecks.checkValue(userConnectionStatus, "getUserConnectionStatus(connectionStatus)");
                                    // The connection status is mapped to the social helper's
                                    // status and paired with the user id.
                                    UserDetail userDetail = new UserDetail(userGuid, userConnectionStatus);
                                    GRecommendedProfile.ChannelInfo channelInfo = edge.getChannelInfo();
                                    destination.add(new RecommendedProfileItem(id, teamName, profilePicSrc, userType, officialTickSrc, formatSkillScore, reason, userDetail, channelInfo != null ? channelInfo.getChannelUrl() : null));
                                }
                            }
                        }
                    }
                    // The page keeps the original index list and the total count unchanged; null
                    // and 8 are fixed values.
                    profileProgress = new RecommendedProfilesPage(destination, index, totalCount.intValue(), null, 8);
                } else {
                    return null;
                }
            }
            return profileProgress;
        }

        public static String getProfilePicSrc(List<GRecommendedProfile.ProfilePic> profilePic) {
            if (profilePic != null) {
                // Only the first picture is used; a null or empty list, or a first entry without a
                // src, yields an empty string.
                GRecommendedProfile.ProfilePic firstPic = ListUtils.firstOrNull(profilePic);
                if (firstPic != null) {
                    String str = firstPic.getSrc();
                    if (str != null) {
                        return str;
                    }
                }
            }
            return "";
        }

        public static String getOfficialTickSrc(List<GRecommendedProfile.OfficialTick> officialTick) {
            if (officialTick != null) {
                // Same fallback as the picture: the first tick's src, or an empty string.
                GRecommendedProfile.OfficialTick firstTick = ListUtils.firstOrNull(officialTick);
                if (firstTick != null) {
                    String str = firstTick.getSrc();
                    if (str != null) {
                        return str;
                    }
                }
            }
            return "";
        }

        private static String formatSkillScore(Integer totalScore, String skillScoreEmptyText, String skillScoreText) {
            StringBuilder append;
            // Zero, negative and missing scores all show the empty text. Example: score 42 with
            // the text "Skill Score" gives "Skill Score 42", while score 0 gives
            // skillScoreEmptyText.
            if (totalScore == null || totalScore.intValue() <= 0) {
                return skillScoreEmptyText;
            }
            append = new StringBuilder().append(skillScoreText).append(" ").append(totalScore);
            return append.toString();
        }
    }

}
