package o;

/** Type of the objects that resolve an owner; it declares no members. */
public interface OwnerResolver {
}
