package unnamed;

import android.support.v4.content.ContextCompat;

public class ColorHelper extends ContextCompat {
}
