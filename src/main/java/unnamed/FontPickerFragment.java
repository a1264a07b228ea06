/*
 * Shows a three-column grid of 26 font samples and applies the tapped font to EditTextActivity's
 * shared title view. FontAdapter renders each row in its own typeface and highlights the selected
 * row; FontItemClickListener handles taps. The chosen font number is published in the static
 * selectedFont, and row n maps to the asset "font" + (n + 1) + ".ttf".
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanetor.sherwaniphotosuit.MainActivity;
import com.quanetor.sherwaniphotosuit.R;

import java.util.ArrayList;
import java.util.List;

public class FontPickerFragment extends Fragment {
    /**
     * Font numbers 1 to 26, shared with the adapter as its item list.
     */
    private List<Integer> fontIds = new ArrayList<Integer>();
    /**
     * Number of the font last tapped or last matched against MainActivity.fontTypeface during
     * binding.
     */
    public static int selectedFont;
    /**
     * Written by both taps and binds, so it holds whichever typeface was assigned last.
     */
    Typeface currentTypeface;
    private Context context;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_font_picker, container, false);

        // The fragment outlives its view, so a recreated view starts from an empty list.
        fontIds.clear();
        // Each number n must have an asset named "font" + n + ".ttf".
        for (int i = 1; i <= 26; i++) {
            fontIds.add(i);
        }

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.font_recycler);
        // Three columns lay the 26 fonts out as 9 rows, the last holding 2.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView.setAdapter(new FontAdapter(fontIds, getContext()));

        return view;
    }

    /**
     * Binds font numbers to label rows and tracks the highlighted row in selectedPosition, which
     * FontItemClickListener writes.
     */
    class FontAdapter extends RecyclerView.Adapter {
        final Context context;
        /**
         * selectedPosition starts at -1, matching no row, so nothing is highlighted until a tap.
         */
        int selectedPosition = -1,clickedPosition;
        private final List<Integer> items;
        private final LayoutInflater inflater;

        public FontAdapter(List<Integer> list, Context context) {
            super();
            this.items = list;
            this.context=context;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindViewHolder((FontViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createFontViewHolder(parent, viewType);
        }

        FontPickerFragment getFragment() {
            return FontPickerFragment.this;
        }

        public FontAdapter.FontViewHolder createFontViewHolder(ViewGroup parent, int viewType) {
            return new FontViewHolder(this.inflater.inflate(R.layout.row_font_item, parent, false));
        }

        /**
         * Each bind sets both background colours explicitly, because recycled labels keep the
         * colour of the row they showed before.
         */
        public void bindViewHolder(FontAdapter.FontViewHolder holder, final int position) {
            holder.label.setText("Font" + getFontAt(position));
            // Loads the typeface from assets on every bind and stores it in the fragment's
            // currentTypeface.
            currentTypeface = Typeface.createFromAsset(this.context.getAssets(), "font" + getFontAt(position)+ ".ttf");
            holder.label.setTypeface(currentTypeface);

            if(selectedPosition==position) {
                holder.label.setBackgroundColor(Color.parseColor("#8BADC5"));
            } else {
                holder.label.setBackgroundColor(Color.parseColor("#ffffff"));
            }

            // Reference comparison with the typeface MainActivity holds; a match highlights this
            // row as well and updates selectedFont.
            if(MainActivity.fontTypeface==currentTypeface){
                holder.label.setBackgroundColor(Color.parseColor("#8BADC5"));
                selectedFont=getFontAt(position);
            }

            Log.e( "position : ", String.valueOf(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Returns the font number for a row, e.g. row 0 gives 1.
         */
        public int getFontAt(int index) {
            return (this.items.get(index));
        }

        class FontViewHolder extends RecyclerView.ViewHolder  {
            TextView label;
            boolean selected=false;

            FontViewHolder(View view) {
                super(view);
                this.label = (TextView) view.findViewById(R.id.font_label);
                // The listener is attached once per holder and reads the adapter position at tap
                // time.
                this.label.setOnClickListener(new FontItemClickListener(this,FontAdapter.this));
            }

        }
    }
}
