/*
 * Login screen. It pre-fills the saved account name, enables the login button only while both
 * input fields contain text, validates the trimmed input, and then sends a login request to the
 * web service. The activity acts as the TextWatcher for both fields, and afterTextChanged
 * recomputes the button state on every edit. Taps on the login button lead through attemptLogin to
 * requestLogin, which hands the call to WebServiceClient together with a LoginCallback.
 */
package com.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.app.common.widget.AppClearableEditText;
import com.app.webservice.WebServiceClient;
import com.chijiusong.o2otakeout.R;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.http.JsonResponseHandler;
import com.yy.common.util.UserSession;

import java.util.HashMap;

public class UserLoginActivity extends YYNavActivity implements TextWatcher {


    /**
     * Holds the trimmed account name from the last login attempt.
     */
    String account;

    @Bind(R.id.tv_login)
    TextView tvLogin;
    @Bind(R.id.tv_register)
    TextView tvRegister;
    @Bind(R.id.edittext_account)
    AppClearableEditText edittextAccount;
    @Bind(R.id.edittext_password)
    AppClearableEditText edittextPassword;
    @Bind(R.id.textview_reset_pwd)
    TextView textviewResetPwd;
    @Bind(R.id.button_commit_login)
    Button buttonCommitLogin;
    @Bind(R.id.textview_select_service)
    TextView textviewSelectService;

    private String promotion;
    /**
     * Called from onCreate after super.onCreate. The watchers and click targets set up here drive
     * afterTextChanged and onClick.
     */
    private void initLoginViews() {
        setContentLayout(R.layout.user_login_page);
        setNavBarVisible(false);

        edittextAccount.addTextChangedListener(this);
        edittextPassword.addTextChangedListener(this);

        setThisAsClickListener(buttonCommitLogin, textviewResetPwd, tvRegister);

        UserSession usession = UserSession.getInstance();
        String appAccount = usession.getAppAccount();
        String logoImg = usession.getUserLogoImg();

        // Only a non-empty saved account replaces the field's text.
        if (!TextUtils.isEmpty(appAccount)) {
            edittextAccount.setText(appAccount);
        }

        if (TextUtils.isEmpty(logoImg)) {
        }
    }

    private String password;

    /**
     * The checks run on trimmed text, while afterTextChanged checks untrimmed text. An account of
     * "  " therefore enables the button but produces the empty-name dialog here. For example, "
     * bob " and " pw " are sent as "bob" and "pw".
     */
    private void attemptLogin() {

        account = edittextAccount.getText().toString().trim();
        password = edittextPassword.getText().toString().trim();

        if (TextUtils.isEmpty(account)) {
            showMessageDialog("您输入的用户名不能为空！");
        } else if (TextUtils.isEmpty(password)) {
            showMessageDialog("您输入的密码不能为空！");
        } else
            requestLogin(account, password);
    }

    void requestLogin(String userName, String password) {
        dismissProgressDialog();

        HashMap mapData = new HashMap();
        mapData.put("username", userName);
        mapData.put("password", password);

        // The result is delivered to LoginCallback, which is built with this activity.
        WebServiceClient.call("https://www.takeout-orders.example/WebService.asmx", "UsesLogin ", mapData, new LoginCallback(this));


    }

    @Override
    public void onClick(View v) {
        // Unlike the other screens, this override does not call super.onClick. Only the login
        // button and the register text are handled here.
        switch (v.getId()) {
            case R.id.button_commit_login:
                attemptLogin();
                break;
            case R.id.tv_register:
                openActivity(RegisterActivity.class);
                break;
        }
    }



    /**
     * Tells the base activity not to show the status bar on this screen.
     */
    @Override
    public boolean shouldShowStatusBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        promotion = getIntent().getStringExtra("promotion");
        initLoginViews();


    }

    @Override
    public void onResume() {
        super.onResume();



    }

    final void onLoginFinished() {
    }
    /**
     * Field initializer, so this handler is built when the activity is constructed and is given
     * the activity twice.
     */
    JsonResponseHandler requestCallback = new UserLoginCallback(this, this);
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Recomputed from both fields on every edit. For example, account "a" with an empty
        // password disables the button, and typing any password character enables it.
        boolean isValid = true;
        if (TextUtils.isEmpty(edittextAccount.getText()) || TextUtils.isEmpty(edittextPassword.getText()))
            isValid = false;

        buttonCommitLogin.setEnabled(isValid);
    }

    @OnClick(R.id.tv_register)
    public void onRegister() {
    }




}
