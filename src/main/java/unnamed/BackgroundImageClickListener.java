/*
 * Click handler for a row of MainActivity's gradient list that sets the chosen drawable as the
 * background of the background image view.
 */
package unnamed;

import android.view.View;

import com.quanetor.sherwaniphotosuit.MainActivity;

public class BackgroundImageClickListener implements View.OnClickListener {

    final MainActivity.GradientAdapter.ItemHolder holder;
    final MainActivity.GradientAdapter adapter;

    public BackgroundImageClickListener(MainActivity.GradientAdapter.ItemHolder holder, MainActivity.GradientAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int pos = holder.getAdapterPosition();
        // A negative position means the holder is not bound to an item, so the click is ignored
        // and get(pos) is never reached with it.
        if (pos >= 0) {
            // Clearing the image URI first drops any image set on the view, so the new background
            // resource is not covered by it.
            MainActivity.getBackgroundImage(adapter.activity).setImageURI(null);
            MainActivity.getBackgroundImage(adapter.activity).setBackgroundResource(adapter.getItems().get(pos));
        }
    }
}
