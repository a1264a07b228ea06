package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImage;

//GPUImage under the effects screen's name; getFilteredBitmap is its getBitmapWithFilterApplied
public class EffectsGpuFilterHelper extends GPUImage {

    public EffectsGpuFilterHelper(Context context) {
        super(context);
    }

    public Bitmap getFilteredBitmap(Bitmap bitmap) {
        return getBitmapWithFilterApplied(bitmap);
    }
}
