// Stand-in for pdfium-android (served, Android native only): the document information and the outline entries
// that PDFView hands out (this stand-in reads neither, so the outline is empty).
package com.shockwave.pdfium;

import java.util.ArrayList;
import java.util.List;

public class PdfDocument {
    public static class Meta {
    }

    public static class Bookmark {
        private final List<Bookmark> children = new ArrayList<>();

        public List<Bookmark> getChildren() {
            return children;
        }

        public boolean hasChildren() {
            return !children.isEmpty();
        }
    }
}
