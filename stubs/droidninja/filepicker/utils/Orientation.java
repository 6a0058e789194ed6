// Stand-in for droidninja FilePicker's Orientation (library not served): the picker screen's orientation lock.
package droidninja.filepicker.utils;

public enum Orientation {
    PORTRAIT_ONLY,
    LANDSCAPE_ONLY,
    UNSPECIFIED
}
