/*
 * Contract to clear Edge objects, register several at once, and look one up by string id.
 */
package o;

public interface EdgeRegistry {
  void reset();

  void register(Edge... edges);

  Edge lookup(String id);
}
