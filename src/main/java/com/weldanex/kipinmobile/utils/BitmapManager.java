/*
 * Renders the first page of a PDF, opened with an optional password through the PlugPDF library,
 * into a bitmap. The bitmap's height is a fixed dimension resource and its width follows the
 * page's aspect ratio. createThumbnailPlugPDF runs that render and writes the bitmap as a JPEG
 * into FileUtils.CACHE_DIR on an io thread, then logs the outcome on the ui thread. It returns to
 * the caller before any of that work finishes. generateBitmap wraps the same render in a lazy
 * Observable.
 */
package com.weldanex.kipinmobile.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;

import com.epapyrus.plugpdf.core.PDFDocument;
import com.weldanex.kipinmobile.R;
import com.weldanex.kipinmobile.utils.rx.AppSchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

public class BitmapManager {
    private static final String TAG = "BitmapManager" ;


    /**
     * Returns null in every case; the real result is the JPEG on disk, which appears some time
     * after the call returns. Errors such as a wrong password or an unreadable file go to the
     * error consumer and are only printed.
     */
    public static Bitmap createThumbnailPlugPDF(final Context context, final String filename, final String password) {
        final Point mPreviewSize = new Point();
        // Only the part after the last slash is kept as the thumbnail name; a path with no slash
        // is used whole.
        final String[] strings = filename.split("/");
        final String filenamePDF = strings[strings.length - 1];
        AppLog.w(TAG,"creating for " + filename);
        CompositeDisposable mDisposable = new CompositeDisposable();
        mDisposable.add(Observable.just(filename).concatMap(new Function<String, ObservableSource<Bitmap>>() {
            @Override
            public ObservableSource<Bitmap> apply(String source) throws Exception {
                PDFDocument doc = new PDFDocument(source, password);
                try {
                    int dimensionDefault = context.getResources().getDimensionPixelSize(R.dimen.thumbnail_preview_size);
                    PointF pdfPageSize = doc.getPageSize(0);
                    // Example: a 200 px dimension and a 595 x 842 page give a ratio of about
                    // 1.415, so the bitmap is 141 px wide and 200 px high.
                    float ratio = pdfPageSize.y / pdfPageSize.x;
                    mPreviewSize.x = (int) (dimensionDefault / ratio);
                    mPreviewSize.y = dimensionDefault;

                    Bitmap mPreviewBitmap = Bitmap.createBitmap(mPreviewSize.x, mPreviewSize.y, Bitmap.Config.ARGB_8888);
                    doc.drawPage(0, mPreviewBitmap, mPreviewSize.x, mPreviewSize.y, 0, 0, mPreviewSize.x, mPreviewSize.y);

                    return Observable.just(mPreviewBitmap);
                } finally {
                    // Released whether or not the page could be drawn; the bitmap no longer needs
                    // the document.
                    doc.release();
                }
            }
        }).concatMap(new Function<Bitmap, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(Bitmap bitmap) throws Exception {

                // The cache name is the PDF's file name plus .jpg, so two PDFs with one name in
                // different folders map to the same thumbnail.
                File file = new File(FileUtils.CACHE_DIR + File.separator + filenamePDF + ".jpg");

                AppLog.w("BITMAPMANAGER", "checking " + FileUtils.CACHE_DIR + File.separator + filenamePDF + ".jpg");

                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // An existing thumbnail is left as it is, so a changed PDF keeps its old image
                // until that JPEG is removed.
                if (!file.exists()) {
                    AppLog.w("BITMAPMANAGER", "creating " + file.getPath());
                    // The cache folder is created first, because FileOutputStream cannot open a
                    // file whose folder is missing.
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                    // The bitmap is encoded at JPEG quality 95 on the 0 to 100 scale.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 95, stream);
                    FileOutputStream fo = new FileOutputStream(file);
                    try {
                        fo.write(stream.toByteArray());
                    } finally {
                        fo.close();
                        // An empty thumbnail would be kept for good, so it goes and a later call
                        // makes it again.
                        if (file.length() == 0) file.delete();
                    }
                }

                // Emits true once whether the file was written now or already existed, so the
                // logged value does not tell the two apart.
                return Observable.just(true);
            }
        }).subscribeOn(new AppSchedulerProvider().io())
                .observeOn(new AppSchedulerProvider().ui())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        AppLog.w(TAG,"create thumbnail " + granted);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                }));

        return null;
    }

    /**
     * Builds the same first-page preview as createThumbnailPlugPDF, but only when subscribed, and
     * emits it as one item. Any exception thrown while opening or drawing reaches the subscriber
     * as onError.
     */
    private static Observable<Bitmap> generateBitmap(final Context context, final String filename, final String password){
        return Observable.fromCallable(new Callable<Bitmap>(){
            @Override
            public Bitmap call() throws Exception {
                Point mPreviewSize = new Point();
                PDFDocument doc = new PDFDocument(filename, password);
                int dimensionDefault = context.getResources().getDimensionPixelSize(R.dimen.thumbnail_preview_size);
                PointF pdfPageSize = doc.getPageSize(0);
                float ratio = pdfPageSize.y / pdfPageSize.x;
                mPreviewSize.x = (int) (dimensionDefault / ratio);
                mPreviewSize.y = dimensionDefault;

                Bitmap mPreviewBitmap = Bitmap.createBitmap(mPreviewSize.x, mPreviewSize.y, Bitmap.Config.ARGB_8888);
                doc.drawPage(0, mPreviewBitmap, mPreviewSize.x, mPreviewSize.y, 0, 0, mPreviewSize.x, mPreviewSize.y);

                doc.release();

                return mPreviewBitmap;
            }
        });
    }


}
