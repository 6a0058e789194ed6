package o;

/**
 * Holds a serialized "eventDestination" field with no setter.
 */
public final class getDividerPadding {
    @getGroup
    @getImportance(Instrument = "eventDestination")
    private getVirtualChildCount eventDestination;

    public final getVirtualChildCount getEventDestination() {
        return this.eventDestination;
    }
}
