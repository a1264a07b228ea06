// Stand-in for GPUImage's GPUImageHueFilter: there is no GPU here, so it renders nothing; it keeps the
// hue that FilterFactory's Controller sets.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageHueFilter extends GPUImageFilter {

    private float hue;

    public void setHue(float hue) {
        this.hue = hue;
    }
}
