package o;

/**
 * Switch for the team deep links (team preview, add backups, create team); on unless a build
 * turns it off.
 */
public final class TeamFeatures {
    public static boolean isEnabled = true;

    private TeamFeatures() {
    }
}
