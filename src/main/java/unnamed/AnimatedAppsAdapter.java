/*
 * RecyclerView adapter that shows RecommendedAppItem cards, each with an image loaded by Glide, a
 * trimmed title and a label that keeps fading out and in. The constructor stores the list, the
 * layout style and the image mode, and gives every item a random duration. Binding picks the image
 * URL from the mode, starts the label's fade-out and links the two fade animations through
 * listeners and delayed tasks so each starts the other. A card tap opens the item's link through
 * RecommendedItemClickListener, which reads this adapter's items and context fields.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quanetor.sherwaniphotosuit.R;

import java.util.ArrayList;
import java.util.Random;

public class AnimatedAppsAdapter extends RecyclerView.Adapter {
    /**
     * Read by the click listener using the position captured at bind time; changes to this list
     * show only after a notify call.
     */
    public ArrayList<RecommendedAppItem> items;
    /**
     * Picks item_style_1 to item_style_5 in inflateHolder; the default of 1 is always replaced by
     * the constructor argument.
     */
    int layoutStyle = 1;
    Context context;
    // "3" shows the banner, "2" the icon, anything else the large icon
    String mode;

    /**
     * Looks up the card, image, title and label views once per item view, so all four ids must
     * exist in every item_style layout.
     */
    public class CardViewHolder extends RecyclerView.ViewHolder {
        CardView card;
        ImageView image = ((ImageView) this.itemView.findViewById(R.id.image1));
        TextView label;
        TextView title = ((TextView) this.itemView.findViewById(R.id.title1));

        public CardViewHolder(View itemView) {
            super(itemView);
            this.card = (CardView) this.itemView.findViewById(R.id.card);
            this.label = (TextView) this.itemView.findViewById(R.id.label);
        }
    }

    public AnimatedAppsAdapter(Context context, ArrayList<RecommendedAppItem> recommendedAppItems, int style, String mode) {
        this.items = recommendedAppItems;
        this.context = context;
        this.layoutStyle = style;
        this.mode = mode;
        // No RecyclerView can be attached to the adapter yet at this point, so this notify reaches
        // no observer.
        refresh();
        // Each item gets its own Random draw; for example, nextFloat() of 0.4 gives 0.4 * 1.5 +
        // 3.5 = 4.1.
        for (int x = 0; x < recommendedAppItems.size(); x++) {
            recommendedAppItems.get(x).setDuration((new Random().nextFloat() * 1.5f) + 3.5f);
        }
    }

    private void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Only styles 1 to 5 inflate a view; any other value leaves view null, and building the holder
     * from it fails.
     */
    public CardViewHolder inflateHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (layoutStyle == 1) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_style_1, parent, false);
        } else if (layoutStyle == 2) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_style_2, parent, false);
        } else if (layoutStyle == 3) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_style_3, parent, false);
        } else if (layoutStyle == 4) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_style_4, parent, false);
        } else if (layoutStyle == 5) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_style_5, parent, false);
        }
        return new CardViewHolder(view);
    }

    public void bindHolder(CardViewHolder holder, int position) {
        // mode must be non-null, because equals is called on it.
        if (this.mode.equals("3")) {
            // The stored URL part is trimmed before it is appended to the images' base path.
            Glide.with(this.context).load(ApiUrls.buildImageUrl("/uploads/RecommendedApplication/" + this.items.get(position).getBannerUrl().trim())).into(holder.image);
        } else if (this.mode.equals("2")) {
            Glide.with(this.context).load(ApiUrls.buildImageUrl("/uploads/RecommendedApplication/" + this.items.get(position).getIconUrl().trim())).into(holder.image);
        } else {
            Glide.with(this.context).load(ApiUrls.buildImageUrl("/uploads/RecommendedApplication/" + this.items.get(position).getLargeIconUrl().trim())).into(holder.image);
        }
        // getTitle() and the chosen image URL part must not be null, because trim() is called on
        // each.
        holder.title.setText(this.items.get(position).getTitle().trim());
        Animation fadeOut = AnimationUtils.loadAnimation(this.context, R.anim.fade_out);
        Animation fadeIn = AnimationUtils.loadAnimation(this.context, R.anim.fade_in);
        holder.label.setAnimation(fadeOut);
        holder.label.setAnimation(fadeIn);
        // startAnimation only schedules the fade-out for the next draw, so the listeners set below
        // still get its start callback.
        holder.label.startAnimation(fadeOut);
        Log.e("Animation", position + "animation");
        // A new listener is made on every bind with this position, so a recycled card opens the
        // item it currently shows.
        holder.card.setOnClickListener(new RecommendedItemClickListener(this, position));
        // Each animation starts the other one 550 ms after it begins
        fadeOut.setAnimationListener(new LabelFadeOutListener(this, holder, fadeIn));
        fadeIn.setAnimationListener(new LabelFadeInListener(this, holder, fadeOut));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindHolder((CardViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }
}
