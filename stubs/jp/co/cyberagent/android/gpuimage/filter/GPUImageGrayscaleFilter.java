// Stand-in for GPUImage's GPUImageGrayscaleFilter: there is no GPU here, so it renders nothing.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageGrayscaleFilter extends GPUImageFilter {
}
