package app.adapter;

import android.content.Intent;
import android.view.View;

import com.brarozo.PDF_File_Screen.PDF_File_Screen_View.PDF_File_Screen_View;

import app.prescription.Prescription;

/**
 * Opens the PDF viewer for one prescription. The doctor's name is the title and the url and id go
 * along as extras; the title is read at tap time.
 */
class PdfClickListener implements View.OnClickListener {
	final PdfListAdapter owner;
	final Prescription document;
	final String url;
	final String id;

	PdfClickListener(PdfListAdapter owner, Prescription document, String url, String id) {
		this.owner = owner;
		this.document = document;
		this.url = url;
		this.id = id;
	}

	@Override
	public void onClick(View v) {
		String title = document.getDoctor();

		Intent pdf_File_Screen_MedRecord = new Intent(owner.context, com.brarozo.PDF_File_Screen.PDF_File_Screen_View.PDF_File_Screen_View.class);
		pdf_File_Screen_MedRecord.putExtra("Title", title);
		pdf_File_Screen_MedRecord.putExtra("PDF_URl", url);
		pdf_File_Screen_MedRecord.putExtra("id", id);
		owner.context.startActivity(pdf_File_Screen_MedRecord);
	}
}
