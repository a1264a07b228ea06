/*
 * Handles a button press by passing the held MainActivity to the static
 * MainActivity.callSuperBackPressed helper.
 */
package unnamed;

import android.view.View;

import com.quanetor.sherwaniphotosuit.MainActivity;

public class MainActionClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    public MainActionClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View view) {
       MainActivity.callSuperBackPressed(mainActivity);
    }
}
