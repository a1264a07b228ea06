// Stand-in for GPUImage's GPUImageGammaFilter: there is no GPU here, so it renders nothing; it keeps the
// gamma that FilterFactory's Controller sets.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageGammaFilter extends GPUImageFilter {

    private float gamma;

    public void setGamma(float gamma) {
        this.gamma = gamma;
    }
}
