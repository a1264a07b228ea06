// Stand-in for GPUImage's GPUImageMonochromeFilter: there is no GPU here, so it renders nothing; it keeps the
// intensity that FilterFactory's Controller sets.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageMonochromeFilter extends GPUImageFilter {

    private float intensity;

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }
}
