/*
 * Click handler for MainActivity's sticker picker list: the tapped item closes the sticker dialog
 * and is added to the canvas by its id.
 */
package unnamed;

import android.view.View;

import com.quanetor.sherwaniphotosuit.MainActivity;

public class StickerClickListener implements View.OnClickListener {

    final MainActivity.StickerAdapter.ItemHolder holder;
    final MainActivity.StickerAdapter adapter;

    public StickerClickListener(MainActivity.StickerAdapter.ItemHolder holder, MainActivity.StickerAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int pos = holder.getAdapterPosition();
        // Negative positions mean the holder has no bound item; such clicks do nothing.
        if (pos >= 0) {
            MainActivity.getStickerDialog(adapter.activity).dismiss();
            // getItemAt supplies the id for this position, which addStickerById turns into a
            // sticker on MainActivity.
            MainActivity.addStickerById(adapter.activity, adapter.getItemAt(pos));
        }
    }
}
