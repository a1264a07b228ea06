// Stand-in for com.flask.colorpicker.OnColorSelectedListener (colour picker library, not served by
// any registry): hears the colour where the finger lifts.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
