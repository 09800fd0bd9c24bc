/*
 * Downloads a PDF document and shows every page as an image stacked in a vertical layout, titled
 * by the "title" extra. onCreate checks the "Path" extra, and loadDocument fetches the raw bytes
 * with Volley. showDocument writes the bytes to a cache file, opens it with PdfRenderer and adds
 * one ImageView per page. Any failure replaces the pages with a message.
 */
package com.selvatra.cristo.module.members.education;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.selvatra.cristo.R;
import com.selvatra.cristo.utils.WebApiRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the PDF document at the address of the extra "Path", page under page, headed by the
 * extra "title". "$" (or any address that is not http) means there is no file.
 */
public class DownloadOrViewPdfActivity extends AppCompatActivity {
    private TextView mMessage;
    private LinearLayout mPages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_or_view_pdf);
        mMessage = findViewById(R.id.documentMessage);
        mPages = findViewById(R.id.documentPages);
        ((TextView) findViewById(R.id.textViewLocation)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.imageViewBackForImage).setOnClickListener(v -> finish());
        // The refresh button is hidden on this screen.
        findViewById(R.id.image_refresh).setVisibility(View.GONE);

        String path = getIntent().getStringExtra("Path");
        // A null path or one not starting with "http" shows the not-found message and sends no
        // request.
        if (path == null || !path.startsWith("http")) {
            showMessage(getString(R.string.bulletin_file_not_found));
        } else {
            loadDocument(path);
        }
    }

    private void showMessage(String message) {
        mMessage.setText(message);
        mMessage.setVisibility(View.VISIBLE);
    }

    private void loadDocument(String path) {
        // A network or HTTP error shows the same not-found message as a missing path.
        Request<byte[]> request = new Request<byte[]>(Request.Method.GET, path, error -> {
            Log.d("DATA", "onErrorResponse: " + error);
            showMessage(getString(R.string.bulletin_file_not_found));
        }) {
            @Override
            protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
                // Returns the body bytes unparsed, along with cache headers taken from the
                // response.
                return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
            }

            @Override
            protected void deliverResponse(byte[] response) {
                // Volley delivers on the main thread by default, so showDocument can add views
                // directly.
                showDocument(response);
            }
        };
        WebApiRequest.getInstance(this).addToRequestQueue(request);
    }

    /**
     * Keeps the document in the cache folder, which PdfRenderer needs, and draws each page at the
     * screen's width.
     */
    private void showDocument(byte[] document) {
        // The fixed name means each document overwrites the one shown before it.
        File file = new File(getCacheDir(), "document.pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(document);
        } catch (IOException e) {
            showMessage(getString(R.string.bulletin_cannot_show_document));
            return;
        }
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(descriptor)) {
            int width = getResources().getDisplayMetrics().widthPixels;
            for (int i = 0; i < renderer.getPageCount(); i++) {
                // Each page closes before the next opens, because PdfRenderer allows only one open
                // page at a time.
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // The height keeps the page's aspect ratio. A 612x792 page at width 1080 gives
                    // 1080*792/612 = 1397. Both Math.max guards prevent division by zero and a
                    // zero-size bitmap.
                    int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    // Pages render onto a transparent bitmap, so unpainted areas would show as
                    // transparent without a white fill.
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView image = new ImageView(this);
                    image.setAdjustViewBounds(true);
                    image.setImageBitmap(bitmap);
                    mPages.addView(image);
                }
            }
        } catch (IOException | SecurityException e) {
            showMessage(getString(R.string.bulletin_cannot_show_document));
        }
    }
}
