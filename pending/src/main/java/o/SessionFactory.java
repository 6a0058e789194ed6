/*
 * Interface whose single method, create, supplies a Session to callers.
 */
package o;

public interface SessionFactory {
    Session create();
}
