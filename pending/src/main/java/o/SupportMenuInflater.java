/*
 * Carries the data for one user entry (profile picture, team name, title, subtitle, description,
 * source and event fields) along with a handler and follow input object passed in by the caller.
 * The instance is immutable except for one flag that canShow() flips on its first call. Label and
 * title text for the next position come from static setEnabled lookups applied to size + 1. A
 * disabled entry gives empty strings and never reports that it can be shown.
 */
package o;

import com.app.dream11.core.service.graphql.api.type.UserType;
import kotlin.jvm.internal.Intrinsics;

public final class SupportMenuInflater {
    /**
     * Starts false and is set to true by the first canShow() call on an entry that is not
     * disabled; after that canShow() keeps returning false.
     */
    private boolean canShow;
    private final String description;
    private final String eventName;
    private final getSystemService handler;
    private final int id;
    private final isUiFocusable inputData;
    private final String loadInstanceId;
    private final String profilePic;
    private final int size;
    private final String source;
    private final String sourceId;
    private final String teamName;
    private final String title;
    private final String subtitle;
    private final boolean disabled;
    private final androidx.databinding.ObservableField<String> viewModel;
    private final UserType userType;

    public SupportMenuInflater(int id, String profilePic, UserType userType, String description, String teamName, String subtitle, String title, getSystemService mHandler, isUiFocusable followUnFollowInputData, String sourceId, String loadInstanceId, String source, String eventName, boolean disabled, int size) {
        // Only these seven parameters are null-checked. userType, description, subtitle, title and
        // sourceId may be null, and their getters then return null.
        Intrinsics.checkNotNullParameter(profilePic, "profilePic");
        Intrinsics.checkNotNullParameter(teamName, "teamName");
        Intrinsics.checkNotNullParameter(mHandler, "mHandler");
        Intrinsics.checkNotNullParameter(followUnFollowInputData, "followUnFollowInputData");
        Intrinsics.checkNotNullParameter(loadInstanceId, "loadInstanceId");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        this.id = id;
        this.profilePic = profilePic;
        this.userType = userType;
        this.description = description;
        this.teamName = teamName;
        this.subtitle = subtitle;
        this.title = title;
        this.handler = mHandler;
        this.inputData = followUnFollowInputData;
        this.sourceId = sourceId;
        this.loadInstanceId = loadInstanceId;
        this.source = source;
        this.eventName = eventName;
        this.disabled = disabled;
        this.size = size;
        // The observable is seeded with profilePic, not with title. Values set on it later do not
        // change the profilePic field.
        this.viewModel = new androidx.databinding.ObservableField<>(profilePic);
    }

    // Bits of defaultsMask select empty or false defaults for the trailing arguments; flag is not used.
    public SupportMenuInflater(int id, String profilePic, UserType userType, String description, String teamName, String subtitle, String title, getSystemService handler, isUiFocusable inputData, String sourceId, boolean flag, String loadInstanceId, String source, String eventName, boolean disabled, int size, int defaultsMask) {
        // Example: defaultsMask 6144 (2048 + 4096) replaces loadInstanceId and source with "" but
        // keeps the given eventName and disabled. Lower bits have no effect, and size is always
        // passed through unchanged.
        this(id, profilePic, userType, description, teamName, subtitle, title, handler, inputData, sourceId, (defaultsMask & 2048) != 0 ? "" : loadInstanceId, (defaultsMask & 4096) != 0 ? "" : source, (defaultsMask & 8192) != 0 ? "" : eventName, (defaultsMask & 16384) != 0 ? false : disabled, size);
    }

    public final String getProfilePic() {
        return this.profilePic;
    }

    /**
     * Returns the id given to the constructor.
     */
    public final int getIndex() {
        return this.id;
    }

    public final UserType getUserType() {
        return this.userType;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getTeamName() {
        return this.teamName;
    }

    public final String getTitle() {
        return this.title;
    }

    public final getSystemService getHandler() {
        return this.handler;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getSourceId() {
        return this.sourceId;
    }

    public final isUiFocusable getFollowInput() {
        return this.inputData;
    }

    public final String getEventName() {
        return this.eventName;
    }

    public final String getSource() {
        return this.source;
    }

    public final String getLoadInstanceId() {
        return this.loadInstanceId;
    }

    // True only on the first call, and only while size is below 2.
    public final boolean canShow() {
        // The flag is set before size is tested, so an entry whose size is 2 or more still uses up
        // its one call. Example: with size 1 the first call gives true and the second gives false;
        // with size 3 both give false.
        if (!this.disabled && !this.canShow) {
            this.canShow = true;
            return this.size < 2;
        }
        return false;
    }

    public final String getNextLabel() {
        // A disabled entry gives "" here. Otherwise the label comes from setEnabled.Instrument
        // applied to the next count, for example size 2 passes 3.
        if (this.disabled) {
            return "";
        }
        setEnabled enabled = setEnabled.$values;
        return setEnabled.Instrument(this.size + 1);
    }

    public final String getNextTitle() {
        // Same rule as getNextLabel, but it uses setEnabled.$values(size + 1) for the title text.
        if (this.disabled) {
            return "";
        }
        setEnabled enabled = setEnabled.$values;
        return setEnabled.$values(this.size + 1);
    }

    /**
     * Returns the same observable instance on every call, the one built from profilePic in the
     * constructor.
     */
    public final androidx.databinding.ObservableField<String> getObservableTitle() {
        return this.viewModel;
    }
}
