// Stand-in for GPUImage's GPUImageView (jp.co.cyberagent.android.gpuimage): there is no GPU here,
// so it is a plain view that shows the image at the given ratio; capture() returns the image as given.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImageView extends ImageView {

    private Bitmap image;
    private GPUImageFilter filter;
    private float ratio;

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // width / height of the view; it keeps to the largest size of that ratio it is given
    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ratio > 0) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            if (width / ratio < height)
                height = Math.round(width / ratio);
            else
                width = Math.round(height * ratio);
            setMeasuredDimension(width, height);
        }
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
        setImageBitmap(bitmap);
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
        requestRender();
    }

    public void requestRender() {
        invalidate();
    }

    public Bitmap capture() throws InterruptedException {
        return image;
    }
}
