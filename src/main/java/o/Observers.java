/*
 * Holds the device and HTTP client given at construction, both kept in final fields.
 */
package o;

/**
 * Server-state observers of the app.
 */
public class Observers {
    private final Device device;
    private final HttpClient httpClient;

    public Observers(Device device, HttpClient httpClient) {
        this.device = device;
        this.httpClient = httpClient;
    }
}
