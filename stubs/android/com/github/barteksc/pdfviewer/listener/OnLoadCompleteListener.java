// Stand-in for AndroidPdfViewer (not served): told the page count once a document has been read.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
