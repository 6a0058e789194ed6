package o;

/** Base contract of providers such as ExecutionProvider; it declares no members. */
public interface ProviderContract {
}
