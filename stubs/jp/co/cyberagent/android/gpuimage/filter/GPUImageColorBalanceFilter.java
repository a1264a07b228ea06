// Stand-in for GPUImage's GPUImageColorBalanceFilter: there is no GPU here, so it renders nothing; it keeps the
// midtones that FilterFactory's Controller sets.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageColorBalanceFilter extends GPUImageFilter {

    private float[] midtones;

    public void setMidtones(float[] midtones) {
        this.midtones = midtones;
    }
}
