/*
 * Builds the personal tab: a navigation bar, a login or account line, five settings rows and a
 * logout button. The root view is inflated and bound once in onCreate, then reused by each
 * onCreateView, which rebinds the fields that onDestroyView clears. onResume and logout both call
 * showLoginState, which re-reads the user session and chooses between showing the account and
 * showing the login button. Clicks go through onClick, which puts the address and password screens
 * behind a login check.
 */
package com.app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.activity.CooperationActivity;
import com.app.activity.UserLoginActivity;
import com.app.activity.UserReceiptAddressActivity1;
import com.app.activity.UserSetPasswordActivity;
import com.app.common.fragment.YYBaseFragment;
import com.app.common.util.PhoneDialer;
import com.app.common.widget.CellView;
import com.chijiusong.o2otakeout.R;
import com.yy.common.util.UserSession;

public class TabOwnFragment extends YYBaseFragment {
    private View rootView;
    /**
     * Holds the session singleton; showLoginState reassigns it, so later onClick checks use the
     * most recently fetched instance.
     */
    UserSession userManager = UserSession.getInstance();

    @Bind(R.id.yy_navigation_bar_title)
    TextView yyNavigationBarTitle;
    @Bind(R.id.tv_login_btn)
    TextView tvLoginBtn;
    @Bind(R.id.yy_navigation_bar_left_button)
    Button yyNavigationBarLeftButton;
    @Bind(R.id.yy_navigation_bar_right_button)
    Button yyNavigationBarRightButton;
    @Bind(R.id.yy_navigation_bar)
    FrameLayout yyNavigationBar;

    @Bind(R.id.tv_user_login)
    TextView tvUserLogin;
    @Bind(R.id.cell_home_address)
    CellView cellHomeAddress;
    @Bind(R.id.cell_home_update)
    CellView cellHomeUpdate;
    @Bind(R.id.cell_home_callback)
    CellView cellHomeCallback;
    @Bind(R.id.cell_home_changepwd)
    CellView cellHomeChangepwd;
    @Bind(R.id.cell_home_iphone)
    CellView cellHomeIphone;
    @Bind(R.id.button_logout)
    Button buttonLogout;

    /**
     * Called from onCreate, so rootView and its bound fields exist before onCreateView returns it.
     */
    private void initView(){
        rootView = View.inflate(getContext(), R.layout.fragment_tab_own, null);
        ButterKnife.bind(this, rootView);

        yyNavigationBarLeftButton.setVisibility(View.GONE);
        yyNavigationBarTitle.setText("我的");
        // Only the starting state; showLoginState in onResume sets the final visibility of these
        // views and the logout button.
        if (userManager.isLoggedIn()) {
            tvUserLogin.setVisibility(View.VISIBLE);
            tvUserLogin.setText("");
        } else {
            tvLoginBtn.setVisibility(View.VISIBLE);
        }
        // The views listed here are the ones onClick switches on by id; the navigation bar buttons
        // are not among them.
        setClickListeners(
                buttonLogout,
                cellHomeAddress,
                cellHomeCallback,
                cellHomeChangepwd,
                cellHomeIphone,
                cellHomeUpdate,
                tvLoginBtn);
    }

    // Shows the account or the login button depending on the login state
    private void showLoginState() {
        // Re-reads the session so a login or logout done in another activity is reflected.
        userManager = UserSession.getInstance();
        if (userManager.isLoggedIn()) {
            tvUserLogin.setVisibility(View.VISIBLE);
            tvLoginBtn.setVisibility(View.GONE);
            buttonLogout.setVisibility(View.VISIBLE);
            tvUserLogin.setText(userManager.getAccount());
        }else {
            tvUserLogin.setVisibility(View.GONE);
            tvLoginBtn.setVisibility(View.VISIBLE);
            buttonLogout.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // rootView outlives each destruction of the fragment's view. If it is still attached to an
        // old container it is detached first, because a view can have only one parent and adding
        // it to a new container would fail.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Rebinding is required because onDestroyView unbinds and nulls the fields.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login_btn:
                startActivity(UserLoginActivity.class);
                break;
            case R.id.cell_home_address:
                // The address screen needs a login; without one only a toast is shown, and the
                // password case below follows the same rule.
                if (userManager.isLoggedIn()) {
                    startActivity(UserReceiptAddressActivity1.class);
                } else {
                    showToast("您还没有登录哦~");
                }
                break;
            case R.id.cell_home_update:
                showMessage("已经是最新版！");
                break;
            case R.id.cell_home_callback:
                startActivity(CooperationActivity.class);
                break;
            case R.id.cell_home_changepwd:
                if (userManager.isLoggedIn()) {
                    startActivity(UserSetPasswordActivity .class);
                } else {
                    showToast("您还没有登录哦~");
                }
                break;
            case R.id.cell_home_iphone:
                PhoneDialer.dial(getContext(), "13000000000");
                break;
            case R.id.button_logout:
                // Clears the stored user info and refreshes the visibility at once, without
                // waiting for onResume.
                userManager.clearUserInfo();
                showLoginState();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the fragment, for example after the login activity closes, so
        // the shown state follows the session.
        showLoginState();
    }
}
