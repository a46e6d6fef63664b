// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer; jcenter only; its pdfium engine is native): pages are drawn with the
// platform's PdfRenderer, one image per page in a vertical list; a file that cannot be rendered
// goes to the error listener.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;
import java.io.File;
import java.io.IOException;

/**
 * This stub is a ScrollView that holds one image per page. The library's PDFView is a
 * RelativeLayout that draws pages itself and decodes them in the background. Here, load() renders
 * every page at once on the calling thread.
 */
public class PDFView extends ScrollView {
    private final LinearLayout pages;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    private void render(Configurator c) {
        pages.removeAllViews();
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(c.file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            for (int i = 0; i < renderer.getPageCount(); i++) {
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView image = new ImageView(getContext());
                    image.setImageBitmap(bitmap);
                    image.setAdjustViewBounds(true);
                    pages.addView(image);
                }
            }
            if (c.loadListener != null) c.loadListener.loadComplete(renderer.getPageCount());
            if (c.pageListener != null && renderer.getPageCount() > 0) c.pageListener.onPageChanged(c.defaultPage, renderer.getPageCount());
        } catch (IOException | RuntimeException e) {
            if (c.errorListener != null) c.errorListener.onError(e);
        }
    }

    public class Configurator {
        private final File file;
        private int defaultPage;
        private OnLoadCompleteListener loadListener;
        private OnPageChangeListener pageListener;
        private OnErrorListener errorListener;

        private Configurator(File file) {
            this.file = file;
        }

        /**
         * This stub ignores these switches, the password and the scroll handle. The library
         * applies them and uses the password to open encrypted files.
         */
        public Configurator enableSwipe(boolean enable) { return this; }
        public Configurator swipeHorizontal(boolean horizontal) { return this; }
        public Configurator enableDoubletap(boolean enable) { return this; }
        public Configurator enableAnnotationRendering(boolean enable) { return this; }
        public Configurator defaultPage(int page) { defaultPage = page; return this; }
        public Configurator password(String password) { return this; }
        public Configurator scrollHandle(ScrollHandle handle) { return this; }
        public Configurator enableAntialiasing(boolean enable) { return this; }
        public Configurator onLoad(OnLoadCompleteListener listener) { loadListener = listener; return this; }
        public Configurator onPageChange(OnPageChangeListener listener) { pageListener = listener; return this; }
        public Configurator onError(OnErrorListener listener) { errorListener = listener; return this; }

        public void load() {
            render(this);
        }
    }
}
