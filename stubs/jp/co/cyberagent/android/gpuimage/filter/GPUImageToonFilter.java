// Stand-in for GPUImage's GPUImageToonFilter: there is no GPU here, so it renders nothing; it keeps the
// lineSize that FilterFactory's Controller sets.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageToonFilter extends GPUImageFilter {

    private float lineSize;

    public void setLineSize(float lineSize) {
        this.lineSize = lineSize;
    }
}
