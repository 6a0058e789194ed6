/*
 * Declares an interface binding TypeClass to Any, adding no members.
 */
package o

interface ListInstances : TypeClass<Any>
