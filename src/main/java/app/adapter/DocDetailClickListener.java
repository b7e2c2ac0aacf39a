/*
 * Opens Doc_detail_Screen for one doctor when its row is tapped, using the adapter's context and
 * passing the doctor id as the "ID" extra; SINGLE_TOP reuses the screen if it is already on top.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.brarozo.Doc_detail_Screen;

class DocDetailClickListener implements View.OnClickListener
{
    final DocListAdapter adapter;
    final String docId;

    DocDetailClickListener(DocListAdapter adapter, String docId)
    {
        this.adapter = adapter;
        this.docId = docId;
    }

    @Override
    public void onClick(View view) {
        Intent info = new Intent(adapter.context, Doc_detail_Screen.class);
        info.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        info.putExtra("ID", docId);
        adapter.context.startActivity(info);
    }
}
