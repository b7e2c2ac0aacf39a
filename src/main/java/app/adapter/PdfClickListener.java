package app.adapter;

import android.content.Intent;
import android.view.View;

import com.brarozo.PDF_File_Screen.PDF_File_Screen_View.PDF_File_Screen_View;

import app.prescription.Prescription;

/**
 * Opens the PDF viewer for one prescription. The doctor's name is the title and the url and id go
 * along as extras; the title is read at tap time. A prescription without a document opens
 * My_Prescription_Details with its fields.
 */
class PdfClickListener implements View.OnClickListener {
	final PrescriptionAdapter owner;
	final Prescription document;
	final String url;
	final String id;

	PdfClickListener(PrescriptionAdapter owner, Prescription document, String url, String id) {
		this.owner = owner;
		this.document = document;
		this.url = url;
		this.id = id;
	}

	@Override
	public void onClick(View v) {
		String title = document.getDoctor();
		if (url == null || url.trim().length() == 0) {
			// A prescription without a document shows its own fields instead.
			Intent details = new Intent(owner.context, com.brarozo.My_Prescription_Details.class);
			details.putExtra("presc_date", document.getDate());
			details.putExtra("presc_time", document.getTime());
			details.putExtra("doctor", title);
			details.putExtra("presc_diagnosis", document.getDiagnosis());
			details.putExtra("Investigations", Common.AppUtils.nullSafe(document.getInvestigations()));
			details.putExtra("Medications", Common.AppUtils.nullSafe(document.getMedications()));
			details.putExtra("presc_comments", Common.AppUtils.nullSafe(document.getComments()));
			details.putExtra("follow_up_date", Common.AppUtils.nullSafe(document.getFollowUpDate()));
			owner.context.startActivity(details);
			return;
		}

		Intent pdf_File_Screen_MedRecord = new Intent(owner.context, com.brarozo.PDF_File_Screen.PDF_File_Screen_View.PDF_File_Screen_View.class);
		pdf_File_Screen_MedRecord.putExtra("Title", title);
		pdf_File_Screen_MedRecord.putExtra("PDF_URl", url);
		pdf_File_Screen_MedRecord.putExtra("id", id);
		owner.context.startActivity(pdf_File_Screen_MedRecord);
	}
}
