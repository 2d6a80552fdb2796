/*
 * Screen for entering a new delivery address. A tap on the bound action button validates the text
 * in the address cell and sends it to the web service, where SaveAddressCallback handles the
 * result. Validation shows a toast and returns before any request is made.
 */
package com.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.app.common.widget.CellView;
import com.app.webservice.WebServiceClient;
import com.chijiusong.o2otakeout.R;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.util.UserSession;

import java.util.HashMap;

public class UserReceiptAddAddressActivity extends YYNavActivity {

    @Bind(R.id.cell_address)
    CellView cellAddress;
    @Bind(R.id.button_delete)
    TextView buttonDelete;

    private UserSession userInfo = UserSession.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.user_repair_add_address_page);

        navBar.setTitle("新建收货地址");
        // The navigation bar's right button is hidden, so saving only happens through
        // buttonDelete.
        navBar.setRightButtonVisible(false);
        navBar.setRightButtonText("保存　");

        bindClickListeners(buttonDelete);
    }

    /**
     * The request map carries the session's user id and the given address. The reply goes to
     * SaveAddressCallback.
     */
    void requestSaveAddress(String consigneeName,String address) {
        dismissProgressDialog();
        HashMap mapData = new HashMap();
        mapData.put("userid", userInfo.getUserId());
        mapData.put("UsersAddress",address);//地址

        WebServiceClient.call("https://www.takeout-orders.example/WebService.asmx", "SaveAddress", mapData, new SaveAddressCallback(this));

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.button_delete:
                // Length is checked on the untrimmed text, the empty check on the trimmed text, and
                // the value is sent trimmed. The limit counts Java chars.
                if (cellAddress.getInfoText().length() > 50) {
                    showToast("收货地址不能超过50字");
                    return;
                }
                // Whitespace-only text such as "   " trims to empty and is rejected here.
                if (TextUtils.isEmpty(cellAddress.getInfoText().trim())) {
                    showToast("收货地址不能为空");
                    return;
                }
                requestSaveAddress(UserSession.getInstance().getAccount(), cellAddress.getInfoText().trim());
                break;

        }
    }
}
