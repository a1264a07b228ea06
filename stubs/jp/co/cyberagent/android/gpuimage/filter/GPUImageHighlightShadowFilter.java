// Stand-in for GPUImage's GPUImageHighlightShadowFilter: there is no GPU here, so it renders nothing; it keeps the
// shadows that FilterFactory's Controller sets.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageHighlightShadowFilter extends GPUImageFilter {

    private float shadows;

    public void setShadows(float shadows) {
        this.shadows = shadows;
    }
}
