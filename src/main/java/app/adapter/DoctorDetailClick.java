/*
 * Opens Doc_detail_Screen when a doctor row is tapped, passing the doctor id as the "ID" extra and
 * starting it from the adapter's context.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.brarozo.Doc_detail_Screen;

class DoctorDetailClick implements View.OnClickListener {
    final DoctorListAdapter outer;

    final String doctorId;

    DoctorDetailClick(DoctorListAdapter outer, String doctorId) {
        this.outer = outer;
        this.doctorId = doctorId;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(this.outer.context, Doc_detail_Screen.class);
        // SINGLE_TOP reuses the detail screen if it is already on top, instead of stacking a
        // second copy.
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        i.putExtra("ID", this.doctorId);
        this.outer.context.startActivity(i);
    }
}
