/*
 * Path of named segments that walks a Gson JSON tree. It parses from and prints to slash-separated
 * text, and supports parent, last and equality on segments.
 */
package o;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.JsonElement;

public class RoutePath {

  public List<String> segments;

  /**
   * @param path Expects a string in the format '/entry1/entryKey0'
   */
  public RoutePath(String path) {
    // Splitting "/entry1/entryKey0" gives ["", "entry1", "entryKey0"], so the first element is
    // always dropped. The input must therefore begin with "/". "/" splits to an empty array, hence
    // the size check.
    segments = new ArrayList<>(Arrays.asList(path.split("/")));
    if (segments.size() > 0) {
      segments.remove(0);
    }
  }

  public RoutePath(List<String> segments) {
    // Copies the list, so later changes to the caller's list do not affect this path.
    this.segments = new ArrayList<>(segments);
  }

  /**
   * Object segments are keys, and array segments are parsed as decimal indexes. For example,
   * /items/0/name on {"items":[{"name":"x"}]} resolves to "x". A non-numeric segment on an array
   * throws NumberFormatException.
   */
  public JsonElement resolve(JsonElement model) {
    JsonElement result = model;

    for (String segment : segments) {
      if (result.isJsonObject()) {
        result = result.getAsJsonObject().get(segment);
      } else if (result.isJsonArray()) {
        result = result.getAsJsonArray().get(Integer.parseInt(segment));
      }
    }
    return result;
  }

  public String last() {
    if (segments.size() == 0) {
      return null;
    } else {
      return segments.get(segments.size() - 1);
    }
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }
    if (!(obj instanceof RoutePath)) {
      return false;
    }
    RoutePath other = (RoutePath) obj;

    // Paths are equal when they have the same length and equal segments in order.
    if (!(other.segments.size() == segments.size())) {
      return false;
    }

    boolean result = true;
    for (int idx = 0; idx < segments.size(); idx++) {
      if (!result || !segments.get(idx).equals(other.segments.get(idx))) {
        result = false;
      }
    }
    return result;
  }

  @Override
  public String toString() {
    // The empty path prints as "/", and ["a","b"] prints as "/a/b", which the string constructor
    // parses back.
    if (segments.size() == 0) {
      return "/";
    } else {
      final StringBuilder str = new StringBuilder();
      for (String s : segments) {
        str.append("/").append(s);
      }
      return str.toString();
    }
  }

  /**
   * The root returns itself. Any other path returns a new copy without its last segment.
   */
  public RoutePath parent() {
    if (segments.size() == 0) {
      return this;
    } else {
      return new RoutePath(segments.subList(0, segments.size() - 1));
    }
  }

}
