package o;

public final class HeaderMapMapper implements TelephonyManagerCompat$Api23Impl {
    public final RequestDocument document;
    public HeaderMapMapper(RequestDocument document) {
        super();
        this.document = document;
    }
    @Override
    public final Object apply(Object input) throws Exception {
        return ApiRepository.access$6300(this.document);
    }
}
