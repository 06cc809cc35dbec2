/*
 * Presenter contract for the download list: on top of MvpPresenter, it stores a finished download
 * as an offline video or as a book.
 */
package com.weldanex.kipinmobile.ui.home.download;

import com.weldanex.kipinmobile.data.db.model.Book;
import com.weldanex.kipinmobile.data.db.model.VideoOffline;
import com.weldanex.kipinmobile.ui.base.MvpPresenter;

public interface DownloadMvpPresenter<V extends DownloadMvpView> extends MvpPresenter<V> {

    void insertVideo(VideoOffline video);

    void insertBook(Book book);
}
