// Stand-in for GPUImage's GPUImageDilationFilter: there is no GPU here, so it renders nothing.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageDilationFilter extends GPUImageFilter {
}
