/*
 * Fragment that shows the signed-in user's profile and passes button taps to an injected
 * presenter. onCreateView inflates the layout, binds the views, injects the presenter from the
 * activity component and attaches itself as its view. The presenter's results come back through
 * onSetProfile, which fills the text fields from a map of stored values, and through onLogout and
 * onUnsubscribe, which send the hosting activity back to its first tab.
 */
package com.weldanex.kipinmobile.ui.home.profile;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.marlonlom.utilities.timeago.TimeAgo;
import com.weldanex.kipinmobile.R;
import com.weldanex.kipinmobile.di.components.ActivityComponent;
import com.weldanex.kipinmobile.ui.about.About;
import com.weldanex.kipinmobile.ui.base.BaseFragment;
import com.weldanex.kipinmobile.ui.home.Home;

import java.util.Map;

import javax.inject.Inject;

public class Profile extends BaseFragment implements ProfileMvpView {

    @Inject
    ProfileMvpPresenter<ProfileMvpView> mPresenter;
    @BindView(R.id.btnIsiVoucher)
    Button btnVoucher;
    @BindView(R.id.btnLangganan)
    Button btnLangganan;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.txtEmail)
    TextView txtEmail;
    @BindView(R.id.txtPhone)
    TextView txtPhone;
    @BindView(R.id.txtLastLogin)
    TextView txtLastLogin;
    @BindView(R.id.txtExpired)
    TextView txtExpired;
    @BindView(R.id.txtRefCode)
    TextView txtRefCode;


    /**
     * The arguments are an empty Bundle, so no values are passed in.
     */
    public static Profile newInstance() {
        Profile fragment = new Profile();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // The Unbinder goes to the base class so the bindings can be cleared later. The views have
        // to be bound before any callback writes to the text fields.
        setUnBinder(ButterKnife.bind(this, view));

        ActivityComponent activityComponent = getActivityComponent();
        // Without an activity component, injection and attach are both skipped and mPresenter
        // stays unset.
        if (activityComponent != null) {
            activityComponent.inject(this);
            mPresenter.onAttach(this);
        }

        return view;
    }

    @Override
    protected void setUp(View view) {
        // Asks the presenter to load the profile. The values arrive through onSetProfile.
        mPresenter.doSetProfile();
    }

    @OnClick(R.id.btnLogout)
    void onLogoutClick() {
        mPresenter.doLogout();
   }

    @OnClick(R.id.btnLangganan)
    void onLanggananClick() {
        mPresenter.doUnsubscribe();
    }

    @OnClick(R.id.btnIsiVoucher)
    void onIsiVoucher() {

    }

    /**
     * The cast requires the fragment to be hosted by Home, otherwise it throws ClassCastException.
     * Index 0 is the tab shown after logout.
     */
    @Override
    public void onLogout() {
        ((Home) getActivity()).switchTab(0);
    }

    @OnClick(R.id.btnAbout)
    public void onAbout() {
        startActivity(About.getStartIntent(getContext()));
    }

    @Override
    public void onSetProfile(Map<String, String> map) {
        // Each value is looked up by the key under which it is stored in the map the presenter
        // passes in.
        txtName.setText(map.get("fullname_login"));
        txtEmail.setText(map.get("email_login"));
        txtPhone.setText(map.get("phone_login"));
        txtExpired.setText(map.get("wifiid_expired"));
        txtRefCode.setText(map.get("KEY_REF_CODE"));

        // timestamp_login has to be present and a whole number, because Long.parseLong throws
        // NumberFormatException on null or non-numeric text. TimeAgo turns the parsed value into a
        // relative phrase.
        long timeAgo = Long.parseLong(map.get("timestamp_login"));
        txtLastLogin.setText(TimeAgo.using(timeAgo));
    }

    /**
     * Like logout, this requires a Home host and returns to tab 0.
     */
    @Override
    public void onUnsubscribe() {
        ((Home) getActivity()).switchTab(0);
    }

    /**
     * The presenter lives as long as Home's component: a tab switch re-attaches it to this
     * fragment's new views, and it lets go of the fragment when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onDetach();
        }
        super.onDestroy();
    }
}
