package unnamed;

import android.view.View;

import com.quanetor.sherwaniphotosuit.MainActivity;

public class TemplateClickListener implements View.OnClickListener {

    final MainActivity.BackgroundAdapter.ItemHolder holder;
    final MainActivity.BackgroundAdapter adapter;

    public TemplateClickListener(MainActivity.BackgroundAdapter.ItemHolder holder, MainActivity.BackgroundAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int pos = holder.getAdapterPosition();
        // A negative position (NO_POSITION) means the holder is not bound to an item. Such clicks
        // are ignored.
        if (pos >= 0) {
            // Clears any picked image so it does not cover the chosen background resource.
            MainActivity.getBaseImage(adapter.activity).setImageURI(null);
            MainActivity.getBaseImage(adapter.activity).setBackgroundResource(adapter.getItems().get(pos));
        }
    }
}
