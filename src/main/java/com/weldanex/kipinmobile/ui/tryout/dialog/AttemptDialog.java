/*
 * Asks the user to confirm starting a tryout quiz. newInstance copies the quiz id, description and
 * question count into the fragment arguments. setUp later reads the description and count back
 * into the two text views, and the confirm button starts the Attempt activity with the stored id.
 * The arguments bundle is the only state carried from creation to display, so the dialog must be
 * built through newInstance before show is called.
 */
package com.weldanex.kipinmobile.ui.tryout.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldanex.kipinmobile.R;
import com.weldanex.kipinmobile.data.db.model.TryoutQuiz;
import com.weldanex.kipinmobile.ui.base.BaseDialog;
import com.weldanex.kipinmobile.ui.tryout.Attempt;

public class AttemptDialog extends BaseDialog {

    private static final String TAG = "AttemptDialog";

    @BindView(R.id.txtMessage)
    TextView message;

    @BindView(R.id.txtSubTitle)
    TextView subTitle;

    /**
     * Stores the question count as a string: a quiz with 20 questions yields "20", which setUp
     * shows as "20 Pertanyaan". getQuestionList must be non-null here, since size() is called on
     * it directly.
     */
    public static AttemptDialog newInstance(TryoutQuiz tryoutQuiz) {
        AttemptDialog dialog = new AttemptDialog();
        Bundle args = new Bundle();
        args.putLong("quizId", tryoutQuiz.getId());
        args.putString("quizTitle", tryoutQuiz.getDescription());
        args.putString("quizNum", String.valueOf(tryoutQuiz.getQuestionList().size()));
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_attempt, container, false);
        // The bound message and subTitle fields stay null until this call, so setUp's writes to
        // them depend on it having run first.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void setUp(View view) {
        Bundle args = getArguments();
        String quizTitle = args.getString("quizTitle");
        String quizNum = args.getString("quizNum");
        message.setText(quizTitle);
        subTitle.setText(quizNum+" Pertanyaan");
    }

    @OnClick(R.id.btnYa)
    public void onYa() {
        // getLong yields 0 when no quizId was stored, which happens when the dialog was not made
        // through newInstance.
        Long id = getArguments().getLong("quizId");
        dismissDialog(TAG);
        startActivity(Attempt.getStartIntent(getContext(), id));
    }

    @OnClick(R.id.btnTidak)
    public void onTidak() {
        dismissDialog(TAG);
    }

    /**
     * Uses the fixed TAG so that the dismissDialog override below finds this dialog under the same
     * tag.
     */
    public void show(FragmentManager fragmentManager) {
        super.show(fragmentManager, TAG);
    }

    /**
     * Ignores the passed tag and always dismisses under TAG, matching the tag that show registers.
     */
    @Override
    public void dismissDialog(String tag) {
        super.dismissDialog(TAG);
    }
}
