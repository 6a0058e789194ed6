/*
 * Empty public class with no members or behavior.
 */
package o

public class Xnnpack
