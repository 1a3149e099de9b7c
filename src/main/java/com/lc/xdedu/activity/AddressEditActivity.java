/*
 * Lets the user edit or delete one saved address that arrives as the serializable intent extra
 * "addressItem". onCreate copies that item into the form and into the fields that save later
 * sends. The area picker replaces only the province, city and area names. Save validates the form,
 * fills the shared AddressUpdatePost and executes it, while delete sends the item id through
 * AddressDeletePost. When either server reply has code 200, the screen posts an AddressChangeEvent
 * on EventBus so listeners can reload, then finishes; save and delete both read addressItem.id, so
 * the extra must be present.
 */
package com.lc.xdedu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.xdedu.R;
import com.lc.xdedu.base.BaseActivity;
import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.conn.AddressDeletePost;
import com.lc.xdedu.conn.AddressUpdatePost;
import com.lc.xdedu.entity.AddressDataItem;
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

public class AddressEditActivity extends BaseActivity {

    /**
     * View fields are filled by AddressEditActivity_ViewBinding when ButterKnife.bind runs in
     * onCreate, so they are null before that call.
     */
    @BindView(R.id.edit_address_name_et)
    EditText nameEt;
    @BindView(R.id.edit_address_phone_et)
    AppUsername phoneEt;
    @BindView(R.id.edit_chooice_area_layout)
    LinearLayout chooiceAreaLayout;
    @BindView(R.id.edit_chooice_area_tv)
    TextView chooiceAreaTv;
    @BindView(R.id.edit_address_details_et)
    EditText detailsEt;
    @BindView(R.id.edit_save_tv)
    TextView saveTv;
    @BindView(R.id.address_default_checkbox)
    CheckBox checkbox;

    /**
     * One picker per activity; it must get init(this) in onCreate before selectAddress calls
     * showCityPicker, and it is reused on every open.
     */
    CityPickerView mPicker = new CityPickerView();
    /**
     * 1 means default address and 0 means not; it starts from the item, follows the checkbox
     * afterwards, and is what save sends.
     */
    private int is_default;

    private String province_id;
    private String city_id;
    private String area_id;
    /**
     * These names start from the stored item and are overwritten by a picker selection; save sends
     * them, not the visible area text.
     */
    private String province;
    private String city;
    private String area;
    /**
     * Only the stored item sets street; the picker never changes it, so save resends the original
     * value.
     */
    private String street;
    private String address;
    private AddressDataItem addressItem;

    /**
     * A single request object is reused, and its fields are assigned just before each execute in
     * onViewClicked. On code 200 it announces the change and closes; any other code only shows the
     * server message and keeps the screen open.
     */
    private AddressUpdatePost updataAddressPost = new AddressUpdatePost(new AsyCallBack<BaseDataResult>() {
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
            // A network or server failure shows one fixed message and leaves the form as it was,
            // so the user can retry.
            ToastUtils.showShort("服务器出去散心了~");
        }
    });


    /**
     * Delete handles success the same way as update: it toasts the server message, and only code
     * 200 posts the change event and closes.
     */
    private AddressDeletePost deleteAddressPost = new AddressDeletePost(new AsyCallBack<BaseDataResult>() {
        @Override
        public void onSuccess(String toast, int what, BaseDataResult result) throws Exception {

            ToastUtils.showShort(result.message);
            if (result.code == 200) {
                EventBus.getDefault().post(new AddressChangeEvent());
                finish();
            }
        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_edit_layout);
        ButterKnife.bind(this);
        setTitleName(R.string.edit_address);
        mPicker.init(this);

        // A missing extra leaves every field null and is_default at 0, so the checkbox starts
        // unchecked.
        addressItem = (AddressDataItem) getIntent().getSerializableExtra("addressItem");

        if (addressItem != null) {
            province_id = addressItem.province;
            city_id = addressItem.city;
            area_id = addressItem.country;
            province = addressItem.province;
            city = addressItem.city;
            area = addressItem.country;
            street = addressItem.street;
            address = addressItem.address;
            is_default = addressItem.is_default;

            nameEt.setText(addressItem.sname);
            phoneEt.setText(addressItem.mobile);
            // The area text is "province city country" joined by single spaces; save only checks
            // that it is not the placeholder and not empty.
            chooiceAreaTv.setText(addressItem.province + " " + addressItem.city + " " + addressItem.country);
            detailsEt.setText(addressItem.address);

        }
        // The listener is attached after the initial state is set, so it only records the user's
        // later taps.
        checkbox.setChecked(is_default == 1 ? true : false);
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                is_default = isChecked ? 1 : 0;
            }
        });

    }

    public void onDelClick() {
        // The id is turned into a String by concatenation; this throws a NullPointerException when
        // no item was passed in.
        deleteAddressPost.id = addressItem.id + "";
        deleteAddressPost.execute();
    }

    @OnClick({R.id.edit_chooice_area_layout, R.id.edit_save_tv, R.id.edit_del_tv})
    public void onViewClicked(View view) {
        // Clicks for which Utils.notFastClick returns false are dropped entirely.
        if (Utils.notFastClick()) {
            switch (view.getId()) {
                case R.id.edit_chooice_area_layout:
                    selectAddress();
                    break;
                case R.id.edit_save_tv:


                    // Checks run in the order name, phone, area, details; the first one that fails
                    // shows a toast and returns before anything is sent.
                    if (TextUtil.isNull(nameEt.getEditableText().toString())) {
                        ToastUtils.showShort(nameEt.getHint());
                        return;
                    }

                    // If AppUsername.getTextString throws, the save is abandoned with no further
                    // message from this method.
                    try {
                        updataAddressPost.mobile = phoneEt.getTextString();
                    } catch (Exception e) {
                        return;
                    }
                    // The placeholder string is also the toast text, so an area that was never
                    // picked counts as missing.
                    if (chooiceAreaTv.getText().toString().equals("请选择地区") || TextUtil.isNull(chooiceAreaTv.getText().toString())) {
                        ToastUtils.showShort("请选择地区");
                        return;
                    }
                    if (TextUtil.isNull(detailsEt.getEditableText().toString())) {
                        ToastUtils.showShort(detailsEt.getHint());
                        return;
                    }


                    // location_address, lat and lng are copied unchanged from the stored item,
                    // while address takes the text now in the details field.
                    updataAddressPost.sname = nameEt.getEditableText().toString();
                    updataAddressPost.province = province;
                    updataAddressPost.city = city;
                    updataAddressPost.country = area;
                    updataAddressPost.street = street;
                    updataAddressPost.location_address = addressItem.address;
                    updataAddressPost.lat = addressItem.lat;
                    updataAddressPost.lng = addressItem.lng;
                    updataAddressPost.address = detailsEt.getEditableText().toString();
                    updataAddressPost.id = addressItem.id;
                    updataAddressPost.is_default = is_default;
                    updataAddressPost.execute();
                    break;
                case R.id.edit_del_tv:
                    onDelClick();
                    break;
            }
        }
    }

    private void selectAddress() {

        // All three inputs lose the keyboard so that the bottom wheel picker is not covered.
        UtilKeyBoard.closeKeybord(nameEt);
        UtilKeyBoard.closeKeybord(phoneEt);
        UtilKeyBoard.closeKeybord(detailsEt);

        // A three-level province, city and district wheel is rebuilt on every open and starts at
        // the configured default province, city and district, not at the current selection.
        CityConfig cityConfig = new CityConfig.Builder()
                .title("选择省市区")//标题
                .titleTextSize(18)//标题文字大小
                .titleTextColor("#585858")//标题文字颜色
                .titleBackgroundColor("#ffffff") //标题背景颜色 Color.parseColor(String s)
                .confirTextColor("#06cff7")//确定按钮文字颜色
                .confirmText("确定")//确定按钮文字
                .confirmTextSize(16)//确定按钮文字大小
                .cancelTextColor("#585858")//取消按钮文字颜色
                .cancelText("取消")//取消按钮文字
                .cancelTextSize(16)//取消按钮文字大小
                .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)//滚轮显示的模式
                .showBackground(true)//是否显示半透明背景
                .visibleItemsCount(5)//显示item的数量
                .province("黑龙江省")//默认显示的省份
                .city("哈尔滨市")//默认显示省份下面的城市
                .district("道里区")//默认显示城市下面的区县
                .provinceCyclic(true)//省份滚轮是否可以循环滚动
                .cityCyclic(true)//城市滚轮是否可以循环滚动
                .districtCyclic(true)//区县滚轮是否循环滚动
                .setCustomItemLayout(R.layout.item_city)//自定义item的布局
                .setCustomItemTextViewId(R.id.item_city_name_tv)//自定义item布局里面的textViewid
                .drawShadows(true)//滚轮显示模糊效果
                .setLineColor("#eeeeee")//中间横线的颜色
                .setLineHeigh(5)//中间横线的高度
                .setShowGAT(true)//显示"港澳台"地区
                .build();
        //设置级联数据
        mPicker.setConfig(cityConfig);
        //监听选择点击事件及返回结果
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // The listener parameters shadow the activity fields of the same name, so the
                // qualified this is needed to store the picked names.
                AddressEditActivity.this.province = province.getName();
                AddressEditActivity.this.city = city.getName();
                AddressEditActivity.this.area = district.getName();
                chooiceAreaTv.setText(province.getName() + " " + city.getName() + " " + district.getName());

            }

            @Override
            public void onCancel() {
            }
        });
        mPicker.showCityPicker();
    }

}
