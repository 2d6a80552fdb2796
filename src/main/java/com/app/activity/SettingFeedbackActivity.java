/*
 * A feedback screen with a text box, whose changes FeedbackTextWatcher reports into the counter
 * view with 200 as its argument, and a submit button. A click rejects text that is empty after
 * trimming and otherwise calls submitFeedback, which closes the screen.
 */
package com.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.chijiusong.o2otakeout.R;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.util.UserSession;

/**
 * 意见反馈
 */
public class SettingFeedbackActivity extends YYNavActivity {

    @Bind(R.id.edittext_feedback)
    EditText editTextFeedBack;
    @Bind(R.id.textview_feedback_num)
    TextView textviewNum;
    @Bind(R.id.button_feedback)
    Button buttonSubmit;

    private void submitFeedback(String content) {
        getResources().getString(R.string.app_version_name);
        UserSession.getInstance().getUserId();
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the submit button is registered with this listener, so the handler does not switch
        // on the view id.
        String content = editTextFeedBack.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("您的意见反馈不能为空！");
            return;
        }
        submitFeedback(content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.setting_feedback_page);
        navBar.setTitle("意见反馈");

        buttonSubmit.setOnClickListener(this);
        editTextFeedBack.addTextChangedListener(new FeedbackTextWatcher(this, textviewNum, 200));
    }
}
