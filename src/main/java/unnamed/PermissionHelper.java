package unnamed;

import android.support.v4.app.ActivityCompat;

public class PermissionHelper extends ActivityCompat {
}
