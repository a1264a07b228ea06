/*
 * Drives the text editor screen in Robolectric the way a user would: it types into the edit box,
 * taps cells in the font and colour grids, presses save, and then reads the result intent the
 * screen finishes with. Each test starts the screen through open(), which also drains the main
 * looper so both grids have bound view holders before item() asks for them. Font and colour
 * choices live in static fields of the picker fragments, so the @Before step resets them and the
 * tests can assert on absolute values.
 */
package com.quanetor.sherwaniphotosuit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.flask.colorpicker.ColorPickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ColorPickerFragment;
import unnamed.FontPickerFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The text editor as the editor's Text button opens it ("number" 0): type, pick a font and a
 * colour, save.
 */
@RunWith(RobolectricTestRunner.class)
public class EditTextActivityTest {

    @Before
    public void clearStatics() {
        // Static fields outlive a single test, so without this reset a font or colour picked in
        // one test would carry into the next and change which extras save writes.
        FontPickerFragment.selectedFont = 1;
        ColorPickerFragment.selectedPosition = 0;
        ColorPickerFragment.selectedColor = "#000000";
    }

    /**
     * setup() takes the activity through create, start, resume and visible; idling the main looper
     * afterwards runs posted work so the recycler views are populated.
     */
    private static EditTextActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditTextActivity.class).putExtra("number", 0);
        EditTextActivity editor = Robolectric.buildActivity(EditTextActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, so this
     * throws a NullPointerException if the grid has not bound that cell yet.
     */
    private static View item(EditTextActivity editor, int list, int position) {
        RecyclerView recycler = editor.findViewById(list);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Depth-first search of the view tree that returns the first ColorPickerView it meets, or null
     * if the subtree holds none; the dialog's decor view is passed in so the picker is reached
     * without knowing the dialog layout.
     */
    private static ColorPickerView findPicker(View view) {
        if (view instanceof ColorPickerView) {
            return (ColorPickerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ColorPickerView found = findPicker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void typedTextReturnsWithFontAndSwatch() {
        EditTextActivity editor = open();
        ((EditText) editor.findViewById(R.id.editText)).setText("Hello");
        TextView title = editor.findViewById(R.id.titleTextView);
        assertEquals("Hello", title.getText().toString());

        // Font cell 2 comes back as font id 3 below, one above its grid position, while colour
        // swatch 5 comes back as colour id 5.
        item(editor, R.id.font_recycler, 2).performClick();
        item(editor, R.id.color_recycler, 5).findViewById(R.id.color_swatch).performClick();
        assertEquals(ContextCompat.getColor(editor, ColorPickerFragment.colorValues[5]), title.getCurrentTextColor());

        editor.findViewById(R.id.saveImageView).performClick();
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        Intent result = shadowOf(editor).getResultIntent();
        assertEquals("Hello", result.getStringExtra("extra_text_sticker_id"));
        assertEquals(3, result.getIntExtra("extra_font_id", 0));
        assertEquals(0, result.getIntExtra("number_id", -1));
        assertEquals(5, result.getIntExtra("extra_color_id", 0));
        // A grid swatch is returned by its index alone, so the free-form colour code extra is
        // absent.
        assertFalse(result.hasExtra("extra_color_code"));
    }

    @Test
    public void fontGridKeepsItsFontsWhenRebuiltAndTakesAQuickSecondTap() {
        EditTextActivity editor = open();
        FragmentManager fragments = editor.getSupportFragmentManager();
        Fragment fonts = null;
        for (Fragment fragment : fragments.getFragments()) {
            if (fragment instanceof FontPickerFragment) {
                fonts = fragment;
            }
        }
        // Detaching and re-attaching destroys and recreates the fragment's view; commitNow applies
        // each step at once so the grid is rebuilt before it is read.
        fragments.beginTransaction().detach(fonts).commitNow();
        fragments.beginTransaction().attach(fonts).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = editor.findViewById(R.id.font_recycler);
        assertEquals(26, grid.getAdapter().getItemCount());

        // The second tap comes before the grid is laid out again after the first.
        View cell = item(editor, R.id.font_recycler, 2);
        cell.performClick();
        cell.performClick();
        assertEquals(3, FontPickerFragment.selectedFont);
    }

    @Test
    public void emptyTextShowsToastAndStays() {
        // With the edit box left empty, save only shows a toast and the screen stays open.
        EditTextActivity editor = open();
        editor.findViewById(R.id.saveImageView).performClick();
        assertEquals("Please Write Some Text.", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void firstSwatchOpensColourDialogWhoseOkReturnsACode() {
        EditTextActivity editor = open();
        ((EditText) editor.findViewById(R.id.editText)).setText("Hi");
        item(editor, R.id.color_recycler, 0).findViewById(R.id.color_swatch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // The outermost ring at angle 0 is full red
        ColorPickerView picker = findPicker(dialog.getWindow().getDecorView());
        long now = SystemClock.uptimeMillis();
        // width - 1 puts the touch on the last pixel inside the view rather than past its edge;
        // for a 400 px wide view x is 399, and y is the vertical middle.
        float x = picker.getWidth() - 1, y = picker.getHeight() / 2f;
        // A down and an up at the same point, 10 ms apart, form a tap that the picker takes as the
        // selection before OK is pressed.
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.RED, ((TextView) editor.findViewById(R.id.titleTextView)).getCurrentTextColor());

        editor.findViewById(R.id.saveImageView).performClick();
        Intent result = shadowOf(editor).getResultIntent();
        // A colour from the dialog travels as a string code and not as a swatch index, the reverse
        // of the grid case.
        assertEquals("#FFFF0000", result.getStringExtra("extra_color_code"));
        assertFalse(result.hasExtra("extra_color_id"));
    }
}
