/*
 * Runs one timed tryout quiz screen. It asks its presenter for the quiz named by the quizId extra,
 * then shows one question at a time as radio buttons and keeps the chosen option for each question
 * index in answers. Next, previous and the jump dialog each save the current check before moving,
 * then rebuild the screen through buildView, which restores any stored choice. On the last
 * question Next opens a confirm dialog whose YA runs calculate; its Simpan stops the countdown,
 * hands the result to the presenter and closes. When the countdown ends, a dialog closes the
 * screen without saving anything.
 */
package com.weldanex.kipinmobile.ui.tryout;

import abhie.com.countdowntextview.CountDownInterface;
import abhie.com.countdowntextview.CountDownTextView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.InputType;
import android.text.method.ScrollingMovementMethod;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.weldanex.kipinmobile.R;
import com.weldanex.kipinmobile.data.db.model.TryoutOption;
import com.weldanex.kipinmobile.data.db.model.TryoutQuestion;
import com.weldanex.kipinmobile.data.db.model.TryoutQuiz;
import com.weldanex.kipinmobile.data.db.model.TryoutResult;
import com.weldanex.kipinmobile.ui.base.BaseActivity;
import com.weldanex.kipinmobile.utils.AppLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Menampilkan pertanyaan tryout
 *
 */

public class Attempt extends BaseActivity implements AttemptQuizMvpView {

    private static final String TAG="AttemptQuiz";
    @BindView(R.id.tvQuestion)
    TextView tvQuestion;
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.btnPrev)
    Button btnPrevious;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    @BindView(R.id.radioGroup)
    RadioGroup optionGroup;

    @BindView(R.id.easyCountDownTextview) CountDownTextView easyCountDownTextview;
    /**
     * Set in populateData; its size is the divisor for the score in calculate.
     */
    private List<TryoutQuestion> mQuestions;
    /**
     * Set only by populateOptions; buildView takes each question's options from the question
     * itself.
     */
    private List<TryoutOption> mOptions;

    /**
     * Menyimpan daftar jawaban
     */
    Map<Integer,TryoutOption> answers=new HashMap<>();

    /**
     * Zero-based position in the question list, from 0 to noq-1; it is also the key under which
     * answers stores the choice.
     */
    private int currentQuestionIndex=0;

    /**
     * Question count, set in populateData; the progress label shows currentQuestionIndex+1 over
     * it, e.g. "3/10".
     */
    private int noq;
    private TryoutQuiz mQuiz;

    @Inject
    AttemptQuizMvpPresenter<AttemptQuizMvpView> mPresenter;
    /**
     * Milliseconds from SystemClock.elapsedRealtime, taken when the quiz arrives; calculate
     * subtracts it to get the time spent.
     */
    private long tStart=0;
    /**
     * Read from the "quizId" extra in setUp, with -1 when the extra is absent.
     */
    private long quizId;

    /**
     * Start intent
     */

    public static Intent getStartIntent(Context context,long id){
        // Stores the id under the "quizId" key that setUp reads back.
        Intent intent=new Intent(context,Attempt.class);
        intent.putExtra("quizId",id);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views are bound only after the layout is set, mPresenter is null
        // until inject runs and must exist before onAttach, and setUp runs last because it uses
        // both the bound views and the attached presenter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attempt);
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void setUp() {

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        if (getIntent()!=null){
            // Loading is asynchronous: the presenter answers later with populateData on the UI
            // thread, so buildView is not called here.
            quizId=getIntent().getLongExtra("quizId",-1);
            mPresenter.loadQuestion(quizId);
        }

        // Only the finish event is handled; ticks are ignored.
        easyCountDownTextview.setOnTick(new CountDownInterface() {
            @Override public void onTick(long timeLeft) {

            }
            // YA closes the screen without calling calculate, so a timed-out attempt leaves no
            // saved result.
            @Override public void onFinish() {
                AppLog.w(TAG,"finish timer");

                MaterialDialog.Builder dialog=new MaterialDialog.Builder(Attempt.this)
                        .title("Waktu Habis")
                        .content("Waktu pengerjaan soal telah selesai, nilai hangus")
                        // Not cancelable: once time is up, YA is the only way out.
                        .cancelable(false)
                        .positiveText("YA")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                finish();
                            }
                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        });
                dialog.show();
            }
        });

    }

    /**
     * Saves the checked option of the current question before moving; -1 means nothing is checked,
     * and then any earlier stored answer stays. On the last question the index does not change:
     * with noq = 10 and index 9, the label turns to "Selesai" and the confirm dialog opens on each
     * press.
     */
    @Override public void onNextQuestion() {

        if (optionGroup!=null) {
            int selectedid = optionGroup.getCheckedRadioButtonId();

            if (selectedid != -1) {
                RadioButton btn = findViewById(selectedid);
                if (btn != null) {
                    TryoutOption selectedOption = (TryoutOption) btn.getTag();
                    answers.put(currentQuestionIndex, selectedOption);
                }
            }
        }

        if (currentQuestionIndex<noq-1){
            currentQuestionIndex++;
            buildView();
        }else{
            btnNext.setText("Selesai");
            onFinish();
        }

    }

    /**
     * Saves the current check the same way as onNextQuestion, so going back never loses a choice.
     */
    @Override public void onPreviousQuestion() {

        if (optionGroup!=null) {

            int selectedid = optionGroup.getCheckedRadioButtonId();
            AppLog.w(TAG,"selected idx "+selectedid);
            if (selectedid!=-1){
                RadioButton btn=findViewById(selectedid);
                if (btn!=null){
                    TryoutOption selectedOption=(TryoutOption)btn.getTag();
                    answers.put(currentQuestionIndex,selectedOption);
                }
            }

        }

        // At index 0 the answer is still saved, but nothing moves and the view is not rebuilt.
        if (currentQuestionIndex>0)currentQuestionIndex--;
        else return;
        // Undoes the "Selesai" label that onNextQuestion sets on the last question.
        if (currentQuestionIndex<noq)btnNext.setText("NEXT");
        buildView();
    }

    @Override public void onGotoQuestion(int index) {

    }

    @Override public void onFinish() {

          // "Periksa lagi" only dismisses, so the user can go on reviewing; YA scores the answers.
          MaterialDialog.Builder dialog=new MaterialDialog.Builder(this)
                    .title("Tryout")
                    .content("Pertanyaan selesai, hitung nilai ?")
                    .positiveText("YA")
                    .negativeText("Periksa lagi")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            calculate();
                        }
                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    });
          dialog.show();
    }

    @Override public void populateData(TryoutQuiz quiz) {
        // buildView reads questions from mQuiz, so this must run before any rebuild; the elapsed
        // time counts from here.
        this.mQuiz=quiz;
        mQuestions=quiz.getQuestionList();
        noq=mQuestions.size();
        tStart = SystemClock.elapsedRealtime();
        getSupportActionBar().setTitle(quiz.getTitle());
        buildView();
    }

    @Override public void populateOptions(List<TryoutOption> options) {
        // Rebuilding goes through mQuiz, which populateData sets.
        this.mOptions=options;
        buildView();

    }

    /**
     * Rebuilds the radio group from scratch for currentQuestionIndex and checks the stored option,
     * if there is one.
     */
    private void buildView(){

        // Cleared first: the group would otherwise keep the removed button's id as checked and
        // uncheck the stored option's new button below.
        optionGroup.clearCheck();
        optionGroup.removeAllViews();

        TryoutQuestion child = mQuiz.getQuestionList().get(currentQuestionIndex);
        AppLog.w(TAG,"question id "+child.getId());
        tvQuestion.setText(Html.fromHtml(child.getQuestion()));
        // A new scrolling method and scrollTo(0,0) make each question start at its top, even after
        // a long question was scrolled.
        tvQuestion.setMovementMethod(new ScrollingMovementMethod());
        tvQuestion.scrollTo(0,0);
        tvProgress.setText((currentQuestionIndex+1)+"/"+noq);

        List<TryoutOption> options=child.getOptions();

        AppLog.w(TAG,"option size "+options.size());

        // Null when this question has no answer yet; then no button is checked.
        TryoutOption selectedOption=answers.get(currentQuestionIndex);
        for (TryoutOption child1:options){
            RadioButton btnOption=new RadioButton(this);

            RadioGroup.LayoutParams params=new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(2,4,2,4);
            btnOption.setLayoutParams(params);

            btnOption.setText(child1.getLabel());
            btnOption.setTag(child1);
            // The view id comes from the option's hashCode, so the group can check it and the
            // navigation methods can find the button with findViewById; the tag carries the option
            // itself back out.
            btnOption.setId(child1.hashCode());
            optionGroup.addView(btnOption);

            if (selectedOption!=null){
                // Compares by option id, so the match does not depend on which object instance was
                // stored.
                if (selectedOption.getId().equals(child1.getId())){
                    btnOption.setChecked(true);
                    // Keeps the group's checked id in step, since getCheckedRadioButtonId reads
                    // from the group rather than from the button.
                    optionGroup.check(btnOption.getId());
                }else{
                    btnOption.setChecked(false);
                }
            }

        }

        optionGroup.invalidate();
    }


    @OnClick(R.id.btnNext)
    void onNextClick(){
        onNextQuestion();
    }

    @OnClick(R.id.btnPrev)
    void onPreviousClick(){
        onPreviousQuestion();
    }

    @OnClick(R.id.btnNoSoal)
    void onGotClick(){
        // The typed question, taken only when the positive button is pressed.
        final int[] target = {currentQuestionIndex};
        // The number is checked in onInput, and alwaysCallInputCallback makes that run on each
        // edit, not only on submit.
        MaterialDialog.Builder dialog=new MaterialDialog.Builder(this)
                .title("Ke nomor soal")
                .inputRangeRes(2,20,R.color.dark_gray)
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .alwaysCallInputCallback()
                .input("3/"+noq,null, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        AppLog.d(TAG,"input "+input);
                        try {
                            int number = Integer.parseInt(input.toString());
                            // Numbers 0 to noq are accepted. With noq = 10, "0" gives val -1 and
                            // target 0, "10" gives target 9, and "11" closes the dialog with an
                            // error.
                            if (number<0||number>noq){
                                dialog.dismiss();
                                onError("Nomor soal tidak valid");
                            }else{
                                dialog.getActionButton(DialogAction.POSITIVE).setEnabled(true);

                                int val=number-1;
                                if (val<0){
                                    target[0]=0;
                                } else if (val>noq){
                                    target[0]=noq-1;
                                }else{
                                    target[0]=val;
                                }

                            }

                        }catch (Exception e){
                            e.printStackTrace();
                            // Text that cannot be parsed, such as an empty field, turns off the
                            // positive button.
                            dialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);

                        }
                    }
                }).onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The option checked on the question being left is kept, as next and
                        // previous keep it.
                        RadioButton btn=findViewById(optionGroup.getCheckedRadioButtonId());
                        if (btn!=null) answers.put(currentQuestionIndex,(TryoutOption) btn.getTag());
                        // target still holds the current index when no valid number was typed, so
                        // pressing the button then only saves and redraws.
                        currentQuestionIndex=target[0];
                        buildView();
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                });

        dialog.show();
    }

    /**
     * Scores only the stored answers. Questions never answered are missing from answers and count
     * as neither right nor wrong, but they stay in the divisor: with 10 questions, 6 right, 2
     * wrong and 2 blank, pembagian is 0.6 and grade is 60.00, which passes.
     */
    private void calculate(){

        //hitung nilai
        int right=0;
        int wrong=0;
        for (Map.Entry<Integer,TryoutOption> value:answers.entrySet()){
            if (value.getValue().getIsCorrect()){
                right++;
            }else{
                wrong++;
            }
        }
        AppLog.d("HASIL","noq "+mQuestions.size());
        double pembagian=(right/(double)mQuestions.size());
        AppLog.d("HASIL","right "+right+" pembagian"+pembagian);
        double grade=pembagian*100;
        AppLog.d("HASIL","grade "+grade);

        String msg="Jawaban Benar "+ right +"\n";
        msg+="Jawaban Salah "+wrong+"\n";
        msg+="Total nilai "+ String.format("%.2f",grade)+"\n";

        // The pass mark includes 60 itself.
        if (grade>=60){
            msg+="Status: LULUS";
        }else{
            msg+="Status: GAGAL";
        }

        // Time is measured when the scores are shown, not when Simpan is pressed.
        final long total=SystemClock.elapsedRealtime() - tStart;

        // Built before the dialog opens, so Simpan saves exactly the figures shown.
        final TryoutResult result=new TryoutResult(null,mQuiz.getTitle(),mQuiz.getKelas(),
                mQuiz.getPelajaran(),(long)right,(long)wrong,total,grade,noq);

        MaterialDialog.Builder dialog=new MaterialDialog.Builder(this)
                .title("Hasil Tryout")
                .content(msg)
                .cancelable(false)
                .positiveText("Simpan")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();

                        AppLog.v("HITUNG","Hitung nilai sekarang");
                        // Stopping the timer before finishing keeps the time-up dialog from firing
                        // on a screen that is closing.
                        easyCountDownTextview.stopTimer();
                        mPresenter.saveResult(result);
                        Attempt.this.finish();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                });

        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Detaches before super.onDestroy, so later presenter callbacks no longer reach this
        // screen.
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The countdown is stopped each time the screen pauses.
        easyCountDownTextview.stopTimer();

    }
}
