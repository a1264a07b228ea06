// Stand-in for Android-Image-Cropper's CropImageView (com.theartofdev.edmodo.cropper): only the
// Guidelines setting that the crop request takes.
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    public enum Guidelines {
        ON
    }
}
