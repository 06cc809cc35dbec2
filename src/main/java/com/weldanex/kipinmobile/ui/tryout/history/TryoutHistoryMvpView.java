/*
 * Declares the single callback through which the presenter hands converted results back to the
 * history screen.
 */
package com.weldanex.kipinmobile.ui.tryout.history;

import com.weldanex.kipinmobile.models.DisplayableItem;
import com.weldanex.kipinmobile.ui.base.MvpView;

import java.util.List;

public interface TryoutHistoryMvpView extends MvpView{
    void onLoadResult(List<DisplayableItem> results, boolean isUpdate);
}
