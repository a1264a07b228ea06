/*
 * Copies typed text into EditTextActivity's static titleView on every change, so the title always
 * shows what has been entered. The before-change and after-change hooks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.quanetor.sherwaniphotosuit.EditTextActivity;

public class TextSyncWatcher implements TextWatcher {

    final EditTextActivity activity;

    public TextSyncWatcher(EditTextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        EditTextActivity.titleView.setText(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
