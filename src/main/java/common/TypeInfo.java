package common;

/**
 * Type information a ClassResolver gives for a class it supports.
 */
interface TypeInfo {
}
