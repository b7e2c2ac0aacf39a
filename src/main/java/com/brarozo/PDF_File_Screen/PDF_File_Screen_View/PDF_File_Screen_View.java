/*
 * Shows a document whose URL arrives in the PDF_URl extra. JPEG, JPG and PNG paths load into a web
 * view; anything else is downloaded through the API client and opened in a PDF viewer. initViews
 * checks storage permission first, and loadDocument then picks the viewer and attaches the
 * listeners. downloadedFile holds the temporary download: DownloadCallback sets it, the save-copy
 * and share prompts read it, and Back or destroy deletes it. The download button appears only when
 * the current organization's record enables it.
 */
package com.brarozo.PDF_File_Screen.PDF_File_Screen_View;

import Common.AppUtils;
import Common.MyTextView_Regular;
import Common.dialog.TwoButtonDialog;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import app.ApiClient;
import app.net.model.OrganizationInfo;
import app.database.SessionPrefs;

import com.balysv.materialripple.MaterialRippleLayout;
import com.brarozo.Base_Activity;
import com.brarozo.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.otaliastudios.printer.DocumentView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import com.shockwave.pdfium.PdfDocument;
import org.apache.commons.io.FilenameUtils;

public class PDF_File_Screen_View extends Base_Activity implements OnPageChangeListener,
        OnLoadCompleteListener, View.OnClickListener {

    private WebView downloadWebView;
    private PDFView pdfView;
    private LinearLayout backLayout;
    private MyTextView_Regular titleText;
    /**
     * Null until a PDF download succeeds. Deleted on Back and in onDestroy.
     */
    File downloadedFile;
    long downloadTime;
    /**
     * Shared by the save-copy prompt and by the share prompt that follows a successful copy.
     */
    TwoButtonDialog confirmDialog;
    /**
     * Created in loadDocument and set back to null in onStop and onDestroy.
     */
    BroadcastReceiver downloadReceiver;

    private LinearLayout downloadLayout;

    private WebView viewerWebView;
    private ImageView documentImage;
    private DocumentView documentView;

    /**
     * Last page reported by the viewer. displayPdf opens at this page.
     */
    private int currentPage = 0;


    private LinearLayout topBar;

    /**
     * Matched in onRequestPermissionsResult to recognize this screen's storage request.
     */
    private final int permissionRequestCode = 101;

    private MaterialRippleLayout backButton;

    private String documentId;

    /**
     * Both read and write storage must be granted; if either is missing, the result is false.
     */
    private boolean hasStoragePermission() {
        boolean isStorageGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;


        return isStorageGranted;
    }

    /**
     * Shown in place of loading the document when the storage request is refused.
     */
    private void showPermissionDeniedDialog() {

        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setCancelable(true);
        dialog.setTitle("Alert!");
        dialog.setMessage("Please grant the permission.");
        dialog.setButton2("Ok", new FinishDialogListener(PDF_File_Screen_View.this));
        dialog.show();

    }

    /**
     * Runtime permission requests apply from API 23. At API 22 or below, or when both permissions
     * are already held, the document loads at once. Otherwise the answer arrives in
     * onRequestPermissionsResult.
     */
    private void requestStoragePermission() {
        if (Build.VERSION.SDK_INT > 22) {
            if (!hasStoragePermission()) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
            } else {
                loadDocument();
            }
        } else {
            loadDocument();
        }
    }


    /**
     * Progress shown here stays up until the image page finishes, the download returns, or the URL
     * fails to parse.
     */
    private void loadDocument() {
        dismissProgress();
        showProgress();

        pdfView = (PDFView) findViewById(R.id.PDFView_View);

        this.downloadWebView = (WebView) findViewById(R.id.WebView_Download);
        this.downloadWebView.getSettings().setJavaScriptEnabled(true);
        this.downloadWebView.getSettings().setLoadsImagesAutomatically(true);
        this.downloadWebView.getSettings().setBuiltInZoomControls(true);
        this.downloadWebView.getSettings().setSupportZoom(true);
        this.downloadWebView
                .getSettings()
                .setLayoutAlgorithm(
                        WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        this.downloadWebView.getSettings().setPluginState(
                WebSettings.PluginState.ON);
        this.downloadWebView.getSettings().setAllowFileAccessFromFileURLs(true);
        this.downloadWebView.getSettings().setAllowUniversalAccessFromFileURLs(true);

        downloadWebView.setWebChromeClient(new WebChromeClient());


        String title = getIntent().getStringExtra("Title");
        if (title != null) {
            titleText.setText(title);
        }
        // The PDF_URl extra must be present. Every ampersand becomes a tilde before use, so
        // a?x=1&y=2 is requested as a?x=1~y=2.
        String url = getIntent().getStringExtra("PDF_URl").replace("&", "~");
        documentId = getIntent().getStringExtra("id");


        try {
            // The URL path's extension, compared without regard to case, picks the viewer: jpeg,
            // jpg and png go to the image web view. Anything else, including a path with no
            // extension, is downloaded as a PDF. For example, /files/scan.PNG is shown in the web
            // view, while /files/report goes to downloadPdf.
            URL aURL = new URL(url);
            if (FilenameUtils.getExtension(aURL.getPath()).equalsIgnoreCase("JPEG") || FilenameUtils.getExtension(aURL.getPath()).equalsIgnoreCase("jpeg") || FilenameUtils.getExtension(aURL.getPath()).equalsIgnoreCase("jpg") || FilenameUtils.getExtension(aURL.getPath()).equalsIgnoreCase("JPG") || FilenameUtils.getExtension(aURL.getPath()).equalsIgnoreCase("PNG") || FilenameUtils.getExtension(aURL.getPath()).equalsIgnoreCase("png")) {
                viewerWebView = (WebView) findViewById(R.id.WebView_Viewer);
                viewerWebView.setVisibility(View.VISIBLE);
                viewerWebView.setWebViewClient(new PdfWebViewClient(this));
                viewerWebView.loadUrl(url);
            } else {

                downloadPdf(url);
            }
        } catch (MalformedURLException e) {
            dismissProgress();
            e.printStackTrace();

        }

        // These listeners are attached on every path, including when the URL could not be parsed.
        downloadLayout.setOnClickListener(new DownloadClickListener(this));

        downloadReceiver = new DownloadReceiver(this);

        backButton.setOnClickListener(new DeleteFileClickListener(this));

    }


    /**
     * Sets up the views and the confirmation dialog, and shows the download button when the
     * organization allows it. It then loads the document, asking for storage permission first if
     * needed.
     */
    private void initViews() {

        confirmDialog = new TwoButtonDialog(this);
        backButton = (MaterialRippleLayout) findViewById(R.id.MaterialRippleLayout_back);

        documentView = (DocumentView) findViewById(R.id.DocumentView);

        documentImage = (ImageView) findViewById(R.id.ImageView_Document);
        topBar = (LinearLayout) findViewById(R.id.LinearLayout_Topbar);
        downloadLayout = (LinearLayout) findViewById(R.id.LinearLayout_Download);

        backLayout = (LinearLayout) findViewById(R.id.LinearLayout_Back);
        titleText = (MyTextView_Regular) findViewById(R.id.MyTextView_Regular_DocNameTitle);
        String orgId = SessionPrefs.getOrgId(this);
        // The stored org id is escaped as a SQL string literal before it is placed in the query.
        List<OrganizationInfo> organizationInfos = database.queryOrganizations("SELECT * FROM org_master where org_id=" + DatabaseUtils.sqlEscapeString(String.valueOf(orgId)));

        if (organizationInfos != null && organizationInfos.size() > 0) {
            // Only the first matching organization row is checked. Its text4 value of Y, ignoring
            // case and surrounding spaces, makes the download button visible; any other value
            // leaves its layout visibility unchanged.
            if (organizationInfos.get(0).getText4().trim().equalsIgnoreCase("Y")) {
                downloadLayout.setVisibility(LinearLayout.VISIBLE);
            }
        }
        applyTopBarColor();
        if (!hasStoragePermission()) {
            requestStoragePermission();
        } else {
            loadDocument();
        }
    }

    private void applyTopBarColor() {
        topBar.setBackgroundColor(accentColor);
    }

    /**
     * The temporary download is deleted after the default Back handling. The receiver is
     * unregistered only when isOrderedBroadcast reports true.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if (downloadedFile != null)
            downloadedFile.delete();

        if (downloadReceiver != null) {
            if (downloadReceiver.isOrderedBroadcast())
                unregisterReceiver(downloadReceiver);
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    /**
     * Deletes the temporary file, as onBackPressed does, and drops the receiver and image web view
     * references.
     */
    @Override
    public void onDestroy() {
        dismissProgress();
        super.onDestroy();
        if (downloadedFile != null) {
            downloadedFile.delete();
        }

        if (downloadReceiver != null) {
            if (downloadReceiver.isOrderedBroadcast())
                unregisterReceiver(downloadReceiver);
        }
        downloadReceiver = null;
        viewerWebView = null;


    }


    /**
     * Only the first grant result is checked, which corresponds to read storage given the request
     * order. The outcome is also saved as "1" or "0" in SessionPrefs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                SessionPrefs.setStoragePermission(this, "1");
                loadDocument();
            } else {
                SessionPrefs.setStoragePermission(this, "0");
                showPermissionDeniedDialog();
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdf__file__screen__view;
    }


    /**
     * Performs the same receiver cleanup as onDestroy, so once the screen stops, the receiver
     * field is null.
     */
    @Override
    protected void onStop() {
        dismissProgress();
        if (downloadReceiver != null) {
            if (downloadReceiver.isOrderedBroadcast())
                unregisterReceiver(downloadReceiver);
        }
        downloadReceiver = null;
        viewerWebView = null;

        super.onStop();
    }

    @Override
    public void onPageChanged(int pageNumber, int pageCount) {
        this.currentPage = pageNumber;
    }

    /**
     * Hides the PDF and document views and shows the image view. The bitmap is decoded only when
     * the file exists; otherwise the image view keeps whatever it showed before.
     */
    void showImagePreview(String url, File document) {
        pdfView.setVisibility(PDFView.GONE);
        documentView.setVisibility(DocumentView.GONE);
        documentImage.setVisibility(ImageView.VISIBLE);
        if (document.exists()) {
            Bitmap bmap = BitmapFactory.decodeFile(document.getAbsolutePath());
            documentImage.setImageBitmap(bmap);
        }
    }

    /**
     * Called by the viewer once the PDF has loaded. On the PDF path, this is where the progress
     * started in loadDocument finally ends.
     */
    @Override
    public void loadComplete(int pages) {
        dismissProgress();

        pdfView.getDocumentMeta();

        printBookmarksTree(pdfView.getTableOfContents(), "-");

    }


    /**
     * Visits depth first every bookmark that has children, adding one dash to sep per level.
     */
    public void printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark entry : tree) {
            if (entry.hasChildren()) {
                printBookmarksTree(entry.getChildren(), sep + "-");
            }
        }
    }

    /**
     * Copies src to dst in 1024-byte chunks, then offers to share the copy if dst exists. Any
     * exception, including a null src when nothing was downloaded, hides progress and shows a
     * generic error.
     */
    void copyFile(File src, File dst) {
        FileInputStream inStream = null;
        try {
            inStream = new FileInputStream(src);

            FileOutputStream outStream = new FileOutputStream(dst);

            byte[] buffer = new byte[1024];

            int length;
            //copy the file content in bytes
            while ((length = inStream.read(buffer)) > 0) {

                outStream.write(buffer, 0, length);

            }

            inStream.close();
            outStream.close();
            dismissProgress();
            if (dst.exists()) {
                {
                    confirmDialog.showTwoButtonDialog(getString(R.string.Share), getString(R.string.Cancel), getString(R.string.Share_Message), getString(R.string.Confirm), new ShareDialogCallback(this, dst));
                }
            } else {
                AppUtils.showMessage(getString(R.string.WentWrong), this);
            }

        } catch (Exception e) {
            dismissProgress();
            AppUtils.showMessage(getString(R.string.WentWrong), this);
        }
    }

    /**
     * Switches the screen to the PDF viewer and opens the file at currentPage with vertical
     * swiping and annotation rendering. This activity receives the page-change and load-complete
     * events.
     */
    void displayPdf(File document) {

        pdfView.setVisibility(PDFView.VISIBLE);
        documentView.setVisibility(DocumentView.GONE);
        documentImage.setVisibility(ImageView.GONE);

        PDFView.Configurator configurator = pdfView.fromFile(document);
        configurator.defaultPage(currentPage);
        configurator.enableSwipe(true);
        configurator.swipeHorizontal(false);
        configurator.onPageChange(this);
        configurator.enableAnnotationRendering(true);
        configurator.onLoad(this);
        configurator.load();
    }

    /**
     * From API 24 a file URI cannot be handed to other apps. In that case a content URI is used
     * from the FileProvider whose authority is the package name plus .provider. Older versions
     * share the plain file URI.
     */
    void shareFile(File dst) {

        dismissProgress();
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", dst);
        } else uri = Uri.fromFile(dst);

        if (uri != null) {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setType("application/pdf");
            share.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(share, "Share"));
        } else {
            AppUtils.showMessage("File is corrupt. Please download again.", this);
        }
    }

    /**
     * The request is queued asynchronously, and DownloadCallback receives the body when it
     * completes.
     */
    private void downloadPdf(String url) {

        ApiClient.getApiService()
                .downloadFile(url)
                .enqueue(new DownloadCallback(this));

    }

    /**
     * The views in this screen attach their own listener classes instead of this method.
     */
    @Override
    public void onClick(View view) {

    }
}
