package o;

/** An edge registered in an EdgeRegistry and looked up by id. */
public interface Edge {
}
