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

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of preset text colours. The chosen colour and index live in static fields, so they outlast
 * this fragment instance.
 */
public class ColorPickerFragment extends Fragment {
    public static String selectedColor = "#000000";
    public static int selectedPosition = 0;
    private Context context;
    /**
     * swatchDrawableIds and colorValues are parallel arrays: index n of one pairs with index n of
     * the other. Both must keep the same length (20) and order.
     */
    private final int[] swatchDrawableIds = {2131230881, 2131230892, 2131230894, 2131230895, 2131230896, 2131230897, 2131230898,
            2131230899, 2131230900, 2131230882, 2131230883, 2131230884, 2131230885, 2131230886, 2131230887, 2131230888,
            2131230889, 2131230890, 2131230891, 2131230893};
    public static final int[] colorValues = {2131099725, 2131099736, 2131099738, 2131099739, 2131099740, 2131099741, 2131099742, 2131099743,
            2131099744, 2131099726, 2131099727, 2131099728, 2131099729, 2131099730, 2131099731, 2131099732, 2131099733,
            2131099734, 2131099735, 2131099737};
    /**
     * Starting colour for the custom dialog: opaque grey in ARGB.
     */
    private int initialColor = 0xffaaaaaa;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131492945, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(2131296413);
        // Five columns, so the 20 swatches fill four rows.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        List<Integer> list = new ArrayList<>(swatchDrawableIds.length);
        for (final int swatch : swatchDrawableIds) {
            list.add(swatch);
        }
        recyclerView.setAdapter(new ColorAdapter(list, getContext()));
        return view;
    }


    class ColorAdapter extends RecyclerView.Adapter {
        final Context context;
        private final LayoutInflater inflater;
        private final List<Integer> items;
        /**
         * -1 means no swatch has been tapped yet. ColorItemClickListener sets this on each tap.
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

        ColorPickerFragment getFragment() {
            return ColorPickerFragment.this;
        }

        public ColorAdapter.ColorViewHolder createColorViewHolder(ViewGroup parent, int viewType) {
            return new ColorViewHolder(this.inflater.inflate(2131492910, parent, false));
        }

        public void bindViewHolder(ColorAdapter.ColorViewHolder holder, final int position) {
            holder.swatch.setImageDrawable(ContextCompat.getDrawable(this.context, getColorAt(position)));
            holder.checkMark.setVisibility(View.GONE);
            // Shows the check mark on the swatch whose colour equals the editor's text colour and
            // records its index. textColor is then set to 2, so later binds stop matching against
            // the earlier colour.
            if (EditTextActivity.textColor == ContextCompat.getColor(this.context, colorValues[position])) {
                holder.checkMark.setVisibility(View.VISIBLE);
                EditTextActivity.textColor=2;
                selectedPosition=position;
            }
            // The tapped swatch keeps its check mark. Index 0 is the exception: it opens the
            // custom dialog, so only its image is redrawn.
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

        private int getColorAt(int index) {
            return (this.items.get(index));
        }

        class ColorViewHolder extends RecyclerView.ViewHolder {
            ImageView checkMark;
            ImageView swatch;
            boolean selected=false;

            /**
             * The listener is attached once per holder and reads the position at click time,
             * because holders are recycled across positions.
             */
            ColorViewHolder(View view) {
                super(view);
                this.checkMark = (ImageView) view.findViewById(2131296411);
                this.swatch = (ImageView) view.findViewById(2131296410);
                this.swatch.setOnClickListener(new ColorItemClickListener(this,ColorAdapter.this));
            }
        }
    }


    /**
     * Only the OK listener changes the colour. The cancel, selection and change callbacks leave
     * the text unchanged.
     */
    public void showColorPicker() {
        ColorPickerDialogBuilder.with(getContext()).setTitle("Choose color").initialColor(initialColor).wheelType(ColorPickerView.WHEEL_TYPE.FLOWER).density(12).setOnColorChangedListener(new ColorChangeLogger(this))
                .setOnColorSelectedListener(new ColorDialogNoOpListener(this)).setPositiveButton("ok", new ColorOkListener(this))
                .setNegativeButton("cancel", new CancelClickListener(this)).showColorEdit(false)
                .setColorEditTextColor(ContextCompat.getColor(getContext(), android.R.color.holo_blue_bright)).build().show();
    }

    /**
     * Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException
     * otherwise. The index resets to 0 because a custom colour belongs to the first swatch.
     */
    final void applyColor(String colorHex) {
        EditTextActivity.titleView.setTextColor(Color.parseColor(colorHex));
        selectedColor = colorHex;
        selectedPosition = 0;
    }
}
