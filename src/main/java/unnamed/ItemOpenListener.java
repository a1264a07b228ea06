/*
 * Item click handler for MyWorkActivity's adapter view that opens FullActivity for the tapped
 * entry.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.quanetor.sherwaniphotosuit.FullActivity;
import com.quanetor.sherwaniphotosuit.MyWorkActivity;

public class ItemOpenListener implements AdapterView.OnItemClickListener {

    final MyWorkActivity activity;

    public ItemOpenListener(MyWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent fullIntent = new Intent(activity, FullActivity.class);
        // The adapter position goes as "imgPos", next to an "activity" extra of "0", where the
        // save paths in MainActivity send "1".
        fullIntent.putExtra("imgPos", position);
        fullIntent.putExtra("activity", "0");
        activity.startActivity(fullIntent);
    }
}
