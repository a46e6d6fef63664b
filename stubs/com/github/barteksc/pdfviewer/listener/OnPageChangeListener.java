// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer; jcenter only; its pdfium engine is native): callbacks.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
