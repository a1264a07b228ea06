// Stand-in for GPUImage's GPUImageVignetteFilter: there is no GPU here, so it renders nothing; it keeps the
// vignetteStart that FilterFactory's Controller sets.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageVignetteFilter extends GPUImageFilter {

    private float vignetteStart;

    public void setVignetteStart(float vignetteStart) {
        this.vignetteStart = vignetteStart;
    }
}
