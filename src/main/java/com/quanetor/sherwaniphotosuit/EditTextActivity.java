/*
 * Lets the user type new text or edit existing text while a title view previews it, with a
 * two-page pager below for choosing a font and a color. The intent's "number" extra picks the
 * mode, and the value 1 prefills the text and color from the intent. Saving is handed to a click
 * listener built with this activity and that mode number. The preview view, the current color and
 * the pager are kept in static fields, so code outside the activity can reach them while it runs.
 */
package com.quanetor.sherwaniphotosuit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanetor.sherwaniphotosuit.view.CustomTabLayout;

import android.support.v7.app.AppCompatActivity;
import unnamed.ColorPickerFragment;
import unnamed.EditPagerAdapter;
import unnamed.EmptyPageListener;
import unnamed.FontPickerFragment;
import unnamed.TextSaveClickListener;
import unnamed.TextSyncWatcher;

public class EditTextActivity extends AppCompatActivity
{
    private EditText editText;
    private CustomTabLayout tabLayout;
    private ImageView imageView;
    private String text;
    /**
     * Static fields are set again on each onCreate, so they always refer to the most recently
     * created instance of this screen.
     */
    public static TextView titleView;
    public static int textColor;
    public static ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_text_page);

        Intent intent = getIntent();
        int number = intent.getExtras().getInt("number");

        //initializing views
        textColor = getResources().getColor(R.color.colorSky);
        titleView = (TextView) findViewById(R.id.titleTextView);
        editText = (EditText) findViewById(R.id.editText);
        imageView = (ImageView) findViewById(R.id.saveImageView);

        //setting views properties
        titleView.setTextColor(textColor);
        titleView.setTypeface(MainActivity.fontTypeface);
        // In edit mode textColor takes the passed color even when the passed text is empty, but
        // the preview is only updated when there is text to show.
        if(number == 1)
        {
            text = intent.getExtras().getString("textEdit");
            textColor = intent.getExtras().getInt("colorEdit");

            if(text != null && !text.isEmpty())
            {
                editText.setText(text);
                titleView.setText(text);
                // When MainActivity.textureIndex is 999 the plain color is always used, even if a
                // gradient shader exists.
                if(MainActivity.textureIndex == 999)
                    titleView.setTextColor(textColor);
                else{
                    if(MainActivity.gradientShader == null)
                        titleView.setTextColor(textColor);
                    else
                    {
                        // The shared gradient shader is scaled to 0.3 on both axes before it is
                        // set on the title paint; the matrix stays on MainActivity's shader object
                        // after this screen closes.
                        Matrix mat = new Matrix();
                        mat.setScale(0.3f,0.3f);
                        MainActivity.gradientShader.setLocalMatrix(mat);
                        titleView.getPaint().setShader(MainActivity.gradientShader);
                    }
                }
            }
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forces the soft keyboard open so typing can start as soon as the screen appears.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        //setting views listeners
        imageView.setOnClickListener(new TextSaveClickListener(this,number));
        editText.addTextChangedListener(textWatcher);
        viewPager = (ViewPager) findViewById(R.id.editPagerView);

        //creating pager adapter to handle fragments
        EditPagerAdapter adapter = new EditPagerAdapter(this);
        adapter.addFragment(new FontPickerFragment(), "");
        adapter.addFragment(new ColorPickerFragment(), "");
        viewPager.setAdapter(adapter);

        //custom tab layout to act as an interface between pager and tab views
        tabLayout = (CustomTabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
        // Tab indexes follow the addFragment order: tab 0 is the font picker and tab 1 the color
        // picker. Adding a third fragment would need its own icon line here.
        tabLayout.getTabAt(0).setIcon(R.drawable.select_font);
        tabLayout.getTabAt(1).setIcon(R.drawable.select_color);
        viewPager.addOnPageChangeListener(new EmptyPageListener(this));
    }

    /**
     * Field initializers run during construction, before onCreate, so the watcher gets the
     * activity before any view exists; it is only attached to editText in onCreate.
     */
    TextWatcher textWatcher = new TextSyncWatcher(this);
}
