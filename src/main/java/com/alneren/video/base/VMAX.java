/*
 * Holds the VMAX client-side ad settings of one video source on top of CSAI, as plain fields with
 * getters and setters. Every list and map field starts empty, and each setter turns a null
 * argument into a new empty one, so the list getters and getCustomData never return null. Setters
 * keep the caller's list or map itself rather than a copy, so later changes to it show through
 * here. Pre-roll counts as enabled only when both its own flag and the inherited isEnabled() hold.
 */
package com.alneren.video.base;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Client-side ads served by the VMAX ad SDK: pre-roll settings and tags, mid-roll tags, positions
 * and limits, a timer interval for timer-based live breaks and the custom ad tag parameters.
 * Durations and timeouts are in seconds.
 */
public class VMAX extends CSAI {
    private List<VMAXVastTag> midRollVastTags = new ArrayList<>();
    private List<VMAXVastTag> preRollVastTags = new ArrayList<>();
    private List<Integer> midRollPositions = new ArrayList<>();
    private int midRollMaxDuration;
    /**
     * Integer.MAX_VALUE until setMaxMidRolls is called, so no smaller limit applies by default.
     */
    private int maxMidRolls = Integer.MAX_VALUE;
    private int timerBasedAdInterval;
    private boolean preRoll;
    private int preRollTimeOut = 5;
    private int preRollMaxDuration = 30;
    private HashMap<String, String> adTagParams = new HashMap<>();

    public VMAX() {
        super(false, CSAI.getVmaxProvider(), true);
    }

    /**
     * Returns the mid-roll tags only; the pre-roll tags come from getPreRollVastTags.
     */
    public List<VMAXVastTag> getVastTags() {
        return midRollVastTags;
    }

    public void setMidRollVastTags(List<VMAXVastTag> tags) {
        this.midRollVastTags = tags == null ? new ArrayList<>() : tags;
    }

    public List<VMAXVastTag> getPreRollVastTags() {
        return preRollVastTags;
    }

    public void setPreRollVastTags(List<VMAXVastTag> tags) {
        this.preRollVastTags = tags == null ? new ArrayList<>() : tags;
    }

    public List<Integer> getMidRollPositions() {
        return midRollPositions;
    }

    public void setMidRollPositions(List<Integer> positions) {
        this.midRollPositions = positions == null ? new ArrayList<>() : positions;
    }

    public int getMidRollMaxDuration() {
        return midRollMaxDuration;
    }

    public void setMidRollMaxDuration(int seconds) {
        this.midRollMaxDuration = seconds;
    }

    public int getMaxMidRolls() {
        return maxMidRolls;
    }

    public void setMaxMidRolls(int maxMidRolls) {
        this.maxMidRolls = maxMidRolls;
    }

    public int getTimerInterval() {
        return timerBasedAdInterval;
    }

    public void setTimerBasedAdInterval(int seconds) {
        this.timerBasedAdInterval = seconds;
    }

    /**
     * False whenever the inherited isEnabled() is false, even after setPreRoll(true); preRoll
     * itself starts false.
     */
    public boolean isPreRollEnabled() {
        return preRoll && isEnabled();
    }

    public void setPreRoll(boolean preRoll) {
        this.preRoll = preRoll;
    }

    public int getPreRollTimeout() {
        return preRollTimeOut;
    }

    public void setPreRollTimeOut(int seconds) {
        this.preRollTimeOut = seconds;
    }

    public int getPreRollMaxDuration() {
        return preRollMaxDuration;
    }

    public void setPreRollMaxDuration(int seconds) {
        this.preRollMaxDuration = seconds;
    }

    public void setAdTagParams(HashMap<String, String> params) {
        this.adTagParams = params == null ? new HashMap<>() : params;
    }

    /** The ad tag parameters, handed to the ad SDK as its custom data. */
    public Map<String, String> getCustomData() {
        return adTagParams;
    }
}
