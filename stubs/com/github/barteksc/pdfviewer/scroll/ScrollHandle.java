// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer; jcenter only; its pdfium engine is native): the page scroll handle.
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
}
