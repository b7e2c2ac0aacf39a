/*
 * Shows a report PDF named by intent extras. Creation binds the views and checks storage
 * permission. Once permission is granted, or on API 22 and below, loadPdf builds a cache path from
 * the report date. If that file exists it is rendered in the PDFView; otherwise the URL loads in a
 * WebView and its download goes to DownloadManager, after which PdfDownloadReceiver moves the file
 * into the cache directory and renders it. The download button fetches the URL separately with
 * PRDownloader. Package-private fields are shared with those listener classes, and onDestroy
 * deletes the file pdfFile points to.
 */
package com.brarozo.PDF_File_Screen.PDF_File_Screen_ViewDrh;

import Common.AppUtils;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.database.SessionPrefs;

import com.downloader.PRDownloader;
import com.downloader.request.DownloadRequest;
import com.brarozo.Base_Activity;
import com.brarozo.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.google.gson.Gson;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class PDF_File_Screen_ViewDrh extends Base_Activity implements OnPageChangeListener, OnLoadCompleteListener {
    /**
     * The PDF currently shown or expected; set by loadPdf, DownloadStartListener and
     * PdfDownloadReceiver, and deleted by the back button and onDestroy.
     */
    File pdfFile;
    /**
     * Page kept by onPageChanged and used as the start page each time a document loads.
     */
    int pageIndex=0;
    PDFView pdfView;
    private LinearLayout backLayout;
    LinearLayout downloadLayout;
    String fileName;
    String reportId;
    private String reportDate;
    BroadcastReceiver downloadReceiver;
    /**
     * Overwritten from the "From" extra in loadPdf and may become null; a non-empty value hides
     * the download button.
     */
    String fromScreen = "";
    String pdfUrl = "";
    private Gson gson = new Gson();
    private final int permissionRequestCode = 101;
    private WebView webView;
    long downloadId;


    /**
     * Shown when permission is refused: Ok finishes the activity, while cancelling only dismisses
     * the dialog and leaves the screen without a loaded document.
     */
    private void showPermissionDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(PDF_File_Screen_ViewDrh.this).create();
        alertDialog.setCancelable(true);
        alertDialog.setTitle("Alert!");
        alertDialog.setMessage("Please grant the permission.");
        alertDialog.setButton(AlertDialog.BUTTON2, "Ok", new FinishDialogListener(this));
        alertDialog.show();
    }


    final void requestStoragePermission() {
        // Runtime permissions start at API 23; on API 22 and below they are granted at install, so
        // loadPdf runs directly.
        if (Build.VERSION.SDK_INT > 22) {

            // Asks for both permissions; the answer arrives in onRequestPermissionsResult, which
            // calls loadPdf on success.
            if (!hasStoragePermission())
        		ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
            else
                loadPdf();
        } else
            loadPdf();
    }


    private void initViews() {
        backLayout = (LinearLayout) this.findViewById(R.id.LinearLayout_Back);
        downloadLayout = (LinearLayout) this.findViewById(R.id.LinearLayout_Download);
        pdfView = (PDFView) this.findViewById(R.id.PDFView_View);
        webView = (WebView) findViewById(R.id.WebView_PDF);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.setWebChromeClient(new WebChromeClient());
        backLayout.setOnClickListener(new DeleteFileClickListener(this));
        downloadLayout.setOnClickListener(new DownloadClickListener(this));

        // Starts the permission check and, once it is granted, the load, so the views must be
        // bound first.
        requestStoragePermission();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdf__file__screen__view_drh;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the cached or downloaded copy whenever the activity is destroyed.
        if (pdfFile != null) {
            if (pdfFile.exists()) {
                pdfFile.delete();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case permissionRequestCode: {
                // Only the first result, for READ_EXTERNAL_STORAGE, decides; the outcome is saved
                // as "1" or "0" in SessionPrefs.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    SessionPrefs.setStoragePermission(this,"1");
                    loadPdf();
                } else {
                    SessionPrefs.setStoragePermission(this, "0");
                    showPermissionDialog();
                }

            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * True only when both READ and WRITE external storage are granted.
     */
    final boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }


    private void loadPdf() {
        showProgress();
        pdfUrl = getIntent().getStringExtra("PDF_URl");
        fromScreen = getIntent().getStringExtra("From");
        reportId = getIntent().getStringExtra("id");
        reportDate = getIntent().getStringExtra("date");
        // The name comes from the date extra; a missing extra gives "Reportnull.pdf" through
        // string concatenation.
        fileName = "Report" + reportDate + ".pdf";
        String download_path = Environment.getExternalStorageDirectory() + "/Download/";
        // getPdfDirectory ends with "/", so the trimmed name is appended directly.
        pdfFile = new File(getPdfDirectory(PDF_File_Screen_ViewDrh.this) + fileName.trim());
        // The receiver gets the public Download folder, where DownloadStartListener saves the
        // file, as the source for moveFile.
        downloadReceiver = new PdfDownloadReceiver(this, download_path);

        // A copy already in the cache directory is rendered at once. Otherwise the WebView loads
        // the URL, and any download it starts goes to DownloadStartListener.
        if (pdfFile.exists()) {
            dismissProgress();
            if (fromScreen != null && !fromScreen.equalsIgnoreCase("")) {
                downloadLayout.setVisibility(View.GONE);
            } else {
                downloadLayout.setVisibility(View.VISIBLE);
            }
            PDFView.Configurator configurator = pdfView.fromUri(Uri.parse("file://" + pdfFile.getAbsolutePath().trim()));
            configurator.defaultPage(pageIndex);
            configurator.enableSwipe(true);
            configurator.swipeHorizontal(false);
            configurator.onPageChange(this);
            configurator.enableAnnotationRendering(true);
            configurator.onLoad(this);
            configurator.load();
        } else {
            webView.loadUrl(pdfUrl);
            webView.setDownloadListener(new DownloadStartListener(this));
        }
    }

    @Override
    public void loadComplete(int i) {
        pdfView.getDocumentMeta();
        printOutline(pdfView.getTableOfContents(), "-");
    }

    @Override
    public void onPageChanged(int i, int i1) {
        pageIndex = i;
    }

    /**
     * Recurses depth-first through bookmarks that have children, adding one "-" to nesting per
     * level, so a third-level list gets "---" when started with "-".
     */
    public void printOutline(List<PdfDocument.Bookmark> bookmarks, String nesting) {
        for (PdfDocument.Bookmark bookmark : bookmarks) {
            if (bookmark.hasChildren()) {
                printOutline(bookmark.getChildren(), nesting + "-");
            }
        }
    }

    /**
     * Fetches url into AppUtils.getDownloadDirectory() under fileName; progress stays visible
     * until DownloadCallback hides it on completion or error.
     */
    public void startDownload(String url, String fileName, final String bookingId) {
        showProgress();
        DownloadRequest request = PRDownloader.download(url, AppUtils.getDownloadDirectory(), fileName)
                .build();
        request.setOnStartOrResumeListener(new DownloadStatusListener(this));
        request.setOnProgressListener(new DownloadProgressListener(this));
        request.start(new DownloadCallback(this));
    }


    /**
     * Copies the file named newExtDir from directory extDir into the cache directory, then deletes
     * the source. extDir must end with a separator, as the "/Download/" path does. Any exception
     * shows a toast, and the source is deleted only after the copy has finished.
     */
    void moveFile(String extDir, String newExtDir) {
        String inputPath = null;
        String outputPath = getPdfDirectory(PDF_File_Screen_ViewDrh.this);
        InputStream in = null;
        OutputStream out = null;
        try {

            inputPath = extDir;

            // create output directory if it doesn't exist
            File dir = new File(outputPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            in = new FileInputStream(inputPath + newExtDir);
            out = new FileOutputStream(outputPath + newExtDir);

            byte[] buffer = new byte[1024];
            int read;
            // read returns -1 at end of stream; only the bytes read are written, because the last
            // chunk is usually shorter than 1024.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();

            // write the output file
            out.flush();
            out.close();
            File f_new = new File(inputPath + newExtDir);
            f_new.delete();
        } catch (Exception fnfe1) {
            Toast.makeText(PDF_File_Screen_ViewDrh.this, "Unable to save the PDF file.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Static so the receiver resolves the same path; builds <external
     * storage>/Android/data/<package>/Files/.PDF, creates it if missing, and returns it with a
     * trailing slash.
     */
    public static String getPdfDirectory(Context context) {
        File file = new File(Environment.getExternalStorageDirectory() + "/" +
                "Android/data" + "/" + context.getApplicationContext().getPackageName() + "/" +
                "Files" + "/" + ".PDF");

        //create dir if not found
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath() + "/";
    }
}
