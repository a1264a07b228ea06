package unnamed;

import android.support.v4.content.ContextCompat;

public class ContextHelper extends ContextCompat {
}
