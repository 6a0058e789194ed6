/*
 * Implements MultipleContents over an HTTP client, a device and an SQLite open helper, each passed
 * in at construction and kept in a final field.
 */
package o;

import android.database.sqlite.SQLiteOpenHelper;

public class MultipleContentsImpl implements MultipleContents {
    private final HttpClient httpClient;
    private final Device device;
    private final SQLiteOpenHelper database;

    public MultipleContentsImpl(HttpClient httpClient, Device device, SQLiteOpenHelper database) {
        this.httpClient = httpClient;
        this.device = device;
        this.database = database;
    }
}
