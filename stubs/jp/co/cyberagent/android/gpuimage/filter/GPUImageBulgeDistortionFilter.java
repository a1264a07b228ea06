// Stand-in for GPUImage's GPUImageBulgeDistortionFilter: there is no GPU here, so it renders nothing; it keeps the
// radius that FilterFactory's Controller sets.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageBulgeDistortionFilter extends GPUImageFilter {

    private float radius;

    public void setRadius(float radius) {
        this.radius = radius;
    }
}
