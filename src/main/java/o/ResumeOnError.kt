/*
 * Declares an empty class with no state or behaviour.
 */
package o

class ResumeOnError
