// Stand-in for GPUImage's GPUImageRGBFilter: there is no GPU here, so it renders nothing; it keeps the
// red that FilterFactory's Controller sets.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageRGBFilter extends GPUImageFilter {

    private float red;

    public void setRed(float red) {
        this.red = red;
    }
}
