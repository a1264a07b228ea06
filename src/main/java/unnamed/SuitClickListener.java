/*
 * Click handler for MainActivity's suit list that shows the chosen suit drawable in the suit image
 * view.
 */
package unnamed;

import android.view.View;

import com.quanetor.sherwaniphotosuit.MainActivity;

public class SuitClickListener implements View.OnClickListener {

    final MainActivity.SuitAdapter.ItemHolder holder;
    final MainActivity.SuitAdapter adapter;

    public SuitClickListener(MainActivity.SuitAdapter.ItemHolder holder, MainActivity.SuitAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int pos = holder.getAdapterPosition();
        // A negative adapter position means the holder is detached from its item; the click is
        // ignored.
        if (pos >= 0) {
            // setImageURI(null) drops a previously set image so the background resource set next
            // is not covered by it.
            MainActivity.getSuitImage(adapter.activity).setImageURI(null);
            MainActivity.getSuitImage(adapter.activity).setBackgroundResource(adapter.getItems().get(pos));
        }
    }
}
