// Stand-in for android-pdfview 1.0.x (com.joanzapata.pdfview.PDFView): the PDF view as a renderer
// stand-in, a plain SurfaceView that draws no pages. Loading a file counts its pages (the "/Type /Page"
// objects in the file; 1 when none can be read), shows the default page and reports it, and each page
// change, to the page listener on the main thread; with swipe enabled a horizontal fling goes to the
// next or previous page.
package com.joanzapata.pdfview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.joanzapata.pdfview.listener.OnPageChangeListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends SurfaceView {

    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final GestureDetector gestureDetector;

    private OnPageChangeListener onPageChangeListener;
    private boolean swipeEnabled;
    private boolean showMinimap;
    private int pageCount;
    /** The page shown, from 0; -1 before a document is loaded. */
    private int currentPage = -1;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return swipeEnabled && currentPage >= 0;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (!swipeEnabled || currentPage < 0 || Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                jumpTo(velocityX < 0 ? currentPage + 1 : currentPage - 1);
                return true;
            }
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private void load(File file, int defaultPage, OnPageChangeListener listener, boolean enableSwipe, boolean minimap) {
        onPageChangeListener = listener;
        swipeEnabled = enableSwipe;
        showMinimap = minimap;
        pageCount = countPages(file);
        currentPage = -1;
        jumpTo(defaultPage - 1);
    }

    private void jumpTo(int page) {
        page = Math.max(0, Math.min(page, pageCount - 1));
        if (page == currentPage) {
            return;
        }
        currentPage = page;
        final OnPageChangeListener listener = onPageChangeListener;
        final int shown = page + 1;
        final int count = pageCount;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPageChanged(shown, count);
                }
            }
        });
    }

    private static int countPages(File file) {
        if (file == null || !file.isFile()) {
            return 1;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            Matcher matcher = PAGE_OBJECT.matcher(new String(out.toByteArray(), StandardCharsets.ISO_8859_1));
            int count = 0;
            while (matcher.find()) {
                count++;
            }
            return count > 0 ? count : 1;
        } catch (IOException e) {
            return 1;
        }
    }

    public class Configurator {

        private final File file;
        private int defaultPage = 1;
        private OnPageChangeListener onPageChangeListener;
        private boolean showMinimap;
        private boolean enableSwipe = true;

        private Configurator(File file) {
            this.file = file;
        }

        /** From 1. */
        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.onPageChangeListener = listener;
            return this;
        }

        /** The stand-in draws no minimap either way. */
        public Configurator showMinimap(boolean showMinimap) {
            this.showMinimap = showMinimap;
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public void load() {
            PDFView.this.load(file, defaultPage, onPageChangeListener, enableSwipe, showMinimap);
        }
    }
}
