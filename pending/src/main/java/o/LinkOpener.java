package o;

public final class LinkOpener {

    private final LinkHandler client;

    public LinkOpener() {
        this.client = LinkHandlerProvider.Companion.factory().invoke();
    }

    public final void openLink(String link) {
        NullChecks.checkParameterNotNull(link, "link");
        client.open(link);
    }
}
