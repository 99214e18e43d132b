/*
 * Small working replacement for multi-image-selector's MultiImageSelector: picks one image through the
 * system picker (MultiImageSelectorActivity), which offers its own sources, camera included where the
 * device has one.
 */
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;

public class MultiImageSelector {

    public static MultiImageSelector create() {
        return new MultiImageSelector();
    }

    /**
     * The flag is ignored, unlike in the library.
     */
    public MultiImageSelector showCamera(boolean show) {
        return this;
    }

    public MultiImageSelector single() {
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, MultiImageSelectorActivity.class), requestCode);
    }
}
