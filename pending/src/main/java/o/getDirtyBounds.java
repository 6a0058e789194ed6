/*
 * Callback contract that receives documents grouped by file type, one list per type.
 */
package o;

import droidninja.filepicker.models.Document;
import droidninja.filepicker.models.FileType;

import java.util.List;
import java.util.Map;

public interface getDirtyBounds {
    void valueOf(Map<FileType, List<Document>> map);
}
