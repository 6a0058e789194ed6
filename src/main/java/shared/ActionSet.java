package shared;

/** Base type of action sets such as InvisibleActions; it declares no members. */
public interface ActionSet {
}
