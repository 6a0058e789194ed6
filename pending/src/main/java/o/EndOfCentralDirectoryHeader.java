/*
 * Represents a header object whose signature the constructor fixes to END_OF_CENTRAL_DIRECTORY, so
 * every instance reports that signature from creation. It carries a handful of plain numeric
 * values and one text label. The values are read and written only through getters and setters, and
 * none is checked or derived from another.
 */
package o;

import net.lingala.zip4j.headers.HeaderSignature;

public class EndOfCentralDirectoryHeader extends SignedHeader {
    private int count;
    private long duration;
    private int height;
    /**
     * The label starts out non-null and setLabel never stores null, so getLabel never returns
     * null.
     */
    private String label = "";
    private int priority;
    private long timestamp;
    private int width;

    public EndOfCentralDirectoryHeader() {
        setSignature(HeaderSignature.END_OF_CENTRAL_DIRECTORY);
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        // A null argument is ignored and the previous label stays in place.
        if (label != null) {
            this.label = label;
        }
    }
}
