// Stand-in for AndroidPdfViewer (not served; a served fork renders with native pdfium, which does not run
// here): a plain view that reads a PDF file on a background thread and shows its name, the page shown and the
// page count; it reads the outline and document information too, and calls the load and page-change listeners.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.shockwave.pdfium.PdfDocument;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public class PDFView extends RelativeLayout {
    private interface Source {
        InputStream open() throws IOException;
    }

    private final TextView label;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String name = "";
    private int pageCount;
    private int currentPage;
    private boolean swipe = true;
    private boolean horizontal;
    private OnPageChangeListener pageChangeListener;
    private PdfDocument.Meta meta;
    private List<PdfDocument.Bookmark> outline = new ArrayList<>();
    private float downX;
    private float downY;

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

    public PdfDocument.Meta getDocumentMeta() {
        return meta;
    }

    public List<PdfDocument.Bookmark> getTableOfContents() {
        return outline;
    }

    public class Configurator {
        private final String sourceName;
        private final Source source;
        private int defaultPage;
        private boolean enableSwipe = true;
        private boolean swipeHorizontal;
        private OnPageChangeListener onPageChange;
        private OnLoadCompleteListener onLoad;

        Configurator(String sourceName, Source source) {
            this.sourceName = sourceName;
            this.source = source;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator enableSwipe(boolean enable) {
            enableSwipe = enable;
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            swipeHorizontal = horizontal;
            return this;
        }

        /** Nothing is drawn here, so annotations are not drawn either. */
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
            name = sourceName;
            swipe = enableSwipe;
            horizontal = swipeHorizontal;
            pageChangeListener = onPageChange;
            label.setText(name + "\nLoading...");
            new Thread(() -> {
                try (InputStream in = source.open()) {
                    final Reader reader = new Reader(in);
                    main.post(() -> loaded(reader, defaultPage, onLoad));
                } catch (IOException | RuntimeException e) {
                    Log.e("PDFView", "Cannot load " + sourceName, e);
                    main.post(() -> label.setText(sourceName + "\nCannot open: " + e.getMessage()));
                }
            }, "PDFView-load").start();
        }
    }

    private void loaded(Reader reader, int page, OnLoadCompleteListener onLoad) {
        pageCount = reader.pageCount;
        meta = reader.meta;
        outline = reader.outline;
        currentPage = Math.max(0, Math.min(page, pageCount - 1));
        showPage();
        if (onLoad != null) {
            onLoad.loadComplete(pageCount);
        }
        if (pageChangeListener != null) {
            pageChangeListener.onPageChanged(currentPage, pageCount);
        }
    }

    private void showPage() {
        label.setText(name + "\nPage " + (currentPage + 1) + " of " + pageCount);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipe || pageCount == 0) {
            return super.onTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float delta = horizontal ? ev.getX() - downX : ev.getY() - downY;
            if (Math.abs(delta) > ViewConfiguration.get(getContext()).getScaledTouchSlop() * 3) {
                int page = Math.max(0, Math.min(currentPage + (delta < 0 ? 1 : -1), pageCount - 1));
                if (page != currentPage) {
                    currentPage = page;
                    showPage();
                    if (pageChangeListener != null) {
                        pageChangeListener.onPageChanged(currentPage, pageCount);
                    }
                }
            }
        }
        return true;
    }

    /** Reads the page count, the document information and the outline from a PDF file's objects. */
    private static final class Reader {
        private static final Pattern OBJECT = Pattern.compile("(\\d+)\\s+\\d+\\s+obj\\b(.*?)endobj", Pattern.DOTALL);
        private static final Pattern STREAM = Pattern.compile("stream\\r?\\n(.*?)\\r?\\nendstream", Pattern.DOTALL);
        private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

        final Map<String, String> objects = new HashMap<>();
        int pageCount;
        PdfDocument.Meta meta;
        List<PdfDocument.Bookmark> outline = new ArrayList<>();

        Reader(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            String text = new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
            if (!text.startsWith("%PDF-")) {
                throw new IOException("not a PDF file");
            }
            Matcher m = OBJECT.matcher(text);
            while (m.find()) {
                objects.put(m.group(1), m.group(2));
                if (m.group(2).contains("/ObjStm")) {
                    readObjectStream(m.group(2));
                }
            }
            for (String body : objects.values()) {
                Matcher page = PAGE.matcher(body);
                while (page.find()) {
                    pageCount++;
                }
            }
            if (pageCount == 0) {
                throw new IOException("no pages found");
            }
            String info = objects.get(ref(text, "Info"));
            if (info != null) {
                meta = new PdfDocument.Meta(literal(info, "Title"), literal(info, "Author"));
            }
            String root = objects.get(ref(text, "Root"));
            if (root != null) {
                outline = children(ref(root, "Outlines"), new HashSet<>());
            }
        }

        /** Objects packed in a compressed object stream: "number offset" pairs, then the objects. */
        private void readObjectStream(String body) {
            Matcher s = STREAM.matcher(body);
            String first = number(body, "First");
            if (!s.find() || first == null || !body.contains("/FlateDecode")) {
                return;
            }
            Inflater inflater = new Inflater();
            inflater.setInput(s.group(1).getBytes(StandardCharsets.ISO_8859_1));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            try {
                while (!inflater.finished()) {
                    int n = inflater.inflate(buf);
                    if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                        break;
                    }
                    out.write(buf, 0, n);
                }
            } catch (DataFormatException e) {
                return;
            } finally {
                inflater.end();
            }
            String data = new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
            int start = Integer.parseInt(first);
            String[] header = data.substring(0, Math.min(start, data.length())).trim().split("\\s+");
            for (int i = 0; i + 1 < header.length; i += 2) {
                int from = start + Integer.parseInt(header[i + 1]);
                int to = i + 3 < header.length ? start + Integer.parseInt(header[i + 3]) : data.length();
                if (from <= to && to <= data.length()) {
                    objects.put(header[i], data.substring(from, to));
                }
            }
        }

        private List<PdfDocument.Bookmark> children(String parent, Set<String> seen) {
            List<PdfDocument.Bookmark> list = new ArrayList<>();
            String body = parent == null ? null : objects.get(parent);
            String item = body == null ? null : ref(body, "First");
            while (item != null && seen.add(item) && objects.containsKey(item)) {
                String itemBody = objects.get(item);
                PdfDocument.Bookmark bookmark = new PdfDocument.Bookmark(literal(itemBody, "Title"));
                bookmark.getChildren().addAll(children(item, seen));
                list.add(bookmark);
                item = ref(itemBody, "Next");
            }
            return list;
        }

        private static String ref(String body, String key) {
            Matcher m = Pattern.compile("/" + key + "\\s+(\\d+)\\s+\\d+\\s+R").matcher(body);
            return m.find() ? m.group(1) : null;
        }

        private static String number(String body, String key) {
            Matcher m = Pattern.compile("/" + key + "\\s+(\\d+)").matcher(body);
            return m.find() ? m.group(1) : null;
        }

        /** A literal string value such as (Annual report), with its escapes undone. */
        private static String literal(String body, String key) {
            Matcher m = Pattern.compile("/" + key + "\\s*\\(((?:\\\\.|[^\\\\)])*)\\)", Pattern.DOTALL).matcher(body);
            if (!m.find()) {
                return null;
            }
            return m.group(1).replaceAll("\\\\([()\\\\])", "$1").replace("\\n", "\n");
        }
    }
}
