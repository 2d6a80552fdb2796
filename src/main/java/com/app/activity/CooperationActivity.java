/*
 * Collects a merchant's cooperation application and posts it to the "AddMerchant" web service.
 * onCheckedChanged keeps poiLicence in step with the radio buttons. onClick for the submit button
 * checks name, address, contact and phone in turn. addMerchant then builds the request map and
 * hands the reply to a CooperationCallback built with this activity. City and region are fixed
 * strings in onClick, while the city and countryside cells are disabled in onCreate.
 */
package com.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.app.common.util.PhoneUtils;
import com.app.common.widget.CellView;
import com.app.webservice.WebServiceClient;
import com.chijiusong.o2otakeout.R;
import com.yy.activity.base.YYNavActivity;

import java.util.HashMap;
import java.util.Map;

public class CooperationActivity extends YYNavActivity implements
		RadioGroup.OnCheckedChangeListener {

	@Bind(R.id.cell_name)
	CellView cellName;
	@Bind(R.id.cell_city)
	CellView cellCity;
	@Bind(R.id.cell_countryside)
	CellView cellCountryside;
	@Bind(R.id.cell_detail_address)
	CellView cellDetailAddress;
	@Bind(R.id.cell_contract)
	CellView cellContract;
	@Bind(R.id.cell_area)
	CellView cellArea;
	@Bind(R.id.cell_store_type)
	CellView cellStoreType;
	@Bind(R.id.cell_other_store)
	CellView cellOtherStore;
	@Bind(R.id.button_delete)
	TextView buttonDelete;
	@Bind(R.id.rb_has)
	RadioButton rbHas;
	@Bind(R.id.rb_nohas)
	RadioButton rbNohas;
	@Bind(R.id.radio_group)
	RadioGroup radioGroup;


	/**
	 * Sent as poi_licence; it stays 0 ("no licence") until rbHas is checked.
	 */
	private int poiLicence = 0;


	/**
	 * The poiLicence parameter shadows the field; appending "" turns it into "0" or "1" for the
	 * string-only request map.
	 */
	void addMerchant(String poiName, String address, String username, String phone, String city, String region, String otherPlatform, String poiType, int poiLicence) {
		dismissProgressDialog();
		Map<String, String> requestParams = new HashMap<String, String>();
		requestParams.put("poi_name", poiName); // 商户名称
		requestParams.put("address", address); // 地址
		requestParams.put("username", username); // 联系人
		requestParams.put("phone", phone); //联系人电话
		requestParams.put("city", city); // 城市
		requestParams.put("region", region); // 区域
		requestParams.put("other_platform", otherPlatform); //其他平台
		requestParams.put("poi_type", poiType); // 商家类型
		requestParams.put("poi_licence", poiLicence + ""); //是否有证照（0无 1 有）
		WebServiceClient.call("http://www.takeout.example/WebService.asmx", "AddMerchant", requestParams,
				new CooperationCallback(this));
	}




	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentLayout(R.layout.user_cooperation_page);
		navBar.setTitle("商务合作");
		radioGroup.setOnCheckedChangeListener(this);
		navBar.setBackVisible(false);
		bindClickListeners(buttonDelete);
		// Disabling these info views keeps the city and countryside cells from being edited;
		// onClick never reads them.
		cellCity.getInfoView().setEnabled(false);
		cellCountryside.getInfoView().setEnabled(false);

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The default branch leaves poiLicence as it was, for example when the group reports -1
		// after its check is cleared.
		switch (checkedId) {
			case R.id.rb_has:
				poiLicence = 1;
				break;
			case R.id.rb_nohas:
				poiLicence = 0;
				break;
			default:
				break;
		}
	}

	@Override
	public void onClick(View v) {

		super.onClick(v);
		switch (v.getId()) {
			case R.id.button_delete:
				// cellContract holds the contact name and cellArea the contact phone, matching the
				// order of addMerchant's parameters.
				String dianpuName = cellName.getInfoText();
				String addressText = cellDetailAddress.getInfoText();
				String contractText = cellContract.getInfoText();
				String contractPhone = cellArea.getInfoText();
				String otherPlatform = cellOtherStore.getInfoText();
				String poiType = cellStoreType.getInfoText();

				// The checks run in order and return at the first failure, so only one toast
				// appears; store type and other platform may be empty.
				if (TextUtils.isEmpty(cellName.getInfoText())) {
					showToast("商户名称不能为空！");
					return;
				}

				if (TextUtils.isEmpty(cellDetailAddress.getInfoText())) {
					showToast("详细地址不能为空！");
					return;
				}

				if (TextUtils.isEmpty(cellContract.getInfoText())) {
					showToast("联系人不能为空！");
					return;
				}

				if (TextUtils.isEmpty(cellArea.getInfoText())) {
					showToast("联系人电话不能为空！");
					return;
				} else {
					// The format check runs only after the phone field is known to be non-empty.
					if (!PhoneUtils.isMobileNumber(cellArea.getInfoText())) {
						showToast("联系人电话格式不对！");
						return;
					}
				}



				// The fixed city and region strings are sent in place of the disabled cells.
				addMerchant(dianpuName, addressText, contractText, contractPhone, "安阳市", "林州市", otherPlatform, poiType, poiLicence);



				break;
		}
	}






}
