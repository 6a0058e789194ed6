/*
 * Holds what one player shows in a team preview as a plain bean: each field has a getter and
 * setter and no logic, so callers fill it field by field. It implements Serializable so a whole
 * instance can be written into a Bundle or Intent.
 */
package com.app.dream11.teamselection.teampreivew;

import com.app.dream11.model.LineupStatus;
import com.app.dream11.model.PlayerRole;

import java.io.Serializable;

/** One player as a team preview shows him: name, image, role highlight, side and points. */
public class PreviewPlayerInfo implements Serializable {
    /**
     * Object fields such as title, subtitle, image, role and lineup status stay null until set, so
     * readers must handle null.
     */
    private String title;
    private String subTitle;
    /**
     * Defaults to 0 until set, so a zero id cannot be told apart from an unset one.
     */
    private int playerId;
    /**
     * Defaults to 0.0, and the boolean fields below default to false, when no setter is called.
     */
    private double fantasyPoints;
    private boolean gettyImageAvailable;
    /**
     * The role used for highlighting; null means none was set.
     */
    private PlayerRole highlight;
    private boolean homeTeam;
    private String squadPlayerImage;
    private LineupStatus lineupStatus;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public double getFantasyPoints() {
        return fantasyPoints;
    }

    public void setFantasyPoints(double fantasyPoints) {
        this.fantasyPoints = fantasyPoints;
    }

    public boolean isGettyImageAvailable() {
        return gettyImageAvailable;
    }

    public void setGettyImageAvailable(boolean gettyImageAvailable) {
        this.gettyImageAvailable = gettyImageAvailable;
    }

    public PlayerRole getHighlight() {
        return highlight;
    }

    public void setHighlight(PlayerRole highlight) {
        this.highlight = highlight;
    }

    public boolean isHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(boolean homeTeam) {
        this.homeTeam = homeTeam;
    }

    public String getSquadPlayerImage() {
        return squadPlayerImage;
    }

    public void setSquadPlayerImage(String squadPlayerImage) {
        this.squadPlayerImage = squadPlayerImage;
    }

    public LineupStatus getLineupStatus() {
        return lineupStatus;
    }

    public void setLineupStatus(LineupStatus lineupStatus) {
        this.lineupStatus = lineupStatus;
    }
}
