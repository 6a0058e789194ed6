package o;

/** Base API type; it declares no members. */
public interface BaseApi {
}
