/*
 * Adapts an RxJava function so that any incoming value is ignored and the result is
 * AppInitRepository.fetchAppInit called with the stored AppInitApi.
 */
package o;

public final class HeaderMapMapper implements io.reactivex.functions.Function {
    public final AppInitApi document;
    public HeaderMapMapper(AppInitApi document) {
        super();
        this.document = document;
    }
    @Override
    public final Object apply(Object input) throws Exception {
        return AppInitRepository.fetchAppInit(this.document);
    }
}
