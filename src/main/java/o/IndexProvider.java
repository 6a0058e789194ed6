package o;

/** Something that has an index (see ItemIndex). */
public interface IndexProvider {
    int getIndex();
}
