/*
 * Handles a tap on one swatch of the colour grid: it records the tapped position, clears any
 * shader on the shared title view, then opens the custom colour dialog for position 0 or sets the
 * title's text colour from colorValues for any other position. Afterwards it sets MainActivity's
 * edit state and rebinds every row, so bindViewHolder can redraw the check marks.
 */
package unnamed;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quanetor.sherwaniphotosuit.EditTextActivity;
import com.quanetor.sherwaniphotosuit.MainActivity;

class ColorItemClickListener implements View.OnClickListener {
    final ColorPickerFragment.ColorAdapter.ColorViewHolder holder;
    final ColorPickerFragment.ColorAdapter adapter;

    ColorItemClickListener(ColorPickerFragment.ColorAdapter.ColorViewHolder holder, ColorPickerFragment.ColorAdapter adapter) {
        this.holder=holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        int adapterPosition = holder.getAdapterPosition();
        // Right after the rebind below, until the grid is laid out again, the holder has no
        // position.
        if (adapterPosition == RecyclerView.NO_POSITION) {
            return;
        }
        // bindViewHolder compares each row with lastPosition to keep the check mark on the tapped
        // swatch.
        adapter.lastPosition = adapterPosition;
        // A paint shader would otherwise draw over the plain text colour set below.
        EditTextActivity.titleView.getPaint().setShader(null);

            // the first swatch opens the custom colour picker
            if(adapterPosition == 0) {
                adapter.getFragment().showColorPicker();
            } else {
                // colorValues holds resource ids, so position 3 resolves R.color.c4 to its ARGB
                // int through the adapter's context.
                EditTextActivity.titleView.setTextColor(ContextCompat.getColor(adapter.context, adapter.getFragment().colorValues[adapterPosition]));
                ColorPickerFragment.selectedPosition = adapterPosition;

                if (EditTextActivity.textColor == ContextCompat.getColor(adapter.context, adapter.getFragment().colorValues[adapterPosition])) {
                    holder.swatch.setVisibility(View.VISIBLE);
                }
            }

        MainActivity.editMode=1;
        MainActivity.textureIndex=999;

        // Rebinding all 20 rows clears stale check marks and shows the one for lastPosition.
        adapter.notifyDataSetChanged();
    }
}
