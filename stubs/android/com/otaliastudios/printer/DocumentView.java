// Stand-in for otaliastudios Printer (not served): the container of a document's pages, one below the other.
package com.otaliastudios.printer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class DocumentView extends LinearLayout {
    public DocumentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
