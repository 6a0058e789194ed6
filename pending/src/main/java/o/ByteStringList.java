/*
 * Declares a string list that can merge in ByteString data and expose its raw elements and a view.
 */
package o;

import com.google.protobuf.ByteString;

import java.util.List;

public interface ByteStringList extends BaseStringList {
    void mergeFrom(ByteString byteString);

    List<?> getRawElements();

    Object getRaw(int index);

    ByteStringList getView();
}
