package o;

/** One message entry, created empty by MessageEntryFactory and filled by its user. */
public class MessageEntry {
    public MessageEntry() {
    }
}
