// Stand-in for GPUImage's GPUImageSwirlFilter: there is no GPU here, so it renders nothing; it keeps the
// angle that FilterFactory's Controller sets.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageSwirlFilter extends GPUImageFilter {

    private float angle;

    public void setAngle(float angle) {
        this.angle = angle;
    }
}
