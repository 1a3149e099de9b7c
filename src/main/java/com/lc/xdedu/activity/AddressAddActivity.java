// Add-address screen, the add twin of AddressEditActivity on its layout (delete button hidden): checks
// name, phone, area and details, sends AddressAddPost (Member/addressadd), and on code 200 posts
// AddressChangeEvent (AddressListActivity reloads on it) and finishes.
package com.lc.xdedu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.xdedu.R;
import com.lc.xdedu.base.BaseActivity;
import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.conn.AddressAddPost;
import com.lc.xdedu.eventbus.AddressChangeEvent;
import com.lc.xdedu.utils.TextUtil;
import com.lc.xdedu.utils.Utils;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.util.UtilKeyBoard;
import com.zcx.helper.view.AppUsername;

import org.greenrobot.eventbus.EventBus;

/**
 * The chosen area lives only in province, city and area, and only the picker callback sets them.
 * The text in chooiceAreaTv is never read back.
 */
public class AddressAddActivity extends BaseActivity implements View.OnClickListener {

    private EditText nameEt;
    private AppUsername phoneEt;
    private TextView chooiceAreaTv;
    private EditText detailsEt;
    private CheckBox checkbox;

    /**
     * The picker is created with the activity and must get init(this) in onCreate before any
     * showCityPicker call.
     */
    private CityPickerView mPicker = new CityPickerView();
    /**
     * These stay null until the user confirms a choice in the picker. The three are always set
     * together, so save() checks only province.
     */
    private String province;
    private String city;
    private String area;

    /**
     * One request object is reused for every save, and save() assigns each field before execute.
     * The server message is shown whatever the code, but only code 200 notifies the list and
     * finishes. Any other code keeps the form open for correction.
     */
    private AddressAddPost addAddressPost = new AddressAddPost(new AsyCallBack<BaseDataResult>() {
        @Override
        public void onSuccess(String toast, int what, BaseDataResult result) throws Exception {
            ToastUtils.showShort(result.message);
            if (result.code == 200) {
                EventBus.getDefault().post(new AddressChangeEvent());
                finish();
            }
        }

        @Override
        public void onFail(String toast, int what) throws Exception {
            ToastUtils.showShort("服务器出去散心了~");
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_edit_layout);
        setTitleName("添加地址");
        mPicker.init(this);

        nameEt = findViewById(R.id.edit_address_name_et);
        phoneEt = findViewById(R.id.edit_address_phone_et);
        chooiceAreaTv = findViewById(R.id.edit_chooice_area_tv);
        detailsEt = findViewById(R.id.edit_address_details_et);
        checkbox = findViewById(R.id.address_default_checkbox);
        // The layout is shared with the edit screen, and its delete button is hidden because there
        // is nothing to delete yet.
        findViewById(R.id.edit_del_tv).setVisibility(View.GONE);
        findViewById(R.id.edit_chooice_area_layout).setOnClickListener(this);
        findViewById(R.id.edit_save_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (!Utils.notFastClick()) {
            return;
        }
        if (view.getId() == R.id.edit_chooice_area_layout) {
            selectAddress();
        } else if (view.getId() == R.id.edit_save_tv) {
            save();
        }
    }

    /**
     * The checks run in order: name, phone, area, then details. The first failure stops the save,
     * and an empty name or details field uses that field's hint as the toast text.
     */
    private void save() {
        if (TextUtil.isNull(nameEt.getEditableText().toString())) {
            ToastUtils.showShort(nameEt.getHint());
            return;
        }
        // If getTextString throws, the save stops here with no toast of its own. mobile is set on
        // the request before the area check, so a later failed check leaves it assigned.
        try {
            addAddressPost.mobile = phoneEt.getTextString();
        } catch (Exception e) {
            return;
        }
        if (TextUtil.isNull(province)) {
            ToastUtils.showShort("请选择地区");
            return;
        }
        if (TextUtil.isNull(detailsEt.getEditableText().toString())) {
            ToastUtils.showShort(detailsEt.getHint());
            return;
        }
        addAddressPost.sname = nameEt.getEditableText().toString();
        addAddressPost.province = province;
        addAddressPost.city = city;
        addAddressPost.country = area;
        addAddressPost.address = detailsEt.getEditableText().toString();
        // location_address is sent as the same text as address.
        addAddressPost.location_address = addAddressPost.address;
        // A checked box sends 1 (default address), and an unchecked one sends 0.
        addAddressPost.is_default = checkbox.isChecked() ? 1 : 0;
        addAddressPost.execute();
    }

    /**
     * The soft keyboard is closed for each of the three inputs before the wheel opens.
     */
    private void selectAddress() {
        UtilKeyBoard.closeKeybord(nameEt);
        UtilKeyBoard.closeKeybord(phoneEt);
        UtilKeyBoard.closeKeybord(detailsEt);
        // The config is rebuilt on every open, so the province–city–district wheel always starts
        // at 黑龙江省/哈尔滨市/道里区, not at the previous choice.
        mPicker.setConfig(new CityConfig.Builder()
                .title("选择省市区")
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                .province("黑龙江省")
                .city("哈尔滨市")
                .district("道里区")
                .setShowGAT(true)
                .build());
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // All three names are stored at once, and the label joins them with spaces, for
                // example "黑龙江省 哈尔滨市 道里区".
                AddressAddActivity.this.province = province.getName();
                AddressAddActivity.this.city = city.getName();
                AddressAddActivity.this.area = district.getName();
                chooiceAreaTv.setText(province.getName() + " " + city.getName() + " " + district.getName());
            }

            // Cancelling keeps any earlier choice and its label.
            @Override
            public void onCancel() {
            }
        });
        mPicker.showCityPicker();
    }
}
