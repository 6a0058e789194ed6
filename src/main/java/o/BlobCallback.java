package o;

/** Gets each watermark blob the fetcher downloaded (the serialized pbf2.Quickmark.Blob). */
public interface BlobCallback {
    void onBlob(byte[] data);
}
