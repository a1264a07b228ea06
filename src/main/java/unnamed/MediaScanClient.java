/*
 * Drives one media scan for a saved file. When the connection opens, it asks the cut screen's
 * shared scanner to scan filePath, and when the scan finishes it disconnects that same scanner.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.quanetor.sherwaniphotosuit.Cut_MainActivity;

public class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {

    final Cut_MainActivity activity;
    final String filePath;

    public MediaScanClient(Cut_MainActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    public void onMediaScannerConnected() {
        // A null MIME type lets the scanner infer the type from the file extension.
        activity.mediaScanner.scanFile(filePath, null);
        Log.i("msClient obj", "connection established");
    }

    public void onScanCompleted(String path, Uri uri) {
        activity.mediaScanner.disconnect();
        Log.i("msClient obj", "scan completed");
    }
}
