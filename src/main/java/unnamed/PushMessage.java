/*
 * Plain holder for one push notification: index, title, message, url, icon name and sound, filled
 * through the constructors or the setters.
 */
package unnamed;

public class PushMessage {

    /**
     * Fields are package-private, so classes in this package can read them directly, including
     * sound, which has only a setter here.
     */
    int index;
    String title;
    String message;
    String url;
    String icon;
    String sound;

    public PushMessage() {
    }

    /**
     * Sets all six fields.
     */
    public PushMessage(int index, String title, String message, String url, String icon, String sound) {
        this.index = index;
        this.title = title;
        this.message = message;
        this.icon = icon;
        this.url = url;
        this.sound = sound;
    }

    /**
     * Leaves index at 0 and sound null.
     */
    public PushMessage(String title, String message, String url, String icon) {
        this.title = title;
        this.message = message;
        this.icon = icon;
        this.url = url;
    }

    /*
    * setter and getter methods
    * */

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }



    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }
}
