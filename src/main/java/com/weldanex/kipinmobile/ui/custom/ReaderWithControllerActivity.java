/*
 * Opens the PDF named by the intent's Uri path, using the filePass extra as its password, shows
 * the file name as title and the page count as text, and lists every page as an image in a
 * vertical list. A missing path or an IOException while opening shows file_not_found both in the
 * text view and as an error snackbar. Pages are drawn when each row is bound, and the document is
 * released in onDestroy.
 */
package com.weldanex.kipinmobile.ui.custom;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.epapyrus.plugpdf.core.PDFDocument;
import com.weldanex.kipinmobile.R;
import com.weldanex.kipinmobile.ui.base.BaseActivity;

import java.io.File;
import java.io.IOException;

/**
 * Reader for a downloaded book: opens the PDF given as the intent's Uri (with the "filePass"
 * password) and shows its pages one under another. A file that can't be opened shows an error.
 */
public class ReaderWithControllerActivity extends BaseActivity {

    /**
     * Stays null when opening fails, and the page adapter is only set after it is assigned.
     */
    private PDFDocument document;
    private TextView txtMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reader);
        // Found before setUp because showFailure writes to it on any failure.
        txtMessage = findViewById(R.id.txtMessage);
        setUp();
    }

    @Override
    protected void setUp() {
        Uri uri = getIntent().getData();
        // A missing Uri, or a Uri without a path, counts as a failure.
        String path = uri != null ? uri.getPath() : null;
        if (path == null) {
            showFailure();
            return;
        }
        getSupportActionBar().setTitle(new File(path).getName());
        try {
            // The password extra is null when the intent has none.
            document = new PDFDocument(path, getIntent().getStringExtra("filePass"));
        } catch (IOException e) {
            showFailure();
            return;
        }
        // The count is shown followed by the word halaman.
        txtMessage.setText(document.getPageCount() + " halaman");
        RecyclerView pages = findViewById(R.id.recyclerview);
        pages.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached only after the document opens, so the adapter methods always see
        // a document.
        pages.setAdapter(new PageAdapter());
    }

    private void showFailure() {
        txtMessage.setText(R.string.file_not_found);
        onError(R.string.file_not_found);
    }

    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are plain ImageViews made in code; adjustViewBounds with full width and wrapped
            // height lets each keep its page's shape.
            ImageView page = new ImageView(parent.getContext());
            page.setAdjustViewBounds(true);
            page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(page) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Each page is drawn 600 pixels wide, with the height scaled by the page's own
            // height-to-width ratio; a 595 by 842 page gives 600 times 842 divided by 595, about
            // 849.07, truncated to 849 pixels.
            PointF size = document.getPageSize(position);
            int width = 600;
            int height = (int) (width * size.y / size.x);
            // A new bitmap is made and drawn on every bind, including when a row scrolls back into
            // view.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            document.drawPage(position, bitmap, width, height, 0, 0, width, height);
            ((ImageView) holder.itemView).setImageBitmap(bitmap);
        }

        @Override
        public int getItemCount() {
            return document.getPageCount();
        }
    }

    @Override
    protected void onDestroy() {
        // Released only when opening succeeded, since document stays null otherwise.
        if (document != null) {
            document.release();
        }
        super.onDestroy();
    }
}
