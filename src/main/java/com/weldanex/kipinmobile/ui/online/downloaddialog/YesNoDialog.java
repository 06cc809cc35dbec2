/*
 * Shows a yes/no confirmation dialog for downloading one online item (a book, a tryout or a video)
 * and starts the download through the app's Fetch instance. A static factory stores the item under
 * the "book" key, plus a category for books; setUp reads it back, and the Yes button passes it to
 * the presenter's existence check for its type. The presenter answers through the YesNoMvpView
 * callbacks, which update the message, offer a video size picker, or call onDownloadItem.
 * onDownloadItem builds a Fetch Request with metadata headers and enqueues it. A queued download
 * sends the user to Home, and failures go to onError.
 */
package com.weldanex.kipinmobile.ui.online.downloaddialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.weldanex.kipinmobile.MvpApp;
import com.weldanex.kipinmobile.R;
import com.weldanex.kipinmobile.data.net.model.KpBookResponse;
import com.weldanex.kipinmobile.data.net.model.KpTryoutResponse;
import com.weldanex.kipinmobile.data.net.model.KpVideoResponse;
import com.weldanex.kipinmobile.di.components.ActivityComponent;
import com.weldanex.kipinmobile.models.DisplayableItem;
import com.weldanex.kipinmobile.ui.base.BaseDialog;
import com.weldanex.kipinmobile.ui.home.Home;
import com.weldanex.kipinmobile.utils.AppLog;
import com.weldanex.kipinmobile.utils.FileUtils;
import com.weldanex.kipinmobile.utils.NetworkUtils;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.Func;
import com.tonyodev.fetch2.Request;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class YesNoDialog extends BaseDialog implements YesNoMvpView {
    private static final String TAG = "YesNoDialog";
    /**
     * Injected in onCreateView only when an activity component is available, and attached there so
     * presenter callbacks reach this dialog.
     */
    @Inject
    YesNoMvpPresenter<YesNoMvpView> mPresenter;

    /**
     * Holds whichever of the three item types the factory stored; onYa and onDownloadItem choose
     * their behaviour with instanceof checks on it.
     */
    private DisplayableItem bookOnline;

    @BindView(R.id.txtMessage)
    TextView txtMessage;

    @BindView(R.id.btnYa)
    Button btnYa;
    @BindView(R.id.btnTidak)
    Button btnTidak;

    /**
     * Set only by newInstanceForBook; for tryouts and videos the Bundle has no such key, so
     * getString leaves it null. It is sent as the kurikulum header for books.
     */
    private String BOOK_CATEGORY;

    /**
     * Obtained from the application in setUp and used by onDownloadItem to enqueue the built
     * request.
     */
    private Fetch fetch;
    /**
     * Last request built by onDownloadItem; it is set to null when the file name is rejected, so
     * the enqueue step skips it.
     */
    private Request request;
    private View.OnClickListener showDownloadListener;

    /**
     * All three factories use the same "book" key, so setUp can read any item type with one
     * getParcelable call.
     */
    public static YesNoDialog newInstanceForBook(
            KpBookResponse.BookOnline bookOnline,
            String bookCategory) {
        YesNoDialog frag = new YesNoDialog();
        Bundle args = new Bundle();
        args.putParcelable("book", bookOnline);
        args.putString("bookCategory", bookCategory);
        frag.setArguments(args);
        return frag;
    }

    public static YesNoDialog newInstanceForTryout(KpTryoutResponse.TryoutOnline tryoutOnline) {
        YesNoDialog frag = new YesNoDialog();
        Bundle args = new Bundle();
        args.putParcelable("book", tryoutOnline);
        frag.setArguments(args);
        return frag;
    }

    public static YesNoDialog newInstanceForVideo(KpVideoResponse.KpVideo video) {
        YesNoDialog frag = new YesNoDialog();
        Bundle args = new Bundle();
        args.putParcelable("book", video);
        frag.setArguments(args);
        return frag;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection, view binding and presenter attach all depend on the activity component. If it
        // is null, the view is returned with unbound fields and no presenter.
        View view = inflater.inflate(R.layout.dialog_unduh, container, false);
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            setUnBinder(ButterKnife.bind(this, view));
            mPresenter.onAttach(this);
        }
        return view;
    }

    @Override
    protected void setUp(View view) {
        // Books get no setText here, so the text from the dialog_unduh layout stays; only tryouts
        // and videos replace it with their own question string.
        Bundle args = getArguments();
        bookOnline = args.getParcelable("book");
        this.BOOK_CATEGORY = args.getString("bookCategory");
        if (bookOnline instanceof KpTryoutResponse.TryoutOnline) {
            txtMessage.setText(R.string.tanya_unduh_tryout);
        } else if (bookOnline instanceof KpVideoResponse.KpVideo) {
            txtMessage.setText(R.string.tanya_unduh_video);
        }

        fetch = ((MvpApp) getActivity().getApplication()).getFetch();
    }

    @OnClick(R.id.btnTidak)
    public void onTidak() {
        dismissDialog("YesNoDialog");
    }

    /**
     * Does nothing if no item was restored. After dispatching, Yes is hidden and No becomes OK, so
     * the remaining button closes the dialog while the presenter works.
     */
    @OnClick(R.id.btnYa)
    public void onYa() {
        if (bookOnline != null) {
            if (bookOnline instanceof KpBookResponse.BookOnline) {
                KpBookResponse.BookOnline bookOnline1 = (KpBookResponse.BookOnline) bookOnline;
                txtMessage.setText("Sedang mengunduh " + bookOnline1.getTitle());
                mPresenter.isBookExists(bookOnline1);
            } else if (bookOnline instanceof KpTryoutResponse.TryoutOnline) {
                KpTryoutResponse.TryoutOnline tryoutOnline = (KpTryoutResponse.TryoutOnline) bookOnline;
                txtMessage.setText("Sedang mengunduh " + tryoutOnline.getTitle());
                mPresenter.isTryoutExists(tryoutOnline);
            } else if (bookOnline instanceof KpVideoResponse.KpVideo) {
                KpVideoResponse.KpVideo videoOnline = (KpVideoResponse.KpVideo) bookOnline;
                txtMessage.setText("Sedang mengunduh " + videoOnline.getTitle());
                mPresenter.isVideoExists(videoOnline);
            }
            btnYa.setVisibility(View.INVISIBLE);
            btnTidak.setText("OK");
        }
    }

    public void show(FragmentManager fm) {
        super.show(fm, TAG);
    }

    /**
     * Ignores the given tag and always dismisses by TAG, which matches the tag that show()
     * registers the dialog under.
     */
    @Override
    public void dismissDialog(String tag) {
        super.dismissDialog(TAG);
    }

    /**
     * Shows a fixed already-exists string resource; the message argument from the presenter is not
     * displayed.
     */
    @Override
    public void onItemExists(String message) {
        txtMessage.setText(getString(R.string.buku_sudah_ada));
    }

    /**
     * Runs only when the network is connected; offline it returns without any message. The book
     * case passes the plain file link, while a video link already carries the user query added in
     * onShowVideoRes.
     */
    @Override
    public void onCheckingDownload(DisplayableItem bookOnline, HashMap<String, String> user) {
        if (NetworkUtils.isNetworkConnected(getContext())) {
            if (bookOnline instanceof KpBookResponse.BookOnline) {
                KpBookResponse.BookOnline bookOnline1 = (KpBookResponse.BookOnline) bookOnline;
                AppLog.w(TAG, "checking download " + bookOnline1.getTitle());
                String downloadFileLink = bookOnline1.getFileLink() + "?user=" + user.get("email_login");
                onDownloadItem(bookOnline, user, bookOnline1.getFileLink());
            } else if (bookOnline instanceof KpVideoResponse.KpVideo) {
                KpVideoResponse.KpVideo videoOnline = (KpVideoResponse.KpVideo) this.bookOnline;
                AppLog.w(TAG, "asking for " + videoOnline.getFileLink());
                onDownloadItem(bookOnline, user, videoOnline.getFileLink());
            }
        }
    }

    /**
     * Checks connectivity, then builds a Request that saves to APP_DIR/data/ for books or
     * APP_DIR/video/ for videos. Its headers describe the item and carry the user's token, and
     * books also add the category and, when present, kelas. Tryouts and any other type close the
     * dialog with an error. Offline, it reports connection_error instead.
     */
    @Override
    public void onDownloadItem(DisplayableItem bookOnline, HashMap<String, String> user, String downloadFileLink) {
        AppLog.w(TAG, "download dude called");
        if (NetworkUtils.isNetworkConnected(getContext())) {
            if (bookOnline instanceof KpBookResponse.BookOnline) {
                KpBookResponse.BookOnline bookOnline1 = (KpBookResponse.BookOnline) bookOnline;
                AppLog.w(TAG, "for " + bookOnline1.getTitle() + " download " + bookOnline1.getFileLink());
                // A file name that would land outside the data folder gives null, and the dialog
                // closes with an error instead of downloading.
                String file = resolveDownloadPath(FileUtils.APP_DIR + "/data/", bookOnline1.getFilename());
                if (file == null) {
                    this.request = null;
                    dismissDialog(TAG);
                    onError("Invalid file name");
                } else {
                    this.request = new Request(downloadFileLink, file);
                    request.addHeader("title", bookOnline1.getTitle());
                    request.addHeader("filename", bookOnline1.getFilename());
                    request.addHeader("identifier", String.valueOf(bookOnline1.getId()));
                    request.addHeader("url", bookOnline1.getFileLink()); // send base url
                    request.addHeader("kurikulum", this.BOOK_CATEGORY);
                    request.addHeader("type", "pdf");
                    request.addHeader("GRAT-API-KEY", "YOUR_API_KEY");
                    request.addHeader("token", user.get("token_login"));
                    if (bookOnline1.getKelas() != null) {
                        request.addHeader("kelas", bookOnline1.getKelas());
                    }
                    AppLog.w(TAG, "request " + request.toString());
                }
            } else if (bookOnline instanceof KpVideoResponse.KpVideo) {
                KpVideoResponse.KpVideo videoOnline = (KpVideoResponse.KpVideo) bookOnline;
                String file = resolveDownloadPath(FileUtils.APP_DIR + "/video/", videoOnline.getFilename());
                if (file == null) {
                    this.request = null;
                    dismissDialog(TAG);
                    onError("Invalid file name");
                } else {
                    this.request = new Request(downloadFileLink, file);
                    request.addHeader("title", videoOnline.getTitle());
                    request.addHeader("filename", videoOnline.getFilename());
                    request.addHeader("identifier", videoOnline.getFileLink());
                    request.addHeader("url", videoOnline.getFileLink());
                    request.addHeader("type", "video");
                    request.addHeader("GRAT-API-KEY", "YOUR_API_KEY");
                    request.addHeader("token", user.get("token_login"));
                }
            } else {
                dismissDialog(TAG);
                onError("Not Implemented yet");
            }

            // When the enqueue succeeds, the dialog sends the user to Home; the error callback
            // shows Fetch's error name and numeric value.
            if (request != null) {
                fetch.enqueue(request, new Func<Download>() {
                    @Override
                    public void call(Download download) {
                        AppLog.w(TAG, "downloading " + download.getFile());
                        goHome();
                    }
                }, new Func<com.tonyodev.fetch2.Error>() {
                    @Override
                    public void call(com.tonyodev.fetch2.Error error) {
                        onError("Error: name " + error.name() + ", code " + error.getValue());
                    }
                });
            }

        } else onError(R.string.connection_error);
    }

    /**
     * Keeps the file name inside baseDir by comparing canonical paths, which resolves ".."
     * segments. For example, "book1.pdf" under APP_DIR + "/data/" yields APP_DIR +
     * "/data/book1.pdf", while "../x.pdf" resolves outside the base and yields null. A null name
     * becomes the string "null" through String.valueOf. Any IOException from canonicalisation also
     * yields null.
     */
    private static String resolveDownloadPath(String baseDir, String filename) {
        String name = String.valueOf(filename);
        try {
            File base = new File(baseDir).getCanonicalFile();
            File target = new File(base, name).getCanonicalFile();
            String basePath = base.getPath();
            // Adding the separator stops a sibling such as /app/database/x from passing the prefix
            // test against /app/data.
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            if (!target.getPath().startsWith(basePath)) {
                return null;
            }
            // Returns the joined string, not the canonical path; both callers pass a baseDir
            // ending in "/", so the join forms a path.
            return baseDir + name;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The presenter calls this once the download is permitted; it updates the message and goes
     * straight to onDownloadItem with the link it was given.
     */
    @Override
    public void onDownloadAllowed(DisplayableItem bookOnline, HashMap<String, String> user, String downloadFileLink) {
        txtMessage.setText("Sedang mengunduh..");
        AppLog.w(TAG, "Oke allowed, now what");
        onDownloadItem(bookOnline, user, downloadFileLink);
    }

    @Override
    public void onDownloadNotAllowed(String message) {
        txtMessage.setText(message);
    }

    /**
     * Lists the resolutions in HD, MED, LOW order, so the chosen index maps back to that order.
     * For example, which = 1 picks the MED link, which then gets "?user=" and the login email
     * appended before onCheckingDownload runs.
     */
    @Override
    public void onShowVideoRes(KpVideoResponse.KpVideo kpVideo, KpVideoResponse.KpVideoRes kpVideoRes, HashMap<String, String> user) {
        List<KpVideoResponse.KpVideoResLink> availableRes = new ArrayList<>();
        availableRes.add(kpVideoRes.getVideoHD());
        availableRes.add(kpVideoRes.getVideoMED());
        availableRes.add(kpVideoRes.getVideoLOW());

        new MaterialDialog.Builder(getContext())
                .title("Ukuran file tersedia")
                .items(availableRes)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Pilih with no size chosen gives -1: there is nothing to download.
                        if (which < 0) return false;
                        // This replaces the video's file link in place, so from here on the item
                        // carries the chosen size's link.
                        kpVideo.setFileLink(availableRes.get(which).getUrl() + "?user=" + user.get("email_login"));
                        onCheckingDownload(kpVideo, user);
                        return true; // allow selection of radio button
                    }
                })
                .positiveText("Pilih")
                .negativeText("Batal")
                .show();

    }

    /**
     * Updates the message and asks the presenter to fetch this tryout's paket soal.
     */
    @Override
    public void onCheckPaketSoal(KpTryoutResponse.TryoutOnline tryoutOnline) {
        txtMessage.setText("Memeriksa paket soal..");
        mPresenter.getPaketSoal(tryoutOnline);
    }

    /**
     * CLEAR_TOP reuses an existing Home in the task and finishes the activities above it; the
     * action extra names the download list view.
     */
    public void goHome() {
        AppLog.w(TAG, "go to home with action action.view.download.list");
        Intent intent = new Intent(getContext(), Home.class);
        intent.putExtra("action", "action.view.download.list");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
}
