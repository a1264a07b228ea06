// Stand-in for GPUImage's GPUImagePixelationFilter: there is no GPU here, so it renders nothing; it keeps the
// pixel that FilterFactory's Controller sets.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImagePixelationFilter extends GPUImageFilter {

    private float pixel;

    public void setPixel(float pixel) {
        this.pixel = pixel;
    }
}
