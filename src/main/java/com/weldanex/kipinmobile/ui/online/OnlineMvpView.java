/*
 * Contract a presenter uses to hand a finished page of displayable items to the screen.
 */
package com.weldanex.kipinmobile.ui.online;

import com.weldanex.kipinmobile.models.DisplayableItem;
import com.weldanex.kipinmobile.ui.base.MvpView;

import java.util.List;

public interface OnlineMvpView extends MvpView {

   void onLoadFinished(List<DisplayableItem> items);
}
