/*
 * Collects registration details, runs a two-step check and then posts them to a web service. A
 * send-code click checks the phone number and the picture captcha, draws a random code into
 * verifyCode, asks the service whether the number exists and starts a one-minute countdown. A
 * submit click validates every field in turn and registers the user only when the typed code
 * equals verifyCode, so requestSmsCode must have succeeded first. The radio group keeps gender as
 * "0" or "1" for the request.
 */
package com.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.app.common.util.PhoneUtils;
import com.app.common.widget.CellView;
import com.app.helper.CaptchaManager;
import com.app.webservice.WebServiceClient;
import com.chijiusong.o2otakeout.R;
import com.yy.activity.base.YYNavActivity;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Random;

/**
 * 注册
 */
public class RegisterActivity extends YYNavActivity implements RadioGroup.OnCheckedChangeListener {


    @Bind(R.id.cell_login_name)
    CellView cellLoginName;
    @Bind(R.id.cell_email)
    CellView cellEmail;
    @Bind(R.id.cell_msg_info)
    CellView cellMsgInfo;
    @Bind(R.id.cell_password)
    CellView cellPassword;
    @Bind(R.id.cell_repassword)
    CellView cellRepassword;
    @Bind(R.id.textview_agree)
    TextView textviewAgree;
    @Bind(R.id.textview_licence)
    TextView textviewLicence;
    @Bind(R.id.button_submit)
    Button buttonSubmit;
    @Bind(R.id.btn_send_msg)
    Button btnSendMsg;
    @Bind(R.id.rd_man)
    RadioButton rdMan;
    @Bind(R.id.rd_women)
    RadioButton rdWomen;
    @Bind(R.id.cell_picture_code)
    CellView cellPictureCode;
    @Bind(R.id.iv_code)
    ImageView ivCode;
    /**
     * Holds "0" for the man button and "1" for the women button; onCheckedChanged keeps it current
     * and registerUser sends it as the sex value.
     */
    private String gender = "0";

    private CaptchaManager captcha = CaptchaManager.getInstance();


    /**
     * 短信验证码；-1 为还未获取
     */
    int verifyCode = -1;


    /**
     * Each of the three web calls first dismisses any progress dialog, then builds a parameter map
     * and hands the reply to a callback that holds this activity. The SMS text carries code in
     * plain decimal.
     */
    void sendSms(String smsTel, int code) {
        dismissProgressDialog();
        HashMap map = new HashMap<>();
        map.put("tel", smsTel);
        map.put("content", "您的注册验证码是:" + code);
        WebServiceClient.call("http://www.takeout.example/WebService.asmx", "SendSMS", map, new SendSmsCallback(this));
    }

    private void registerUser(String loginName, String tel, String password, String gender) {
        dismissProgressDialog();
        HashMap map = new HashMap<>();
        map.put("tel", tel);
        map.put("username", loginName);
        map.put("password", password);
        map.put("sex", gender + "");
        WebServiceClient.call("http://www.takeout.example/WebService.asmx", "UserInsert", map, new RegisterCallback(this));
    }

    private void checkTelExists(String tel) {
        dismissProgressDialog();
        HashMap map = new HashMap<>();
        map.put("tel", tel);
        WebServiceClient.call("http://www.takeout.example/WebService.asmx", "IsExistTel", map, new TelExistCallback(this, tel));
    }


    private void initViews() {
        // requestSmsCode compares input against captcha.getCode(), so the bitmap shown here and
        // the stored code must come from the same manager.
        ivCode.setImageBitmap(captcha.createBitmap());
        ((RadioGroup) rdMan.getParent()).setOnCheckedChangeListener(this);
        // This runs after the listener is attached, so the default selection passes through
        // onCheckedChanged and sets gender to "0". The cast assumes rdMan sits directly inside a
        // RadioGroup.
        rdMan.setChecked(true);
        bindClickListeners(
                buttonSubmit,
                textviewLicence,
                btnSendMsg,
                textviewAgree,
                ivCode
        );
    }

    private Random random = new Random();
    private SendMsgCountDownTimer countDownTimer;


    private void requestSmsCode() {
        String smsTel = cellEmail.getInfoText();
        String pictureCode = cellPictureCode.getInfoText();
        if (TextUtils.isEmpty(smsTel)) {
            showToast("请填写正确的电话号码");
            return;
        }
        if (!PhoneUtils.isMobileNumber(smsTel)) {
            showToast("请填写正确的电话号码");
            return;
        }
        // The comparison ignores case, so an entry of "ab3d" matches a code of "AB3D".
        if (!pictureCode.equalsIgnoreCase(captcha.getCode())) {
            showToast("图片验证码不正确");
            return;
        }

        // nextInt(10000) yields 0 to 9999. Submit compares the typed text with this number's
        // unpadded decimal form, so 42 matches only "42", not "0042".
        verifyCode = new SecureRandom().nextInt(10000);
        checkTelExists(smsTel);

        // The countdown starts as soon as the existence request is sent, without waiting for its
        // reply, and onDestroy cancels it. It runs 60000 ms in total, in 1000 ms steps.
        countDownTimer = new SendMsgCountDownTimer(this, 60 * 1000L, 1000L);
        countDownTimer.start();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids other than the two buttons leave gender unchanged.
        switch (checkedId) {
            case R.id.rd_man:
                gender = "0";
                break;
            case R.id.rd_women:
                gender = "1";
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send_msg:
                requestSmsCode();
                break;
            case R.id.textview_agree:
                // The agree label's selected state serves as the consent flag that submit checks.
                textviewAgree.setSelected(!textviewAgree.isSelected());
                break;
            case R.id.button_submit:
                String smsTel = cellEmail.getInfoText();
                String loginName = cellLoginName.getInfoText();
                String password = cellPassword.getInfoText();
                String rePassword = cellRepassword.getInfoText();
                String sms = cellMsgInfo.getInfoText();

                if (TextUtils.isEmpty(loginName)) {
                    showToast("用户名不可为空");
                    return;
                }
                if (TextUtils.isEmpty(smsTel)) {
                    showToast("电话不能为空");
                    return;
                }
                if (TextUtils.isEmpty(smsTel)) {
                    showToast("用户名不可为空");
                    return;
                }
                if (TextUtils.isEmpty(sms)) {
                    showToast("短信验证码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    showToast("密码不能为空");
                    return;
                }
                if (!password.equals(rePassword)) {
                    showToast("两次输入的密码不一致");
                    return;
                }
                if (!textviewAgree.isSelected()) {
                    showToast("同意协议才能注册哦~");
                    return;
                }
                // A verifyCode below zero means no code has been requested yet, so every entry is
                // rejected until requestSmsCode has run.
                if (verifyCode < 0 || !sms.equals(verifyCode + "")) {
                    showToast("验证码不正确");
                    return;
                }
                registerUser(loginName, smsTel, password, gender);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_register);
        navBar.setTitle("注册饭来了");
        // initViews dereferences the bound view fields, so it must follow setContentLayout.
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is null when no code was ever requested.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
