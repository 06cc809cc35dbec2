/*
 * Lists the callbacks the presenter uses to report back to the download dialog: item already
 * present, download allowed or refused, video sizes to choose from, and a tryout whose paket soal
 * needs checking. YesNoDialog implements them, and several lead to onDownloadItem, which starts
 * the download.
 */
package com.weldanex.kipinmobile.ui.online.downloaddialog;

import com.weldanex.kipinmobile.data.net.model.KpTryoutResponse;
import com.weldanex.kipinmobile.data.net.model.KpVideoResponse;
import com.weldanex.kipinmobile.models.DisplayableItem;
import com.weldanex.kipinmobile.ui.base.MvpView;

import java.util.HashMap;

public interface YesNoMvpView extends MvpView {
    void onItemExists(String message);

    void onCheckingDownload(DisplayableItem bookOnline, HashMap<String, String> user);

    void onDownloadItem(DisplayableItem bookOnline, HashMap<String, String> user, String downloadFileLink);

    /**
     * YesNoDialog treats the third argument as the download URL and passes it unchanged to
     * onDownloadItem.
     */
    void onDownloadAllowed(DisplayableItem bookOnline, HashMap<String, String> user, String filename);

    void onDownloadNotAllowed(String message);

    void onShowVideoRes(KpVideoResponse.KpVideo videoOnline, KpVideoResponse.KpVideoRes kpVideoRes, HashMap<String, String> user);

    void onCheckPaketSoal(KpTryoutResponse.TryoutOnline tryoutOnline);

}
