// Stand-in for pdfium-android (served, Android native only): the outline entries and the document information
// that PDFView reads from a PDF file.
package com.shockwave.pdfium;

import java.util.ArrayList;
import java.util.List;

public class PdfDocument {
    public static class Meta {
        private final String title;
        private final String author;

        public Meta(String title, String author) {
            this.title = title;
            this.author = author;
        }

        public String getTitle() {
            return title;
        }

        public String getAuthor() {
            return author;
        }
    }

    public static class Bookmark {
        private final String title;
        private final List<Bookmark> children = new ArrayList<>();

        public Bookmark(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public List<Bookmark> getChildren() {
            return children;
        }

        public boolean hasChildren() {
            return !children.isEmpty();
        }
    }
}
