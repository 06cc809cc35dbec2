/*
 * A dialog that lets the user choose between two kinds of user and then opens the Online activity.
 * newInstance stores a class id, a book category and a class name in the fragment arguments.
 * onCreateView injects and attaches the presenter, and the click bindings call startOnlineActivity
 * with "GURU" or "SISWA". That method reads the stored arguments back, closes the dialog and
 * forwards everything as intent extras, so the dialog must be created through newInstance.
 */
package com.weldanex.kipinmobile.ui.bykelas.pengguna;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weldanex.kipinmobile.R;
import com.weldanex.kipinmobile.di.components.ActivityComponent;
import com.weldanex.kipinmobile.ui.base.BaseDialog;
import com.weldanex.kipinmobile.ui.online.Online;
import com.weldanex.kipinmobile.utils.AppLog;

import javax.inject.Inject;

public class Pengguna extends BaseDialog implements PenggunaMvpView {
  private static final String TAG = "PenggunaDialog";

  @Inject
  PenggunaMvpPresenter<PenggunaMvpView> mPresenter;

  /**
   * The argument keys written here must match the keys read in startOnlineActivity, or the extras
   * arrive as null.
   */
  public static Pengguna newInstance(
      String kelasId, String bookCategory, String kelasName) {

    Bundle args = new Bundle();
    args.putString("kelasId", kelasId);
    args.putString("book_category", bookCategory);
    args.putString("kelasName", kelasName);
    Pengguna fragment = new Pengguna();
    fragment.setArguments(args);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dialog_pengguna, container, false);
    ActivityComponent component = getActivityComponent();
    // Without an activity component, injection, click binding and presenter attach are all
    // skipped, so the dialog shows but its images do nothing.
    if (component != null) {
      component.inject(this);
      setUnBinder(ButterKnife.bind(this, view));
      mPresenter.onAttach(this);
    }
    return view;
  }

  @Override
  protected void setUp(View view) {

  }

  @OnClick(R.id.imgVguru)
  void onGuruClicked() {
    startOnlineActivity("GURU");
  }

  @OnClick(R.id.imgVsiswa)
  void onMuridClicked() {
    startOnlineActivity("SISWA");
  }

  private void startOnlineActivity(String pengguna) {
    Bundle bundle = getArguments();
    String kelasId = bundle.getString("kelasId");
    String bookCategory = bundle.getString("book_category");
    String kelasName = bundle.getString("kelasName");

    AppLog.w(TAG, "kelas " + kelasId+ ", kurikulum " + bookCategory);

    // The dialog is closed before the activity starts, so it is gone when the user comes back.
    dismissDialog(Pengguna.TAG);

    Intent intent = Online.startIntent(getContext());
    // kelasId is stored as a String but sent as an Integer: "12" becomes 12, and a null or
    // non-numeric id throws NumberFormatException here.
    intent.putExtra("kelasId", Integer.valueOf(kelasId));
    intent.putExtra("book_category", bookCategory);
    intent.putExtra("pengguna", pengguna);
    intent.putExtra("kelasName", kelasName);
    startActivity(intent);
  }

  public void show(FragmentManager fragmentManager) {
    super.show(fragmentManager, TAG);
  }

  /**
   * The tag passed in is ignored and TAG is always used, so only this dialog's own fragment is
   * dismissed.
   */
  @Override
  public void dismissDialog(String tag) {
    super.dismissDialog(TAG);
  }
}
