// Stand-in for GPUImage's GPUImageGaussianBlurFilter: there is no GPU here, so it renders nothing; it keeps the
// blurSize that FilterFactory's Controller sets.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageGaussianBlurFilter extends GPUImageFilter {

    private float blurSize;

    public void setBlurSize(float blurSize) {
        this.blurSize = blurSize;
    }
}
