// Regional agency screen opened by the my tab's agency row; the code names nothing for it but the screen,
// so it holds only the title bar titled 区域代理.
package com.lc.xdedu.activity;

import android.os.Bundle;

import com.lc.xdedu.R;
import com.lc.xdedu.base.BaseActivity;

public class ZoneAgencyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zone_agency);
        setTitleName("区域代理");
    }
}
