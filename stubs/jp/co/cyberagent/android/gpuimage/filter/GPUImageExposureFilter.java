// Stand-in for GPUImage's GPUImageExposureFilter: there is no GPU here, so it renders nothing; it keeps the
// exposure that FilterFactory's Controller sets.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageExposureFilter extends GPUImageFilter {

    private float exposure;

    public void setExposure(float exposure) {
        this.exposure = exposure;
    }
}
