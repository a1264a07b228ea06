/*
 * Click handler for the magic brush list: selecting an item gives MainActivity's page view that
 * item's image resource and turns drawing on.
 */
package unnamed;

import android.view.View;

import com.quanetor.sherwaniphotosuit.MainActivity;

public class BrushClickListener implements View.OnClickListener {

    final MainActivity.MagicBrushAdapter.ItemHolder holder;
    final MainActivity.MagicBrushAdapter adapter;

    public BrushClickListener(MainActivity.MagicBrushAdapter.ItemHolder holder, MainActivity.MagicBrushAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int pos = holder.getAdapterPosition();
        // Negative positions come from holders no longer bound to an item and are skipped.
        if (pos >= 0) {
            MainActivity.getPageView(adapter.activity).setImageResId(adapter.getItems().get(pos));
            MainActivity.getPageView(adapter.activity).setDrawingEnabled(true);
            // Each selection resets the brush size to 100, replacing any size set before.
            MainActivity.getPageView(adapter.activity).setBrushSize(100);
        }
    }
}
