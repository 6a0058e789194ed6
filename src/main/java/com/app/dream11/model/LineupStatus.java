package com.app.dream11.model;

import java.io.Serializable;

/** A player's line-up status for a match (announced playing, not playing, substitute). */
public class LineupStatus implements Serializable {
    public enum Status {
        PLAYING,
        NOT_PLAYING,
        X_FACTOR_SUBSTITUTE
    }

    private Status status;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
