// Stand-in for GPUImage's GPUImageLookupFilter: there is no GPU here, so it renders nothing; it
// keeps the lookup image that FilterFactory gives it.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;

public class GPUImageLookupFilter extends GPUImageFilter {

    private Bitmap bitmap;

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
