/*
 * Option listener for MainActivity's OptionDialog whose selection callback does nothing, so
 * picking an option has no effect here.
 */
package unnamed;

import com.quanetor.sherwaniphotosuit.MainActivity;

public class DialogActionListener implements OptionDialog.OptionListener {

    final MainActivity activity;

    public DialogActionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionSelected(Option tag, int position) {
    }
}
