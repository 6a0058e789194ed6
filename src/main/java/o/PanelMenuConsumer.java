/*
 * Ignores the consumed value and calls the stored loader's load on each accept; its exceptions
 * pass to the caller.
 */
package o;

public final class PanelMenuConsumer implements ThrowingConsumer {
   public final PanelContentLoader content;

   public PanelMenuConsumer(PanelContentLoader content) {
      this.content = content;
   }

   @Override
   public final void accept(Object value) throws Exception {
      this.content.load();
   }
}
