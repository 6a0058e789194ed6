/*
 * The static create passes each of its three arguments to a separate helper call, drops the
 * results, and returns a new instance with no state. Because the constructor is private, create is
 * the only way to get an instance.
 */
package o;

public class TaskStackBuilder$Api16Impl implements hasSigningCertificate {
    public static hasSignatures create(NotificationCompat$DecoratedCustomViewStyle style, isPermissionRevocationEnabledForApp isPermissionRevocationEnabled, ContentResolverCompat$Api16Impl remoteCompatClientBuilder) {
        new openFile(style);
        checkSelfPermission.$values(isPermissionRevocationEnabled);
        ContentValuesKt.valueOf(remoteCompatClientBuilder);
        return new TaskStackBuilder$Api16Impl();
    }

    private TaskStackBuilder$Api16Impl() {
    }
}
