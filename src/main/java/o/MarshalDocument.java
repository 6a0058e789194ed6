package o;

/** A document that a Marshaller writes its fields into. */
public interface MarshalDocument {
}
