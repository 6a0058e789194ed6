/*
 * Runs the PDF viewer activity under Robolectric. It checks the toolbar, that a single download
 * request for the flow state's URL was queued, and that the finished download puts one image per
 * PDF page into the fragment's page container. The download manager's work is done by hand. The
 * test writes the PDF to the request's destination, marks the request successful and sends the
 * completion broadcast with the ID the app saved in shared preferences. PdfRenderer and its Page
 * are shadowed, because the native renderer is not there under Robolectric.
 */
package com.app.dream11.pdfviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.pdf.PdfRenderer;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import o.ZoomBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** Job A4: the PDF viewer shows its title, downloads its url through the download manager, then shows every page. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PDFViewerActivityTest.ShadowPdfRenderer.class, PDFViewerActivityTest.ShadowPage.class})
public class PDFViewerActivityTest {
    private static final String URL = "https://files.example/terms/rules.pdf";
    // Two page objects, each with MediaBox 60 x 80, so the shadow renderer counts 2 pages, and
    // their size matches ShadowPage's fixed width and height.
    private static final String TWO_PAGE_PDF = "%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n"
            + "2 0 obj << /Type /Pages /Kids [3 0 R 4 0 R] /Count 2 >> endobj\n"
            + "3 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 60 80] >> endobj\n"
            + "4 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 60 80] >> endobj\ntrailer << /Root 1 0 R >>\n%%EOF\n";

    @Test
    public void downloadsThePdfThenShowsItsPages() throws Exception {
        // The screen reads the app's data provider and services the main process brings up.
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        FlowState flowState = new FlowState(FlowStates.WEBVIEW)
                .putExtra(PDFViewerActivity.PDF_URL_KEY, URL)
                .putExtra(PDFViewerActivity.TITLE_KEY, "Rules")
                .putExtra(PDFViewerActivity.SCREEN_NAME_KEY, "test");
        Intent intent = new Intent(app, PDFViewerActivity.class).putExtra(PDFViewerActivity.FLOW_STATE_KEY, flowState);
        // setup() takes the activity through create, start and resume, and the idle runs any work
        // posted to the main looper during that.
        PDFViewerActivity activity = Robolectric.buildActivity(PDFViewerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        android.widget.TextView title = activity.findViewById(com.app.dream11.R.id.topToolbarText);
        assertEquals(android.view.View.VISIBLE, title.getVisibility());
        assertEquals("Rules", title.getText().toString());
        // It is the bar's only title: the app's name is not shown beside it.
        assertNull(util.Views.findText(activity.findViewById(com.app.dream11.R.id.toolbar), activity.getString(com.app.dream11.R.string.app_name)));
        // Share is an action of the bar, not hidden in its overflow.
        android.widget.TextView share = util.Views.findText(activity.findViewById(com.app.dream11.R.id.toolbar), "Share");
        assertNotNull(share);
        assertTrue(util.OnScreen.whole(share));

        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(com.app.dream11.R.id.content_frame);
        ZoomBinding binding = DataBindingUtil.findBinding(fragment.requireView());
        assertNotNull("fragment_pdf_viewer is bound through the app's mapper", binding);
        // No pages are shown before the download completes.
        assertEquals(0, binding.pageIndicator.getChildCount());

        // One request reached the download manager, for the url of the flow state
        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadowManager = shadowOf(manager);
        // Exactly one request, so a second enqueue of the same URL would fail here.
        assertEquals(1, shadowManager.getRequestCount());
        // The app keys its download ID by URL in the "pdf_downloads" preferences. If none was
        // saved, -1 is returned, no request matches, and the null check below fails.
        long downloadId = app.getSharedPreferences("pdf_downloads", Context.MODE_PRIVATE).getLong(URL, -1L);
        DownloadManager.Request request = shadowManager.getRequest(downloadId);
        assertNotNull(request);
        assertEquals(URL, shadowOf(request).getUri().toString());

        // The download manager finishes: the file lands at the request's destination
        File file = new File(shadowOf(request).getDestination().getPath());
        // The destination's parent directory may not exist on the test host, so it is created
        // before the file is written.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(TWO_PAGE_PDF.getBytes(StandardCharsets.US_ASCII));
        }
        // Marks the request successful so that a status query for this ID reports success when the
        // broadcast is handled.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, downloadId));
        shadowOf(Looper.getMainLooper()).idle();

        // Two children, one per page object counted in TWO_PAGE_PDF; each bitmap below takes
        // ShadowPage's 60 x 80 size.
        assertEquals(2, binding.pageIndicator.getChildCount());
        ImageView page = (ImageView) binding.pageIndicator.getChildAt(0);
        Bitmap bitmap = ((BitmapDrawable) page.getDrawable()).getBitmap();
        assertEquals(60, bitmap.getWidth());
        assertEquals(80, bitmap.getHeight());
        // The bound view is still attached after rendering, so the pages went into the live
        // screen.
        assertTrue(binding.getRoot().isAttachedToWindow());
    }

    /** The screen is left and come back to while its PDF downloads: the finished download draws each page once. */
    @Test
    public void aPdfDownloadedAfterLeavingAndComingBackIsDrawnOnce() throws Exception {
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        FlowState flowState = new FlowState(FlowStates.WEBVIEW)
                .putExtra(PDFViewerActivity.PDF_URL_KEY, URL).putExtra(PDFViewerActivity.TITLE_KEY, "Rules");
        Intent intent = new Intent(app, PDFViewerActivity.class).putExtra(PDFViewerActivity.FLOW_STATE_KEY, flowState);
        ActivityController<PDFViewerActivity> controller = Robolectric.buildActivity(PDFViewerActivity.class, intent).setup();
        // Pausing and resuming before the download finishes is the case under test: completion
        // must still draw each page once.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = controller.get().getSupportFragmentManager().findFragmentById(com.app.dream11.R.id.content_frame);
        ZoomBinding binding = DataBindingUtil.findBinding(fragment.requireView());
        // A one-element array, so the anonymous listener can increment a counter the test reads
        // afterwards.
        int[] drawn = {0};
        // Installed after the idle, so only children added by the finished download are counted.
        binding.pageIndicator.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                drawn[0]++;
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });

        // The download the screen waits for now finishes.
        long downloadId = app.getSharedPreferences("pdf_downloads", Context.MODE_PRIVATE).getLong(URL, -1L);
        DownloadManager.Request request = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(downloadId);
        File file = new File(shadowOf(request).getDestination().getPath());
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(TWO_PAGE_PDF.getBytes(StandardCharsets.US_ASCII));
        }
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        controller.get().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, downloadId));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, binding.pageIndicator.getChildCount());
        // With 2 pages, 2 additions means one each; if each page were added twice, this would read
        // 4 while the child count could still be 2.
        assertEquals(2, drawn[0]);
    }

    /** PdfRenderer's native PDFium is not there under Robolectric: counts the /Type /Page objects. */
    @Implements(PdfRenderer.class)
    public static class ShadowPdfRenderer {
        /**
         * The real PdfRenderer this shadow stands behind, passed to each Page it opens.
         */
        @RealObject
        private PdfRenderer realRenderer;
        private int pageCount;
        private ParcelFileDescriptor input;

        @Implementation
        protected void __constructor__(ParcelFileDescriptor input) throws IOException {
            this.input = input;
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (FileInputStream in = new FileInputStream(input.getFileDescriptor())) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
            }
            String text = bytes.toString("US-ASCII");
            // Input not starting with the PDF header is rejected with an IOException instead of
            // yielding zero pages.
            if (!text.startsWith("%PDF")) {
                throw new IOException("not a PDF");
            }
            // The word boundary and the lookahead skip "/Type /Pages", so only page objects split
            // the text. For TWO_PAGE_PDF there are 2 matches, which gives 3 pieces, minus 1, so 2
            // pages. The -1 limit keeps a trailing empty piece, so a match at the very end still
            // counts.
            pageCount = text.split("/Type /Page\\b(?!s)", -1).length - 1;
        }

        @Implementation
        protected int getPageCount() {
            return pageCount;
        }

        @Implementation
        protected PdfRenderer.Page openPage(int index) {
            // Calls the Page constructor reflectively with the real renderer and index; ShadowPage
            // intercepts that constructor, so no native page is opened.
            return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                    ClassParameter.from(PdfRenderer.class, realRenderer), ClassParameter.from(int.class, index));
        }

        /** The renderer owns the descriptor it was given and closes it, as the platform one does. */
        @Implementation
        protected void close() throws IOException {
            // Closes only the descriptor stored by the constructor; no other state is released.
            input.close();
        }
    }

    /** A page of the test document: 60 x 80 points, drawn white. */
    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        /**
         * Replaces the native constructor with a no-op: the page keeps no renderer or index, and
         * every page looks the same.
         */
        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
        }

        @Implementation
        protected int getWidth() {
            return 60;
        }

        @Implementation
        protected int getHeight() {
            return 80;
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
            // Fills the destination white and ignores the clip, transform and render mode, so the
            // bitmap's size is whatever the caller allocated.
            destination.eraseColor(Color.WHITE);
        }

        @Implementation
        protected void close() {
        }
    }
}
