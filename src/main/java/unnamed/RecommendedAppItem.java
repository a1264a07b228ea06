/*
 * Plain data holder for one recommended app as shown by AnimatedAppsAdapter. Getters return values
 * exactly as set, and the callers trim them before use.
 */
package unnamed;

public class RecommendedAppItem {
    /**
     * Set only by AnimatedAppsAdapter, to a random value in [3.5, 5.0); it has no getter.
     */
    private float duration;
    /**
     * iconUrl, largeIconUrl and bannerUrl are path parts appended to the recommended-app upload
     * folder to form an image URL; the adapter's mode picks which one is used.
     */
    private String iconUrl;
    private String largeIconUrl;
    /**
     * Parsed as a URI and opened with ACTION_VIEW when the card is tapped.
     */
    private String link;
    private String packageName;
    private String title;
    private String bannerUrl;


    public String getIconUrl() {
        return this.iconUrl;
    }

    public void setIconUrl(String url) {
        this.iconUrl = url;
    }

    public String getBannerUrl() {
        return this.bannerUrl;
    }

    public void setBannerUrl(String url) {
        this.bannerUrl = url;
    }


    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLargeIconUrl() {
        return this.largeIconUrl;
    }

    public void setLargeIconUrl(String largeIconUrl) {
        this.largeIconUrl = largeIconUrl;
    }

    public String getLink() {
        return this.link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }
}
