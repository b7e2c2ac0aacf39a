/*
 * Opens PDF_File_Screen_View for one row's document when URLUtil accepts its URL, and otherwise
 * shows "No details found"; the InvestigationAdapter it holds supplies the context.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;
import android.webkit.URLUtil;

import com.brarozo.PDF_File_Screen.PDF_File_Screen_View.PDF_File_Screen_View;

import Common.AppUtils;

class PdfOpenClickListener implements View.OnClickListener
{
    final InvestigationAdapter adapter;
    final String url;
    final String docId;

    PdfOpenClickListener(InvestigationAdapter adapter, final String url, final String docId) {
        this.adapter = adapter;
        this.url = url;
        this.docId = docId;
    }

    @Override
    public void onClick(View v)
    {
        // isValidUrl only checks that the text looks like a URL of a known scheme, not that the
        // file can be reached.
        if(URLUtil.isValidUrl(url))
        {
            String viewerUrl = "http://drive.google.com/viewerng/viewer?embedded=true&url=" + url;
            Intent info = new Intent(adapter.context, PDF_File_Screen_View.class);
            // Extras are looked up by exact key, so "PDF_URl" and "id" must keep this spelling.
            info.putExtra("PDF_URl", url);
            info.putExtra("id", docId);
            adapter.context.startActivity(info);
        }
        else
        {
            AppUtils.showMessage("No details found", adapter.context);
        }
    }
}
