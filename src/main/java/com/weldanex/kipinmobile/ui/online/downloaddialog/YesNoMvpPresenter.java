/*
 * Declares what the download dialog can ask its presenter: an existence check for each item type,
 * a permission check, a video resolution lookup, and fetching or saving a tryout's paket soal.
 * YesNoDialog calls the three exists methods from onYa and calls getPaketSoal from
 * onCheckPaketSoal.
 */
package com.weldanex.kipinmobile.ui.online.downloaddialog;

import com.weldanex.kipinmobile.data.net.model.KpBookResponse;
import com.weldanex.kipinmobile.data.net.model.KpTryoutResponse;
import com.weldanex.kipinmobile.data.net.model.KpVideoResponse;
import com.weldanex.kipinmobile.models.DisplayableItem;
import com.weldanex.kipinmobile.ui.base.MvpPresenter;

public interface YesNoMvpPresenter<V extends YesNoMvpView> extends MvpPresenter<V> {
    void isBookExists(KpBookResponse.BookOnline singleBookResponse);

    void isTryoutExists(KpTryoutResponse.TryoutOnline tryoutOnline);

    void isVideoExists(KpVideoResponse.KpVideo videoOnline);

    void isDownloadAllowed(DisplayableItem item, String filename, String query);

    void getVideoAvailableRes(KpVideoResponse.KpVideo videoOnline, int action);

    void getPaketSoal(KpTryoutResponse.TryoutOnline tryoutOnline);

    void savePaketSoal(KpTryoutResponse.KpPaketSoalSingle paketSoalSingle);
}
