/*
 * Builds a path for a new JPEG named after the current time, to the second. When external storage
 * is mounted, it goes in a named folder under the public Pictures directory, created if needed;
 * otherwise it goes in the app's internal files directory.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageFileHelper {
    public static String getPicturesDirectory(String folderName) {
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folderName);
        // Returns "" when the folder is absent and cannot be created.
        if (!directory.exists() && !directory.mkdirs()) {
            return "";
        }
        return directory.getAbsolutePath();
    }

    private static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static File createImageFile(Context context, String folderName) {
        // The name has one-second resolution, so two calls within the same second give the same
        // path.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        String imagePath;
        if (isExternalStorageMounted()) {
            imagePath = getPicturesDirectory(folderName) + File.separator + timeStamp + ".jpg";
        } else {
            imagePath = context.getFilesDir().getPath() + File.separator + timeStamp + ".jpg";
        }
        if (TextUtils.isEmpty(imagePath)) {
            return null;
        }
        // Only the path is built; no file is created on disk.
        return new File(imagePath);
    }
}
