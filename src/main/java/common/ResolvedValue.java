package common;

/**
 * The value a StringResolver maps a string to; its callers only pass it on.
 */
public class ResolvedValue {
}
