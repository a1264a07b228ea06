/*
 * List adapter that shows RecommendedBean entries as rows with an icon and a name. Rows are
 * recycled: a new row is inflated only when convertView is null, and its looked-up views are kept
 * in a RecommendedViewHolder stored as the row's tag. Each getView call loads the icon with
 * Picasso, sets the name and attaches a fresh RecommendedAppClickListener for the row's position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanetor.sherwaniphotosuit.R;
import com.quanetor.sherwaniphotosuit.model.RecommendedBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RecommendedAppsAdapter extends BaseAdapter {

    Context context;
    List<RecommendedBean> recommendedApps;
    private LayoutInflater inflater;

    public RecommendedAppsAdapter(Context context, List<RecommendedBean> list) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.recommendedApps = list;
    }

    public int getCount() {
        return this.recommendedApps.size();
    }

    /**
     * Always null, so code that asks the adapter for an item gets nothing; rows read
     * recommendedApps directly.
     */
    public Object getItem(int position) {
        return null;
    }

    /**
     * The row id equals its position, so an entry's id changes when the entries before it change.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View row;
        RecommendedViewHolder recommendedViewHolder;
        if (convertView == null) {
            row = this.inflater.inflate(R.layout.sub_item_recommended_apps, parent, false);
            recommendedViewHolder = new RecommendedViewHolder();
            recommendedViewHolder.title = (TextView) row.findViewById(R.id.title1);
            recommendedViewHolder.icon = (ImageView) row.findViewById(R.id.image1);
            recommendedViewHolder.container = (RelativeLayout) row.findViewById(R.id.container1);
            row.setTag(recommendedViewHolder);
        } else {
            row = convertView;
            recommendedViewHolder = (RecommendedViewHolder) convertView.getTag();
        }
        RecommendedBean recommendedBean = this.recommendedApps.get(position);
        // Icon URL is the images' base path with getAuthor() appended unchanged.
        Picasso.with(this.context).load(ApiUrls.buildImageUrl("/uploads/RecommendedApplication/" + recommendedBean.getAuthor())).into(recommendedViewHolder.icon);
        recommendedViewHolder.title.setText(recommendedBean.getName());
        // Set on every call, so a recycled row's click handler carries the position that row now
        // shows.
        recommendedViewHolder.container.setOnClickListener(new RecommendedAppClickListener(this, position));
        return row;
    }

    static class RecommendedViewHolder {
        private RelativeLayout container;
        private ImageView icon;
        private TextView title;

        RecommendedViewHolder() {
        }
    }
}
