/*
 * Single shared failure value for a log-list.zip that has no log-list.json inside.
 */
package o;

public final class MissingLogListFile extends LogListResult.Failure {
    public static final MissingLogListFile INSTANCE = new MissingLogListFile();

    private MissingLogListFile() {
    }

    @Override
    public String toString() {
        return "log-list.zip missing log-list.json file";
    }
}
