/*
 * Confirms text entry on the text-editing screen. For non-empty text it hides the keyboard,
 * returns the text, font, numberId and color in a RESULT_OK intent, resets the shared picker
 * selections and finishes. Empty text only shows a toast.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.quanetor.sherwaniphotosuit.EditTextActivity;

public class TextSaveClickListener implements View.OnClickListener {

    final EditTextActivity activity;
    final int numberId;

    public TextSaveClickListener(EditTextActivity activity, int numberId) {
        this.activity = activity;
        this.numberId = numberId;
    }

    public void onClick(View view) {
        String text = EditTextActivity.titleView.getText().toString();
        if (!text.isEmpty()) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            Intent intent = new Intent();
            intent.putExtra("extra_text_sticker_id", text);
            intent.putExtra("extra_font_id", FontPickerFragment.selectedFont);
            intent.putExtra("number_id", numberId);
            // Position 0 sends selectedColor under extra_color_code. Any other position sends the
            // position itself under extra_color_id, so the receiver must check which key is
            // present.
            if (ColorPickerFragment.selectedPosition == 0) {
                intent.putExtra("extra_color_code", ColorPickerFragment.selectedColor);
            } else {
                intent.putExtra("extra_color_id", ColorPickerFragment.selectedPosition);
            }
            activity.setResult(Activity.RESULT_OK, intent);
            // The picks are static, so they are reset to font 1 and position 0 to keep the next
            // session from inheriting this choice.
            FontPickerFragment.selectedFont = 1;
            ColorPickerFragment.selectedPosition = 0;
            activity.finish();
        } else {
            Toast.makeText(activity, "Please Write Some Text.", Toast.LENGTH_SHORT).show();
        }
    }
}
