// Stand-in for GPUImage's GPUImageWhiteBalanceFilter: there is no GPU here, so it renders nothing; it keeps the
// temperature that FilterFactory's Controller sets.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageWhiteBalanceFilter extends GPUImageFilter {

    private float temperature;

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }
}
