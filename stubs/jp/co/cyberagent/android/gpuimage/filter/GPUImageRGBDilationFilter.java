// Stand-in for GPUImage's GPUImageRGBDilationFilter: there is no GPU here, so it renders nothing.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageRGBDilationFilter extends GPUImageFilter {
}
