// Stand-in for GPUImage 1.x (jp.co.cyberagent.android.gpuimage.GPUImageFilter): a filter for GPUImage.
// The stand-in renders nothing, so a filter changes no pixels.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageFilter {
}
