// Stand-in for GPUImage's GPUImagePosterizeFilter: there is no GPU here, so it renders nothing; it keeps the
// colorLevels that FilterFactory's Controller sets.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImagePosterizeFilter extends GPUImageFilter {

    private int colorLevels;

    public void setColorLevels(int colorLevels) {
        this.colorLevels = colorLevels;
    }
}
