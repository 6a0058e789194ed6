package o;

/** A message received over a socket, after parsing. */
public interface ParsedResult {
}
