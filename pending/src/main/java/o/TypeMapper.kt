/*
 * Joins TypeInfo.Mapped<Any>, TypeConverter and TypeEnvironment.Options into one interface type.
 */
package o

interface TypeMapper : TypeInfo.Mapped<Any>, TypeConverter,
    TypeEnvironment.Options {
    companion object
}
