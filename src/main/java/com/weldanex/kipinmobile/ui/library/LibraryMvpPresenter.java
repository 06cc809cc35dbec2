/*
 * Presenter contract for the library screen: a load method for each category, each taking the
 * refresh flag that the view's onLoadItems also receives, plus calls for deleting an item,
 * resolving login, initial preparation and recording an order id.
 */
package com.weldanex.kipinmobile.ui.library;

import com.weldanex.kipinmobile.models.DisplayableItem;
import com.weldanex.kipinmobile.ui.base.MvpPresenter;

public interface LibraryMvpPresenter<V extends LibraryMvpView> extends MvpPresenter<V> {
    void onLoadBooks(boolean refresh);

    void onLoadKtsp(boolean refresh);

    void onLoadK13(boolean refresh);

    void onLoadKomik(boolean refresh);

    void onLoadUmum(boolean refresh);

    void onLoadVideo(boolean refresh);

    void onLoadTryout(boolean refresh);

    void onDeleteItem(DisplayableItem item);

    void setLogin();

    void onPrepared();

    void onSubscribe(String transactionId);
}
