/*
 * Shows a PDF link passed in the "PDF_URl" intent extra by loading it into a WebView; the extra
 * key must match the sender's spelling exactly.
 */
package com.brarozo.PDF_File_Screen.PDF_File_Screen_test;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.brarozo.R;

public class PDF_File_Screen_test extends AppCompatActivity {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_p_d_f__file__screen_test);

        webView=findViewById(R.id.WebView_PDF);

        String test = getIntent().getStringExtra("PDF_URl");

        // The download listener is set before loadUrl, so a URL that starts a download is handed
        // to PdfDownloadListener.
        webView.setDownloadListener(new PdfDownloadListener(this));
        webView.loadUrl(test);

    }
}
