/*
 * Exercises the medical-records screens under Robolectric against the stub server, signed in as
 * patient1. It covers the prescription list and its details page, the PDF viewer with download and
 * share, and the investigations list grouped by category. It also covers the lab and radiology
 * result screens and the report upload form. Screens load asynchronously, so tests wait with
 * Backend.await on a view or adapter state before reading anything. Rows of the sticky-header
 * lists are inflated straight from the adapter with getView and getHeaderView, and each click is
 * checked through the intent it queues on the shadow activity. The upload test feeds picked files
 * back with receiveResult, one of them served by the PickedDocument provider.
 */
package com.brarozo;

import static com.brarozo.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brarozo.PDF_File_Screen.PDF_File_Screen_View.PDF_File_Screen_View;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** Medical records: prescriptions, documents, the records list, investigation results, uploading a report. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
    private app.database.ClinicDatabase database;

    @Before
    public void setUp() {
        database = Patient1.signIn();
    }

    /**
     * setup() runs create, start and resume, so every screen has sent its server request by the
     * time this returns.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Every list screen here is opened for patient1, and the "Name" extra is the text the screens
     * show in their titles, as the details and investigations assertions check.
     */
    private static Intent patient(Class<?> screen) {
        return new Intent(Patient1.app(), screen).putExtra("ID", "patient1").putExtra("Name", "John Carter");
    }

    /**
     * Waits until the list has an adapter holding at least atLeast rows, then returns that
     * adapter. If the load never fills it, await returns false and the assertion fails.
     */
    private static StickyListHeadersAdapter awaitRows(Activity screen, int atLeast) {
        StickyListHeadersListView list = screen.findViewById(R.id.StickyListHeadersListView);
        assertTrue(Backend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() >= atLeast));
        return list.getAdapter();
    }

    @Test
    public void prescriptionsAreListedAndARowOpensItsDocumentOrItsDetails() {
        My_Prescription_Screen screen = start(My_Prescription_Screen.class, patient(My_Prescription_Screen.class));
        // patient1 has exactly three prescriptions on the stub server. The loop then finds the two
        // rows it needs by diagnosis, so the test does not depend on row order.
        StickyListHeadersAdapter rows = awaitRows(screen, 3);
        assertEquals(3, rows.getCount());
        View document = null, details = null;
        for (int i = 0; i < rows.getCount(); i++) {
            View row = rows.getView(i, null, null);
            String diagnosis = text(row, R.id.MyTextView_Regular_Diagnosis);
            if (diagnosis.equals("Hypertension")) {
                document = row;
                // Headers are asked for by row position, so this header is the date group of the
                // hypertension row.
                assertEquals("May 02,2024", text(rows.getHeaderView(i, null, null), R.id.MyTextView_Regular_Date));
            } else if (diagnosis.equals("Seasonal allergy")) {
                details = row;
            }
        }
        assertEquals("Dr. Amelia Hart", text(document, R.id.MyTextView_Bold_DocName));
        // A prescription with a document opens the PDF viewer on that document's URL, while one
        // without a document opens the details page, as the next click checks.
        document.findViewById(R.id.LinearLayout_Details).performClick();
        Intent pdf = shadowOf(screen).getNextStartedActivity();
        assertEquals(PDF_File_Screen_View.class.getName(), pdf.getComponent().getClassName());
        assertTrue(pdf.getStringExtra("PDF_URl").endsWith("docs/prescription-301.pdf"));

        details.findViewById(R.id.LinearLayout_Details).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(My_Prescription_Details.class.getName(), open.getComponent().getClassName());
        // The intent the list queued is replayed to build the details page, so the page gets
        // exactly the extras the list sent.
        My_Prescription_Details page = start(My_Prescription_Details.class, open);
        ViewGroup medicines = page.findViewById(R.id.LinearLayout_Medication_Lay);
        // Each medicine is one child row of the medication layout, so two medicines give two
        // children.
        assertEquals(2, medicines.getChildCount());
        assertEquals("Cetirizine 10 mg", text(medicines.getChildAt(0), R.id.MyTextView_Regular_Medicines));
        assertEquals("Twice a day", text(medicines.getChildAt(1), R.id.MyTextView_Regular_Frequency));
        assertEquals("2024-10-01", text(page.getWindow().getDecorView(), R.id.MyTextView_Regular_Follow_Up));
        assertEquals("Prescription (John Carter)", text(page.getWindow().getDecorView(), R.id.MyTextView_Regular_DocNameTitle));
        // The same intent with a "presc_time" of "12:15:00" builds a second page, and the 24-hour
        // time must show as "12:15 PM", with noon kept as PM.
        assertEquals("12:15 PM", text(start(My_Prescription_Details.class, open.putExtra("presc_time", "12:15:00")), R.id.MyTextView_Regular_Time));
    }

    @Test
    public void aDocumentIsDownloadedShownAndItsCopySharedWhenTheOrgAllowsIt() {
        // Sets org 1's text_4 flag to 'Y', the case in which this test expects the download link
        // and sharing to be offered.
        database.executeSql("update org_master set text_4='Y' where org_id='1'");
        // FileProvider's external-path root must hold the Download directory, as on a device.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(android.os.Environment
                .getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        // Storage permissions are granted up front, so neither the download nor the share stops at
        // a permission request.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(Patient1.app(), PDF_File_Screen_View.class).putExtra("Title", "Dr. Amelia Hart")
                .putExtra("PDF_URl", Backend.server().baseUrl() + "docs/prescription-301.pdf").putExtra("id", "301");
        PDF_File_Screen_View viewer = start(PDF_File_Screen_View.class, intent);
        PDFView pdf = viewer.findViewById(R.id.PDFView_View);
        // The viewer's first child is read as a TextView, whose text reports the page count once
        // the document has loaded.
        TextView page = (TextView) pdf.getChildAt(0);
        assertTrue(Backend.await(() -> page.getText().toString().endsWith("Page 1 of 1")));
        assertTrue(page.getText().toString().startsWith("ET"));
        assertEquals(View.VISIBLE, pdf.getVisibility());

        View download = viewer.findViewById(R.id.LinearLayout_Download);
        assertEquals(View.VISIBLE, download.getVisibility());
        download.performClick();
        // The first dialog's positive button confirms the download. Idling the main looper then
        // runs the work the click posted, after which the share prompt is the latest dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AlertDialog share = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(viewer.getString(R.string.Share_Message), shadowOf(share).getMessage().toString());
        share.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        // The started activity is a chooser, and the real send intent rides inside it as
        // EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        // The file is shared through the app's content provider authority rather than as a file
        // URI.
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith("content://com.brarozo.provider/"));
    }

    @Test
    public void medicalRecordsAreListedByLabAndARowOpensItsDocument() {
        Investigations_Screen screen = start(Investigations_Screen.class, patient(Investigations_Screen.class));
        // Rows are grouped under category headers, so the first row sits under Laboratory and the
        // last under Radiology.
        StickyListHeadersAdapter rows = awaitRows(screen, 2);
        assertEquals("John Carter", text(screen.getWindow().getDecorView(), R.id.MyTextView_Regular_DocNameTitle));
        assertEquals("Laboratory", text(rows.getHeaderView(0, null, null), R.id.MyTextView_Regular_Header));
        assertEquals("Radiology", text(rows.getHeaderView(rows.getCount() - 1, null, null), R.id.MyTextView_Regular_Header));
        View first = rows.getView(0, null, null);
        assertEquals("Complete Blood Count", text(first, R.id.MyTextView_Regular_Test_name));
        // The specimen number is shown with its "Specimen no: " prefix.
        assertEquals("Specimen no: SP-501", text(first, R.id.MyTextView_Regular_SpecificationNo));
        first.findViewById(R.id.LinearLayout_Details).performClick();
        Intent pdf = shadowOf(screen).getNextStartedActivity();
        assertTrue(pdf.getStringExtra("PDF_URl").endsWith("docs/investigation-501.pdf"));
    }

    @Test
    public void aPatientWithoutRecordsSeesTheNoRecordsText() {
        // The later putExtra replaces the first one, so this intent asks for member2, who has no
        // records on the stub server.
        Intent intent = patient(Investigations_Screen.class).putExtra("ID", "member2");
        Investigations_Screen screen = start(Investigations_Screen.class, intent);
        View error = screen.findViewById(R.id.MyTextView_Regular_ErrorMsg);
        assertTrue(Backend.await(() -> error.getVisibility() == View.VISIBLE));
        // With nothing to list the adapter is never set, and only the error text shows.
        assertEquals(null, ((StickyListHeadersListView) screen.findViewById(R.id.StickyListHeadersListView)).getAdapter());
    }

    /**
     * Builds the result screen for one investigation. An inv_type of "L" gives the lab table and
     * "R" gives the radiology tiles, as the two tests below use them.
     */
    private static Investigation_Result_Screen result(String id, String type) {
        Intent intent = new Intent(Patient1.app(), Investigation_Result_Screen.class).putExtra("id", id)
                .putExtra("inv_name", "Test").putExtra("category", "Lab").putExtra("inv_type", type)
                .putExtra("inv_date", "2024-05-02").putExtra("inv_time", "09:15:00");
        return start(Investigation_Result_Screen.class, intent);
    }

    @Test
    public void labResultsAreGreenWhenNormalAndRedOtherwise() {
        Investigation_Result_Screen screen = result("501", "L");
        ViewGroup rows = screen.findViewById(R.id.LinearLayout_MainLay);
        // Investigation 501 has three components, and the screen adds one row per component once
        // the server answers.
        assertTrue(Backend.await(() -> rows.getChildCount() == 3));
        View high = rows.getChildAt(1);
        assertEquals("White cell count", text(high, R.id.MyTextView_Bold_Component));
        assertEquals("11.8", text(high, R.id.MyTextView_Regular_Value));
        assertEquals("4.0 - 11.0", text(high, R.id.MyTextView_Regular_Range));
        // 11.8 lies above the range of 4.0 to 11.0, so that row is red, while the first row, which
        // is inside its range, is green.
        assertEquals(screen.getColor(R.color.CancelRedColor), background(high));
        assertEquals(screen.getColor(R.color.press_green_color), background(rows.getChildAt(0)));
        // A component with no remarks hides its remarks block.
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.LinearLayout_RemarksLay).getVisibility());
    }

    /**
     * Reads the plain colour of a row's result block. A background that is not a ColorDrawable
     * makes the cast throw and the test fail.
     */
    private static int background(View row) {
        return ((ColorDrawable) row.findViewById(R.id.LinearLayout_Test_Result).getBackground()).getColor();
    }

    @Test
    public void radiologyTilesShowTextAndOpenTheReportOrALink() {
        Investigation_Result_Screen screen = result("502", "R");
        ViewGroup tiles = screen.findViewById(R.id.LinearLayout_HeaderLay);
        // Report 502 yields four tiles, read by position: text, a report, "Call" and a link.
        assertTrue(Backend.await(() -> tiles.getChildCount() == 4));
        assertEquals("No abnormality detected.", text(tiles.getChildAt(0), R.id.MyTextView_Regular_Value));
        assertEquals("Call", text(tiles.getChildAt(2), R.id.MyTextView_Regular_Value));
        tiles.getChildAt(1).findViewById(R.id.MyTextView_Regular_Value).performClick();
        Intent report = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebView_Screen.class.getName(), report.getComponent().getClassName());
        // A report tile opens in the web view through the docs.google.com viewer address, with the
        // document's own address appended.
        assertTrue(report.getStringExtra("URL").startsWith("http://docs.google.com/gview?embedded=true&url=http://"));
        tiles.getChildAt(3).findViewById(R.id.MyTextView_Regular_Value).performClick();
        // A link tile passes its address to the web view unchanged.
        assertEquals("https://www.example.org/radiology-guide", shadowOf(screen).getNextStartedActivity().getStringExtra("URL"));
    }

    @Test
    public void anUploadedReportIsSavedAndShowsInMedicalRecords() throws Exception {
        Investigations_Screen records = start(Investigations_Screen.class, patient(Investigations_Screen.class));
        // The row count before the upload is kept, so the reload afterwards can be checked for at
        // least one more row.
        int before = awaitRows(records, 2).getCount();
        records.findViewById(R.id.LinearLayout_Upload).performClick();
        ShadowActivity.IntentForResult open = shadowOf(records).getNextStartedActivityForResult();
        // The list starts the upload form for a result with request code 1111, and the reply to
        // that request is what makes the list reload.
        assertEquals(1111, open.requestCode);
        Upload_User_Report upload = start(Upload_User_Report.class, open.intent);
        // The form loads three report categories from the server, and the picker dialog below
        // needs them in place.
        assertTrue(Backend.await(() -> upload.categories.size() == 3));

        upload.findViewById(R.id.MyTextView_Regular_SelectCategory).performClick();
        ListView categories = ShadowDialog.getLatestDialog().findViewById(R.id.ListView_CategoryList);
        // Clicking the name view of the second category row selects that category.
        categories.getAdapter().getView(1, null, categories).findViewById(R.id.MyTextView_Regular_Cat_Name).performClick();
        ((EditText) upload.findViewById(R.id.EditText_Report_Title)).setText("Knee X-ray");
        ((EditText) upload.findViewById(R.id.EditText_Doctor_name)).setText("Dr. Ortho");
        ((EditText) upload.findViewById(R.id.EditText_Remarks)).setText("Left knee");
        upload.findViewById(R.id.MyTextView_Regular_Report_Date).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so 8 is September and the report date becomes
        // 2024-09-03.
        date.updateDate(2024, 8, 3);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        upload.findViewById(R.id.MyTextView_Regular_Report_Time).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The form shows 00:30 in 24-hour form, while the records list later shows the same time
        // as "12:30 AM".
        time.updateTime(0, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("00:30", text(upload.getWindow().getDecorView(), R.id.MyTextView_Regular_Report_Time));

        upload.findViewById(R.id.ActionProcessButton_Save).performClick();
        // Saving before any file is picked leaves selectedReport empty.
        assertTrue(upload.selectedReport.isEmpty());
        // Menu item 1 starts the gallery pick, and item 3 below starts the document pick.
        upload.onMenuItemClick(null, 1);
        ShadowActivity.IntentForResult gallery = shadowOf(upload).getNextStartedActivityForResult();
        File picked = new File(upload.getCacheDir(), "knee.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A few bytes are enough, because the test checks only that the file gets uploaded,
            // not its content.
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        shadowOf(upload).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertTrue(Backend.await(() -> upload.docLayout.getVisibility() == View.VISIBLE));
        // Once uploaded, selectedReport holds the server path under uploads/, and the document row
        // is shown.
        assertTrue(upload.selectedReport.contains("uploads/"));
        // A document whose name holds a space is taken too, and replaces the photo.
        upload.onMenuItemClick(null, 3);
        File document = new File(upload.getCacheDir(), "Blood test.pdf");
        java.nio.file.Files.write(document.toPath(), "%PDF-1.4".getBytes());
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(document)));
        // The space in "Blood test.pdf" becomes an underscore, and the stored name carries a
        // prefix ending in "-", so the path ends in "-Blood_test.pdf".
        assertTrue(Backend.await(() -> upload.selectedReport.endsWith("-Blood_test.pdf")));
        // A picked document whose provider names it "../Scan.pdf" is copied inside the cache folder.
        java.nio.file.Files.write(new File(upload.getFilesDir(), "scan").toPath(), "%PDF-1.4".getBytes());
        Robolectric.setupContentProvider(PickedDocument.class, "picked");
        upload.onMenuItemClick(null, 3);
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://picked/scan")));
        assertTrue(Backend.await(() -> upload.selectedReport.endsWith("-Scan.pdf")));
        // Only the last part of the provider's display name is used. The copy lands in the cache
        // directory as Scan.pdf, and nothing is written to its parent.
        assertTrue(new File(upload.getCacheDir(), "Scan.pdf").exists());
        assertTrue(!new File(upload.getCacheDir().getParentFile(), "Scan.pdf").exists());

        upload.findViewById(R.id.ActionProcessButton_Save).performClick();
        assertTrue(Backend.await(upload::isFinishing));
        // The form reports RESULT_OK back to its caller before finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());
        assertEquals("Report Added Successfully.", ShadowToast.getTextOfLatestToast());

        // Handing the form's result to the records screen triggers its reload, which must now hold
        // one more row than before.
        shadowOf(records).receiveResult(open.intent, Activity.RESULT_OK, null);
        StickyListHeadersAdapter rows = awaitRows(records, before + 1);
        boolean found = false;
        for (int i = 0; i < rows.getCount(); i++) {
            View row = rows.getView(i, null, null);
            // The new report may sit in any row, so the loop checks every row for its title and
            // time.
            found |= text(row, R.id.MyTextView_Regular_Test_name).equals("Knee X-ray")
                    && text(row, R.id.MyTextView_Regular_Time).equals("12:30 AM");
        }
        assertTrue(found);
    }

    /** A document provider whose one file (files/scan) has a display name with a folder part. */
    public static class PickedDocument extends android.content.ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every query returns one row holding only a display name, whatever the URI or columns,
         * and that name carries a "../" folder part.
         */
        @Override public android.database.Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[] {android.provider.OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[] {"../Scan.pdf"});
            return cursor;
        }
        @Override public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Any URI opens the same files/scan file read-only. If the test has not written that
            // file, the open throws FileNotFoundException.
            return android.os.ParcelFileDescriptor.open(new File(getContext().getFilesDir(), "scan"), android.os.ParcelFileDescriptor.MODE_READ_ONLY);
        }
        /**
         * The remaining operations play no part in a pick, so they return null or zero.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, android.content.ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }
}
