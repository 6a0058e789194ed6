/*
 * Holds mutable state for a list: EntryHeader items, helper objects for fling, smooth scrolling,
 * focus and measuring, an optional cache file, and enabled, flag and last-update values. Each
 * field is read and replaced through plain accessors with no checks, and clone gives a shallow
 * copy.
 */
package o;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileModel implements Cloneable {

    /**
     * The list starts empty and each helper starts as a fresh instance, so the getters return
     * non-null values until a setter replaces them; cacheFile stays null, enabled false and
     * lastUpdate -1.
     */
    public FileModel() {
        items = new ArrayList<>();
        new ArrayList<>();
        flingState = new FlingState();
        smoothScrolling = new SmoothScrolling();
        focusDescendants = new FocusDescendants();
        measurer = new Measurer();
        enabled = false;
        lastUpdate = -1;
    }

    private List<EntryHeader> items;
    private FlingState flingState;
    private SmoothScrolling smoothScrolling;
    private boolean flag;
    private File cacheFile;
    private FocusDescendants focusDescendants;
    private Measurer measurer;
    private boolean enabled;
    private long lastUpdate;

    /**
     * Returns the live list rather than a copy, so any change made through it alters this model.
     */
    public List<EntryHeader> getItems() {
        return items;
    }

    public FlingState getFling() {
        return flingState;
    }

    public void setFling(FlingState fling) {
        this.flingState = fling;
    }

    public SmoothScrolling getSmoothScrolling() {
        return smoothScrolling;
    }

    public void setSmoothScrolling(SmoothScrolling smoothScrolling) {
        this.smoothScrolling = smoothScrolling;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public File getCacheFile() {
        return cacheFile;
    }

    public void setCacheFile(File cacheFile) {
        this.cacheFile = cacheFile;
    }

    public FocusDescendants getFocusDescendants() {
        return focusDescendants;
    }

    public void setFocusDescendants(FocusDescendants focusDescendants) {
        this.focusDescendants = focusDescendants;
    }

    public Measurer getMeasurer() {
        return measurer;
    }

    public void setMeasurer(Measurer measurer) {
        this.measurer = measurer;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    /**
     * Object.clone copies references only, so a clone shares the items list, the helpers and
     * cacheFile with the original until a setter swaps one of them.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
