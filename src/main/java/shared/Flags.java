package shared;

/** Base type of flag sets such as IntBufferFlags; it declares no members. */
public interface Flags {
}
