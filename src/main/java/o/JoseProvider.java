package o;

/** Base of the JOSE value providers such as Base64Provider; it declares no members. */
public interface JoseProvider {
}
