// Stand-in for android-pdfview 1.0.x (com.joanzapata.pdfview.a.c, i.e. listener.OnPageChangeListener):
// told the page shown (from 1) and the document's page count, on the main thread.
package com.joanzapata.pdfview.a;

public interface c {

    void onPageChanged(int page, int pageCount);
}
