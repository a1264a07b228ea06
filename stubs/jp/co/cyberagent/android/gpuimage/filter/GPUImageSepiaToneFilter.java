// Stand-in for GPUImage's GPUImageSepiaToneFilter: there is no GPU here, so it renders nothing; it keeps the
// intensity that FilterFactory's Controller sets.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageSepiaToneFilter extends GPUImageFilter {

    private float intensity;

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }
}
