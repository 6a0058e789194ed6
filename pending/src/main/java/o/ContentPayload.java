/*
 * Abstract payload of raw bytes plus PayloadEntry items; builder() returns a
 * ContentPayloadImpl.Builder whose chained setters end in build().
 */
package o;

public abstract class ContentPayload {

   public abstract byte[] getBytes();

   public abstract Iterable<PayloadEntry> getEntries();

   public static ContentPayload.Builder builder() {
      return new ContentPayloadImpl.Builder();
   }

   public abstract static class Builder {

      public abstract ContentPayload.Builder setBytes(byte[] bytes);

      public abstract ContentPayload.Builder setEntries(Iterable<PayloadEntry> entries);

      public abstract ContentPayload build();
   }
}
