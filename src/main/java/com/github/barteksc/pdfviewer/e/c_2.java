/*
 * Holds a content Uri. Each call of a opens that Uri read-only through the context's content
 * resolver and passes the descriptor and the password to the core's method a. A
 * FileNotFoundException is thrown when the Uri cannot be opened.
 */
package com.github.barteksc.pdfviewer.e;

import android.content.Context;
import android.net.Uri;

import com.shockwave.pdfium.PdfiumCore;

import java.io.FileNotFoundException;

public class c_2 implements a_2 {
    private Uri a;

    public c_2(Uri uri) {
        this.a = uri;
    }

    @Override
    public com.shockwave.pdfium.a_2 a(Context context, PdfiumCore core, String password) throws FileNotFoundException {
        return core.a(context.getContentResolver().openFileDescriptor(a,"r"), password);
    }
}
