/*
 * Shows a change-password form whose rows come from an XML asset, which is parsed into section
 * records for PasswordListAdapter. Typed text goes into inputValues, keyed by each input's tag,
 * through the focus and text listeners this activity provides. The focus tags let the adapter
 * restore focus after cells are rebuilt. Saving from the nav button or a "submit" row validates
 * the three entries and sends ModifyPassword with the old and new passwords.
 */
package com.app.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.app.webservice.WebServiceClient;
import com.chijiusong.o2otakeout.R;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.section.SectionedAdapter;
import com.yy.common.section.SectionedDataSource;
import com.yy.common.section.SectionedListener;
import com.yy.common.util.AssetReader;
import com.yy.common.util.Logger;
import com.yy.common.util.UserSession;
import com.yy.data.json.model.JsonRecord;
import com.yy.data.json.model.OrderListModel;
import com.yy.data.json.model.RecordParser;

import java.util.HashMap;

public class UserSetPasswordActivity extends YYNavActivity implements TextWatcher, View.OnFocusChangeListener {

    public static String KEY_NAME = "name";
    public static String KEY_PHONE = "phone";
    public static String KEY_AREA_NAME = "areaName";
    public static String KEY_ADDRESS = "address";
    public static String KEY_IS_DEFAULT = "isDefault";
    public static String KEY_MOBILE_PHONE = "mobilePhone";
    public static String KEY_LOGO_IMG = "logoImg";

    /**
     * Set in loadSources before the adapter is created, and read by PasswordListAdapter for
     * section and row counts.
     */
    OrderListModel sectionList;
    /**
     * Holds typed text keyed by input tag, e.g. "oldPassword" or "newPassword1", because the
     * list's cells are recycled and cannot keep the text themselves.
     */
    JsonRecord inputValues = new JsonRecord();

    String currentFocusTag;//当前焦点控件
    String lastFocusTag;//上一次焦点控件

    SectionedListener itemClickListener = new PasswordItemClickListener(this);
    SectionedDataSource passwordDataSource = new PasswordListAdapter(this);
    private SectionedAdapter passwordAdapter;
    UserSession userManager = UserSession.getInstance();

    @Bind(R.id.listview)
    ListView listview;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every input shares this watcher, so the text goes to whichever tag has focus. When no
        // field is focused, nothing is stored.
        if (currentFocusTag != null) {
            inputValues.put(currentFocusTag, s.toString());
        }
    }

    @Override
    public void onRightClicked() {
        // The nav bar's right button runs the same validation and submission as a "submit" row.
        submitPassword();
    }

    /**
     * Blank gap rows are added above and below the form.
     */
    private void addGapItems(ListView listView) {
        listView.addHeaderView(View.inflate(this, R.layout.common_gap_item, null));
        listView.addFooterView(View.inflate(this, R.layout.common_gap_item, null));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.common_list_page);

        initNavBar();

        loadSources();
    }

    private void initNavBar() {
        navBar.setTitle("修改密码");
        navBar.setRightButtonVisible(true);
        navBar.setRightButtonText("保存  ");
    }

    private void loadSources() {
        // The asset text is parsed into records, and the rows are taken from "sources", then
        // "section", then each section's "cell" list.
        JsonRecord sources = RecordParser.parseXml(AssetReader.readAssetText(this, "Sources_UserSetPasswordActivity.xml"));
        Logger.info(sources);
        sectionList = sources.getRecord("sources").getList("section");

        // Header and footer are added before setAdapter, which older Android versions require.
        addGapItems(listview);

        passwordAdapter = new SectionedAdapter(this, passwordDataSource, itemClickListener);
        listview.setAdapter(passwordAdapter);
        listview.setOnItemClickListener(passwordAdapter);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Setting both tags lets afterTextChanged store text under this field and lets the
            // adapter restore focus here after a rebuild.
            currentFocusTag = v.getTag().toString();
            lastFocusTag = currentFocusTag;
        } else if (v.getTag().toString().equals(currentFocusTag)) {
            currentFocusTag = null;
        }
    }

    /**
     * Checks run in order and stop at the first failure: empty fields, then the new password's
     * length of 5 to 15 characters, then whether both new entries match. For example, filled
     * fields with "abcd" fail the minimum length, and "abcdef" against "abcdeg" fails the match.
     */
    final void submitPassword() {
        String oldPassword = inputValues.getString("oldPassword");
        String newPassword1 = inputValues.getString("newPassword1");
        String newPassword2 = inputValues.getString("newPassword2");

        if (TextUtils.isEmpty(oldPassword)) {
            showToast("请输入旧密码!");
        } else if (TextUtils.isEmpty(newPassword1)) {
            showToast("请输入新密码!");
        } else if (TextUtils.isEmpty(newPassword2)) {
            showToast("请确认新密码!");
        } else if (newPassword1.length() > 15) {
            showToast("密码长度不能超过15位!");
        } else if (newPassword1.length() < 5) {
            showToast("密码长度不能低于5位!");
        }
        else if (!newPassword1.equals(newPassword2)) {
            showToast("两次密码输入不一致，请重新输入!");
        } else {
            modifyPassword(oldPassword, newPassword1,newPassword2);
        }
    }

    void modifyPassword(String oldPassword, String newPassword1, String newPassword2) {

        dismissProgressDialog();

        HashMap<String, Object> arguments = new HashMap<>();

        // The session token is sent under the "userName" key, next to the old and new passwords;
        // the confirmation entry is not sent.
        arguments.put("userName", userManager.getToken());
        arguments.put("oldpassword", oldPassword);//旧密码
        arguments.put("password", newPassword1);//新密码

        // The reply is handled by ModifyPasswordCallback.
        WebServiceClient.call("http://www.takeout.example/WebService.asmx", "ModifyPassword", arguments, new ModifyPasswordCallback(this));
    }

}
