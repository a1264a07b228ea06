// Stand-in for GPUImage's GPUImageFilter: there is no GPU here, so a filter renders nothing; it is
// the base of the filter classes FilterFactory creates.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageFilter {
}
