/*
 * Shows a five-column grid of 20 colour swatches and applies the tapped colour to
 * EditTextActivity's shared title view. ColorAdapter binds each swatch and marks the current
 * colour; ColorItemClickListener handles taps and, for the first swatch, calls showColorPicker,
 * whose OK button goes through ColorOkListener to applyColor. The selection lives in static fields
 * (selectedColor, selectedPosition) and in static state on EditTextActivity and MainActivity, so
 * it is shared with those activities. The grid position is the index into both swatchDrawableIds
 * and colorValues.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.quanetor.sherwaniphotosuit.EditTextActivity;
import com.quanetor.sherwaniphotosuit.R;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerFragment extends Fragment {
    /**
     * Hex string of the last colour chosen in the custom dialog; only applyColor changes it.
     */
    public static String selectedColor = "#000000";
    /**
     * Index of the selected swatch: set by a tap, by a bind that matches
     * EditTextActivity.textColor, and reset to 0 by applyColor.
     */
    public static int selectedPosition = 0;
    private Context context;
    /**
     * Drawable ids shown in the grid, one per swatch, in the same order as colorValues.
     */
    private final int[] swatchDrawableIds = {R.drawable.c1, R.drawable.c2, R.drawable.c3, R.drawable.c4, R.drawable.c5, R.drawable.c6, R.drawable.c7,
            R.drawable.c8, R.drawable.c9, R.drawable.c10, R.drawable.c11, R.drawable.c12, R.drawable.c13, R.drawable.c14, R.drawable.c15, R.drawable.c16,
            R.drawable.c17, R.drawable.c18, R.drawable.c19, R.drawable.c20};
    /**
     * Colour resource ids aligned with swatchDrawableIds; it must have at least as many entries as
     * the grid has rows, or binding a row past its end throws.
     */
    public static final int[] colorValues = {R.color.c1, R.color.c2, R.color.c3, R.color.c4, R.color.c5, R.color.c6, R.color.c7, R.color.c8,
            R.color.c9, R.color.c10, R.color.c11, R.color.c12, R.color.c13, R.color.c14, R.color.c15, R.color.c16, R.color.c17,
            R.color.c18, R.color.c19, R.color.c20};
    /**
     * Opaque grey that the custom dialog's wheel starts from on every opening.
     */
    private int initialColor = 0xffaaaaaa;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_color_picker, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.color_recycler);
        // Five columns lay the 20 swatches out as 4 rows.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        List<Integer> list = new ArrayList<>(swatchDrawableIds.length);
        for (final int swatch : swatchDrawableIds) {
            list.add(swatch);
        }
        // The adapter reads drawables and colours through the fragment's attached context.
        recyclerView.setAdapter(new ColorAdapter(list, getContext()));
        return view;
    }


    /**
     * Binds the swatch list to grid rows and tracks the last tapped row in lastPosition, which
     * ColorItemClickListener writes.
     */
    class ColorAdapter extends RecyclerView.Adapter {
        final Context context;
        private final LayoutInflater inflater;
        private final List<Integer> items;
        /**
         * -1 matches no row, so no swatch is checked as tapped until the first tap.
         */
        int lastPosition = -1;

        public ColorAdapter(List<Integer> list,Context context) {
            super();
            this.items = list;
            this.context=context;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindViewHolder((ColorViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createColorViewHolder(parent, viewType);
        }

        /**
         * Lets the click listener reach the enclosing fragment's colours and showColorPicker.
         */
        ColorPickerFragment getFragment() {
            return ColorPickerFragment.this;
        }

        public ColorAdapter.ColorViewHolder createColorViewHolder(ViewGroup parent, int viewType) {
            return new ColorViewHolder(this.inflater.inflate(R.layout.row_color_item, parent, false));
        }

        /**
         * Each bind hides the check mark first, because recycled holders keep the state of the row
         * they showed before.
         */
        public void bindViewHolder(ColorAdapter.ColorViewHolder holder, final int position) {
            holder.swatch.setImageDrawable(ContextCompat.getDrawable(this.context, getColorAt(position)));
            holder.checkMark.setVisibility(View.GONE);
            // A row is checked when its colour equals the title's current text colour held in
            // EditTextActivity.textColor.
            if (EditTextActivity.textColor == ContextCompat.getColor(this.context, colorValues[position])) {
                holder.checkMark.setVisibility(View.VISIBLE);
                // After the first match, later binds compare against 2 instead of the original
                // colour, and the match sets selectedPosition to this row.
                EditTextActivity.textColor=2;
                selectedPosition=position;
            }
            // The tapped row other than the custom-colour swatch at 0 gets its check mark back
            // after the rebind that each tap triggers.
            if(this.lastPosition==position) {
                if(position==0) {
                    holder.swatch.setImageDrawable(ContextCompat.getDrawable(this.context, getColorAt(position)));
                } else {
                    holder.checkMark.setVisibility(View.VISIBLE);
                }
            } else {
                holder.swatch.setImageDrawable(ContextCompat.getDrawable(this.context, getColorAt(position)));
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Returns the drawable resource id for the row, taken from the list built in onCreateView.
         */
        private int getColorAt(int index) {
            return (this.items.get(index));
        }

        /**
         * Holds one swatch image and its check-mark overlay.
         */
        class ColorViewHolder extends RecyclerView.ViewHolder {
            ImageView checkMark;
            ImageView swatch;
            boolean selected=false;

            ColorViewHolder(View view) {
                super(view);
                this.checkMark = (ImageView) view.findViewById(R.id.color_check);
                this.swatch = (ImageView) view.findViewById(R.id.color_swatch);
                // The listener is attached once per holder and reads getAdapterPosition at tap
                // time, so a recycled holder reports the row it currently shows.
                this.swatch.setOnClickListener(new ColorItemClickListener(this,ColorAdapter.this));
            }
        }
    }


    /**
     * Builds and shows a new dialog on every call: a flower wheel with density 12 starting at
     * initialColor, no hex edit field, and fresh listener objects for change, select, OK and
     * cancel.
     */
    public void showColorPicker() {
        ColorPickerDialogBuilder.with(getContext()).setTitle("Choose color").initialColor(initialColor).wheelType(ColorPickerView.WHEEL_TYPE.FLOWER).density(12).setOnColorChangedListener(new ColorChangeLogger(this))
                .setOnColorSelectedListener(new ColorDialogNoOpListener(this)).setPositiveButton("ok", new ColorOkListener(this))
                .setNegativeButton("cancel", new CancelClickListener(this)).showColorEdit(false)
                .setColorEditTextColor(ContextCompat.getColor(getContext(), android.R.color.holo_blue_bright)).build().show();
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot read, before either
     * static field is updated; on success selectedPosition becomes 0, the custom-colour swatch.
     */
    final void applyColor(String colorHex) {
        EditTextActivity.titleView.setTextColor(Color.parseColor(colorHex));
        selectedColor = colorHex;
        selectedPosition = 0;
    }
}
