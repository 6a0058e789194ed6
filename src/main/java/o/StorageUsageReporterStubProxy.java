/*
 * Declares an empty interface in package o with no members.
 */
package o;

public interface StorageUsageReporterStubProxy {
}
