/*
 * Calls the presenter makes on the library screen: deliver loaded items with their refresh flag,
 * reload, report login and the user map, and start the subscription check.
 */
package com.weldanex.kipinmobile.ui.library;

import com.weldanex.kipinmobile.models.DisplayableItem;
import com.weldanex.kipinmobile.ui.base.MvpView;

import java.util.HashMap;
import java.util.List;

public interface LibraryMvpView extends MvpView {

    void onLoadItems(List<DisplayableItem> items, boolean refresh);

    void loadItems(boolean refresh);

    void setLogin(boolean valid);

    void checkSubscription();

    void setUserMap(HashMap<String, String> userMap);
}
