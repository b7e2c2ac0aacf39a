// Stand-in for AndroidPdfViewer (not served; a served fork renders with native pdfium, which does not run
// here): a plain view that reads a PDF file on a background thread, counts its pages and shows its name, the
// page shown and the page count, then calls the load and page-change listeners. Nothing is rendered.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends RelativeLayout {
    private interface Source {
        InputStream open() throws IOException;
    }

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    private final TextView label;
    private final Handler main = new Handler(Looper.getMainLooper());
    private PdfDocument.Meta meta;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(label, lp);
    }

    public Configurator fromFile(final File file) {
        return new Configurator(file.getName(), () -> new FileInputStream(file));
    }

    public Configurator fromUri(final Uri uri) {
        return new Configurator(String.valueOf(uri.getLastPathSegment()),
                () -> getContext().getContentResolver().openInputStream(uri));
    }

    /** Null until a document has loaded. */
    public PdfDocument.Meta getDocumentMeta() {
        return meta;
    }

    /**
     * This stub always returns an empty list, while the library reads the document's outline into
     * bookmarks.
     */
    public List<PdfDocument.Bookmark> getTableOfContents() {
        return new ArrayList<>();
    }

    public class Configurator {
        private final String name;
        private final Source source;
        private int defaultPage;
        private OnPageChangeListener onPageChange;
        private OnLoadCompleteListener onLoad;

        Configurator(String name, Source source) {
            this.name = name;
            this.source = source;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        /** Pages are not drawn, so there is nothing to swipe. */
        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        /**
         * Ignored here; in the library, true lays the pages out side by side.
         */
        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        /**
         * Ignored here; in the library, true also draws the pages' annotations.
         */
        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChange = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        public void load() {
            label.setText(name + "\nLoading...");
            new Thread(() -> {
                try (InputStream in = source.open()) {
                    String text = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
                    if (!text.startsWith("%PDF-")) {
                        throw new IOException("not a PDF file");
                    }
                    int pages = 0;
                    for (Matcher m = PAGE.matcher(text); m.find(); ) {
                        pages++;
                    }
                    final int pageCount = Math.max(pages, 1);  // pages packed in compressed streams are not seen
                    main.post(() -> loaded(pageCount));
                } catch (IOException | RuntimeException e) {
                    Log.e("PDFView", "Cannot load " + name, e);
                    main.post(() -> label.setText(name + "\nCannot open: " + e.getMessage()));
                }
            }, "PDFView-load").start();
        }

        private void loaded(int pageCount) {
            // The meta is built with no values from the file, unlike the library, which fills in
            // the document's title, author and other fields.
            meta = new PdfDocument.Meta();
            int page = Math.max(0, Math.min(defaultPage, pageCount - 1));
            label.setText(name + "\nPage " + (page + 1) + " of " + pageCount);
            if (onLoad != null) {
                onLoad.loadComplete(pageCount);
            }
            if (onPageChange != null) {
                onPageChange.onPageChanged(page, pageCount);
            }
        }
    }
}
