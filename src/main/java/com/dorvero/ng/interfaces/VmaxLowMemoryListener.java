package com.dorvero.ng.interfaces;

/** Told when the system is low on memory (level is null for onLowMemory, else the trim level). */
public interface VmaxLowMemoryListener {
    void onLowMemory(Integer level);
}
