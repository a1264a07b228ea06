/*
 * Handles a tap on a font row: it records the row as selected, loads that font's asset, applies it
 * to EditTextActivity's shared title view, and publishes the font number in
 * FontPickerFragment.selectedFont. It clears MainActivity.fontTypeface and rebinds every row, so
 * the highlight follows selectedPosition.
 */
package unnamed;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quanetor.sherwaniphotosuit.EditTextActivity;
import com.quanetor.sherwaniphotosuit.MainActivity;

class FontItemClickListener implements View.OnClickListener {
    final FontPickerFragment.FontAdapter.FontViewHolder holder;
    final FontPickerFragment.FontAdapter adapter;

    FontItemClickListener(FontPickerFragment.FontAdapter.FontViewHolder holder, FontPickerFragment.FontAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // Right after the rebind below, until the grid is laid out again, the holder has no
        // position.
        if (this.holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        // clickedPosition and selectedPosition end up equal; bindViewHolder highlights the row
        // whose position equals selectedPosition.
        this.adapter.clickedPosition = this.holder.getAdapterPosition();
        this.adapter.selectedPosition = this.adapter.clickedPosition;

        // Row 4 holds font number 5, so this loads "font5.ttf" from the app's assets.
        Typeface typeface = Typeface.createFromAsset(this.adapter.context.getAssets(), "font" + this.adapter.getFontAt(this.adapter.clickedPosition) + ".ttf");
        this.adapter.getFragment().currentTypeface = typeface;
        EditTextActivity.titleView.setTypeface(typeface);
        // With this null, bindViewHolder's typeface comparison cannot match a loaded font, so only
        // selectedPosition decides the highlight.
        MainActivity.fontTypeface=null;
        FontPickerFragment.selectedFont=this.adapter.getFontAt(this.adapter.clickedPosition);
        this.adapter.notifyDataSetChanged();
    }
}
