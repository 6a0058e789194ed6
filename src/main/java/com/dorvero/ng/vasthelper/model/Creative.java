package com.dorvero.ng.vasthelper.model;

import java.util.ArrayList;

/** One creative of a VAST ad: a linear video and/or companion ads. */
public class Creative {
    public String id;
    public String sequence;
    public Linear linear;
    public ArrayList<Companion> companionAds;
}
