/*
 * Callbacks used to drive the quiz screen: moving between questions, finishing, and receiving a
 * loaded quiz or a list of options.
 */
package com.weldanex.kipinmobile.ui.tryout;

import com.weldanex.kipinmobile.data.db.model.TryoutOption;
import com.weldanex.kipinmobile.data.db.model.TryoutQuiz;
import com.weldanex.kipinmobile.ui.base.MvpView;

import java.util.List;

public interface AttemptQuizMvpView extends MvpView{
    void onNextQuestion();

    void onPreviousQuestion();

    void onGotoQuestion(int index);

    void onFinish();

    void populateData(TryoutQuiz result);

    void populateOptions(List<TryoutOption> options);
}
