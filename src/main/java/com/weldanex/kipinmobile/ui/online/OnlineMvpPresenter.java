/*
 * Declares the load and search actions a screen can ask of its presenter, each fetching one page
 * of online items. The generic bound ties the presenter to an OnlineMvpView, which receives the
 * results.
 */
package com.weldanex.kipinmobile.ui.online;

import com.weldanex.kipinmobile.ui.base.MvpPresenter;

public interface OnlineMvpPresenter<V extends OnlineMvpView> extends MvpPresenter<V> {

    void onLoadKTSP(String query, int page);
    
    void onLoadK13(String query, int page);

    void onLoadK13Guru(String query, int page);

    void onLoadKTSPSMK(String query, int page);

    void onLoadKTSPSMA(String query, int page);

    void onLoadK13SMK(String query, int page);

    void onLoadK13SMA(String query, int page);

    void onLoadK13SMAGuru(String query, int page);

    void onLoadKomik(int page);

    void onLoadUmum(int page);

    /**
     * Unlike the other loaders, the integer comes first here. OnlinePresenter forwards it as the
     * first argument of its tryout request, together with the type string.
     */
    void onLoadTryout(int id, String tipe);

    void onLoadVideo(String tipe, int page);

    void onSearchKTSP(String query, int page);

    void onSearchK13(String query, int page);

    void onSearchKomik(String query, int page);

    void onSearchUmum(String query, int page);

    void onSearchTryout(String query, int page);

    void onSearchVideo(String query, int page);

}
