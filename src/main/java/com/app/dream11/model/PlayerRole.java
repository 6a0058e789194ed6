/*
 * A plain mutable bean for a player's role, filled through its setters after construction.
 */
package com.app.dream11.model;

import java.io.Serializable;

/** A player's role in a team (id, name, short name) and its points multiplier (-1 when unknown). */
public class PlayerRole implements Serializable {
    private int id;
    private String name;
    private String shortName;
    /**
     * Starts at 0, the float default, until setPointMultiplier is called.
     */
    private float pointMultiplier;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public float getPointMultiplier() {
        return pointMultiplier;
    }

    public void setPointMultiplier(float pointMultiplier) {
        this.pointMultiplier = pointMultiplier;
    }
}
