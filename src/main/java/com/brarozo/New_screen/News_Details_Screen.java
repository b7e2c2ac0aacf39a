/*
 * Shows one news item sent by News_Screen. onCreate inflates the layout, binds the views through
 * ButterKnife, colours the top bar and title with the stored top-bar colour, then fills in the
 * title and renders the "News" extra as HTML. The back view's click, wired by the binding, calls
 * Back() to finish the activity.
 */
package com.brarozo.New_screen;

import Common.MyTextView_Bold;
import Common.MyTextView_Regular;
import Common.theme.ColorPrefs;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.brarozo.R;

public class News_Details_Screen extends AppCompatActivity {

     /**
      * These four views are set by News_Details_Screen_ViewBinding during ButterKnife.bind and
      * cleared again by its unbind().
      */
     MyTextView_Bold mMyTextView_Bold_Title;
     MyTextView_Regular mMyTextView_Regular_TextArea;
     LinearLayout mLinearLayout_Topbar;
     LinearLayout mLinearLayout_Back;

    private String title = "";
    private String newsBody = "";

    void Back() {
        finish();
    }


    private void populateContent() {
        Intent i = getIntent();
        // The "Title" and "News" extras are the keys News_Screen puts on the intent.
        title = i.getStringExtra("Title");
        newsBody = i.getStringExtra("News");

        mMyTextView_Bold_Title.setText(title);
        // Html.fromHtml turns the body's markup into styled text, while the title is shown as
        // plain text.
        mMyTextView_Regular_TextArea.setText(Html.fromHtml(newsBody));
    }

    private void applyTheme() {
        String topBarColor = ColorPrefs.getTopBarColor(News_Details_Screen.this);
        String darkThemeColor = ColorPrefs.getDarkThemeColor(News_Details_Screen.this);
        String mediumThemeColor = ColorPrefs.getMediumThemeColor(News_Details_Screen.this);
        String lightThemeColor = ColorPrefs.getLightThemeColor(News_Details_Screen.this);

        // Color.parseColor throws IllegalArgumentException when the stored string is not a colour
        // it recognises.
        mLinearLayout_Topbar.setBackgroundColor(Color.parseColor(topBarColor));
        mMyTextView_Bold_Title.setTextColor(Color.parseColor(topBarColor));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news__details__screen);
        ButterKnife.bind(this);
        // The views used by applyTheme and populateContent are assigned only by the bind call
        // above.
        applyTheme();
        populateContent();


    }
}
