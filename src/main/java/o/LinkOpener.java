/*
 * Opens links through a handler created once from the provider's factory when the opener is built;
 * a null link is rejected before delegation.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class LinkOpener {

    private final LinkHandler client;

    public LinkOpener() {
        this.client = LinkHandlerProvider.Companion.factory().invoke();
    }

    public final void openLink(String link) {
        Intrinsics.checkNotNullParameter(link, "link");
        client.open(link);
    }
}
