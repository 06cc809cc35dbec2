package com.epapyrus.plugpdf.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for PlugPDF's document (a renderer, not served here): opens a real PDF file, reads
 * its page count and page size from the file, and draws each page as a plain white sheet with a
 * border. A missing or non-PDF file fails when opened.
 */
public class PDFDocument {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private static final Pattern MEDIA_BOX = Pattern.compile(
            "/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*\\]");

    private final int pageCount;
    private final PointF pageSize;

    public PDFDocument(String path, String password) throws IOException {
        File file = new File(path);
        if (!file.isFile()) {
            throw new IOException("File not found: " + path);
        }
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) break;
                read += n;
            }
        }
        String text = new String(data, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF")) {
            throw new IOException("Not a PDF document: " + path);
        }
        int pages = 0;
        Matcher pageMatcher = PAGE.matcher(text);
        while (pageMatcher.find()) pages++;
        this.pageCount = Math.max(pages, 1);
        Matcher box = MEDIA_BOX.matcher(text);
        if (box.find()) {
            pageSize = new PointF(Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1)),
                    Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2)));
        } else {
            pageSize = new PointF(612, 792);
        }
    }

    public int getPageCount() {
        return pageCount;
    }

    /**
     * Every page gets the first MediaBox found in the file, whatever page is asked for.
     */
    public PointF getPageSize(int page) {
        return new PointF(pageSize.x, pageSize.y);
    }

    /**
     * Unlike a real PDF renderer, this draws no page content. It only fills the bitmap white with
     * a grey border sized by patchWidth and patchHeight, ignoring page and the other sizes and
     * offsets.
     */
    public void drawPage(int page, Bitmap bitmap, int pageWidth, int pageHeight,
                         int patchX, int patchY, int patchWidth, int patchHeight) {
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint border = new Paint();
        border.setStyle(Paint.Style.STROKE);
        border.setColor(Color.DKGRAY);
        canvas.drawRect(0, 0, patchWidth - 1, patchHeight - 1, border);
    }

    public void release() {
    }
}
