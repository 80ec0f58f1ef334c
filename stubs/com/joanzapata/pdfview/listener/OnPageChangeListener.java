// Stand-in for android-pdfview 1.0.x (com.joanzapata.pdfview.listener.OnPageChangeListener): told the page shown (from 1) and the document's page count, on the main thread.
package com.joanzapata.pdfview.listener;

public interface OnPageChangeListener {

    void onPageChanged(int page, int pageCount);
}
