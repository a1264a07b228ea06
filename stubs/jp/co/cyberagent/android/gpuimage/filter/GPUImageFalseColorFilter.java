// Stand-in for GPUImage's GPUImageFalseColorFilter: there is no GPU here, so it renders nothing.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageFalseColorFilter extends GPUImageFilter {
}
