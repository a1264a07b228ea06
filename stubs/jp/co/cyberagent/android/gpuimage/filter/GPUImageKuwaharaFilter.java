// Stand-in for GPUImage's GPUImageKuwaharaFilter: there is no GPU here, so it renders nothing.
package jp.co.cyberagent.android.gpuimage.filter;

public class GPUImageKuwaharaFilter extends GPUImageFilter {
}
