/*
 * ViewPager adapter that shows one image file per page, decoding each path in imagePaths into a
 * bitmap when its page is created. Each page view is its own key object: it is added to the pager
 * on creation and removed on destruction.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quanetor.sherwaniphotosuit.R;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {

    Activity activity;
    /**
     * bitmap and imageView keep only the values of the page created most recently.
     */
    private Bitmap bitmap;
    Context context;
    ArrayList<String> imagePaths;
    ImageView imageView;

    public ImagePagerAdapter(Activity activity, Context context, ArrayList<String> imagePaths) {
        this.activity = activity;
        this.context = context;
        this.imagePaths = imagePaths;
    }

    public int getCount() {
        return this.imagePaths.size();
    }

    public Object instantiateItem(ViewGroup viewGroup, int position) {
        View itemView = this.activity.getLayoutInflater().inflate(R.layout.new_image_layout, viewGroup, false);
        this.imageView = (ImageView) itemView.findViewById(R.id.imgDisplay);
        // decodeFile gives null for a path it cannot decode, and that leaves the image view empty.
        this.bitmap = BitmapFactory.decodeFile(this.imagePaths.get(position));
        this.imageView.setImageBitmap(this.bitmap);
        viewGroup.addView(itemView);
        return itemView;
    }

    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        viewGroup.removeView((View) object);
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Returning null means no pager state is saved or restored.
     */
    public Parcelable saveState() {
        return null;
    }
}
