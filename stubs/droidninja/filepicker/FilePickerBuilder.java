// Stand-in for droidninja FilePicker's FilePickerBuilder (library not served): the builder the app uses to
// pick a photo. pickPhoto opens the system image picker for the result instead of the library's screen.
package droidninja.filepicker;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import droidninja.filepicker.utils.Orientation;

public class FilePickerBuilder {
    private int maxCount = 1;
    private int theme;
    private Orientation orientation = Orientation.UNSPECIFIED;
    private boolean cameraSupport = true;

    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    public FilePickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public FilePickerBuilder setActivityTheme(int theme) {
        this.theme = theme;
        return this;
    }

    public FilePickerBuilder withOrientation(Orientation orientation) {
        this.orientation = orientation;
        return this;
    }

    public FilePickerBuilder enableCameraSupport(boolean enable) {
        this.cameraSupport = enable;
        return this;
    }

    public void pickPhoto(Fragment fragment, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        fragment.startActivityForResult(intent, requestCode);
    }
}
