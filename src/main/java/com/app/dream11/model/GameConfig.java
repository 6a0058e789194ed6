package com.app.dream11.model;

import java.io.Serializable;

/**
 * One game (sport site) the app offers, as the /games endpoint lists it: its ids, slug, web host,
 * display name and the site's look (team card and preview backgrounds).
 */
public class GameConfig implements Serializable {
    private static final long serialVersionUID = 1;

    private String id;
    private String gameId;
    private String gameName;
    private String wlsId;
    private String wlsSlug;
    private String wlsUrl;
    private String displayName;
    private boolean isDreamTeamEnabled;
    private WlsConfig wlsConfig = new WlsConfig();

    public String getId() {
        return id;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getWlsId() {
        return wlsId;
    }

    public String getWLSSlug() {
        return wlsSlug;
    }

    public String getWLSUrl() {
        return wlsUrl;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isDreamTeamEnabled() {
        return isDreamTeamEnabled;
    }

    public WlsConfig getWlsConfig() {
        return wlsConfig;
    }

    @Override
    public String toString() {
        return "GameConfig(id=" + id + ", gameId=" + gameId + ", wlsId=" + wlsId + ", wlsSlug=" + wlsSlug + ")";
    }

    /** The site's look: background images of the team card and the team preview. */
    public static class WlsConfig implements Serializable {
        private static final long serialVersionUID = 1;

        private String newTeamPreviewBackground;
        private String newTeamCardBackground;

        public String getNewTeamPreviewBackground() {
            return newTeamPreviewBackground;
        }

        public String getNewTeamCardBackground() {
            return newTeamCardBackground;
        }
    }
}
