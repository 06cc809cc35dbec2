/*
 * Declares the two actions the tryout history screen asks of its presenter: load all results and
 * delete one.
 */
package com.weldanex.kipinmobile.ui.tryout.history;

import com.weldanex.kipinmobile.data.db.model.TryoutResult;
import com.weldanex.kipinmobile.ui.base.MvpPresenter;

public interface TryoutHistoryMvpPresenter<V extends TryoutHistoryMvpView> extends MvpPresenter<V>{
    void loadResult();

    void deleteResult(TryoutResult result);
}
