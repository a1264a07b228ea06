// Stand-in for GPUImage's GPUImageLevelsFilter: there is no GPU here, so it renders nothing; it
// keeps the levels that FilterFactory's Controller sets.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageLevelsFilter extends GPUImageFilter {

    private float min, mid, max;

    public void setMin(float min, float mid, float max) {
        this.min = min;
        this.mid = mid;
        this.max = max;
    }
}
