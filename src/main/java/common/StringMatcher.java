/*
 * Single-method test that decides whether a given string matches.
 */
package common;

interface StringMatcher {
    boolean matches(String value);
}
