/*
 * The three calls the quiz screen makes of its presenter: load a quiz by id, load options by id,
 * and store a finished result.
 */
package com.weldanex.kipinmobile.ui.tryout;

import com.weldanex.kipinmobile.data.db.model.TryoutResult;
import com.weldanex.kipinmobile.di.PerActivity;
import com.weldanex.kipinmobile.ui.base.MvpPresenter;

@PerActivity
public interface AttemptQuizMvpPresenter <V extends AttemptQuizMvpView> extends MvpPresenter<V>{

    void loadQuestion(long id);
    void saveResult(TryoutResult result);

    void loadOptions(long id);
}
