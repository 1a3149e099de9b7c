/*
 * Shows one course's packages. onCreate styles a transparent title bar with white back icon and
 * text, and shows the stored class name as a placeholder header. It then sends a request with the
 * intent's "id" and, if present, "classid". On success the callback keeps the whole response,
 * replaces the header with the returned title and gives the package list to the adapter. Item
 * clicks read that kept response to choose which screen to open and what to pass, so clicks only
 * work once a response has arrived.
 */
package com.lc.xdedu.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.R;
import com.lc.xdedu.adapter.phase2.NewPackageAdapter;
import com.lc.xdedu.base.BaseActivity;
import com.lc.xdedu.conn.NewSetMealShowPost;
import com.lc.xdedu.httpresult.SetMealShowResult;
import com.lc.xdedu.utils.ChangeUtils;
import com.lc.xdedu.utils.ConverUtils;
import com.lc.xdedu.utils.PropertyUtils;
import com.lc.xdedu.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;

import java.io.Serializable;

public class CoursePackageNewAct extends BaseActivity {

    @BindView(R.id.top_bar_high_layout)
    FrameLayout top_bar_high_layout;
    @BindView(R.id.title_line_img)
    TextView title_line_img;
    @BindView(R.id.base_title_layout)
    LinearLayout base_title_layout;
    @BindView(R.id.base_title_left_img)
    ImageView base_title_left_img;
    @BindView(R.id.base_title_name_tv)
    TextView base_title_name_tv;
    @BindView(R.id.param_title_tv)
    TextView param_title_tv;
    @BindView(R.id.course_package_rv)
    RecyclerView course_package_rv;
    private NewPackageAdapter packageAdapter;
    /**
     * Last successful response; the click listener indexes into its setmeal list with the
     * adapter's row position, so it must be the same list that was handed to the adapter.
     */
    private SetMealShowResult result;


    /**
     * Created once with the activity; onCreate fills its id and classid fields before execute.
     */
    private NewSetMealShowPost setMealShowPost = new NewSetMealShowPost(new AsyCallBack<SetMealShowResult>() {
        @Override
        public void onSuccess(String toast, int what, Object o, SetMealShowResult result) throws Exception {
            super.onSuccess(toast, what, o, result);
            // Kept so the click listener can later look up the tapped package and its entries.
            CoursePackageNewAct.this.result = result;
            param_title_tv.setText(result.data.title);
            packageAdapter.setList(result.data.setmeal);
        }

        @Override
        public void onFail(String toast, int what) throws Exception {
            super.onFail(toast, what);
        }
    });
    private String id = "";
    private String classid = "";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_course_package_new);
        ButterKnife.bind(this);
        // Sizes the top spacer to the height PropertyUtils.getNoticeHeight reports, so the
        // transparent title sits below it.
        ConverUtils.setStatusBarHeight(top_bar_high_layout, PropertyUtils.getNoticeHeight(this));
        setTitleName(R.string.course_package);
        title_line_img.setVisibility(View.GONE);
        base_title_layout.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        ChangeUtils.setImageColor(base_title_left_img, R.color.white);
        base_title_name_tv.setTextColor(ContextCompat.getColor(context, R.color.white));
        // Placeholder until onSuccess replaces it with data.title.
        param_title_tv.setText(BaseApplication.basePreferences.readClassName());

        course_package_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        course_package_rv.setNestedScrollingEnabled(false);
        course_package_rv.setHasFixedSize(true);
        packageAdapter = new NewPackageAdapter(context);
        course_package_rv.setAdapter(packageAdapter);
        packageAdapter.setOnItemClickListener(new NewPackageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, int index) {
                // position selects the package row; index selects an entry inside that row's lis
                // list and is only used in the last branch.
                String meal = result.data.setmeal.get(position).meal;

                // A package whose meal is exactly "行测" or "申论" opens its own screen with the whole
                // lis list as "titles", a "position" of 0 and the meal as "title"; the tapped
                // index is ignored.
                if (meal.equals("行测")) {
                    startActivity(new Intent(context, XingCeIndustryMeasureActivity.class)
                            .putExtra("titles", (Serializable) result.data.setmeal.get(position).lis)
                            .putExtra("position", 0)
                            .putExtra("title", result.data.setmeal.get(position).meal));


                } else if (meal.equals("申论")) {

                    startActivity(new Intent(context, ShenLunIndustryMeasureActivity.class)
                            .putExtra("titles", (Serializable) result.data.setmeal.get(position).lis)
                            .putExtra("position", 0)
                            .putExtra("title", result.data.setmeal.get(position).meal));
                } else {

                    // Any other package opens the single tapped entry: its numeric type becomes
                    // the string extra "id", e.g. type 3 is sent as "3".
                    int type = result.data.setmeal.get(position).lis.get(index).type;

                    startVerifyActivity(OtherBasicsActivity.class, new Intent()
                            .putExtra("title",result.data.setmeal.get(position).lis.get(index).title)
                            .putExtra("id", type + ""));
                }
            }
        });

        // getStringExtra returns null when the extra is absent, which replaces the "" defaults.
        id = getIntent().getStringExtra("id");
        classid = getIntent().getStringExtra("classid");
        setMealShowPost.id = id;
        // classid goes onto the request only when TextUtil.isNull says it is non-empty; otherwise
        // the request keeps its own classid value.
        if (!TextUtil.isNull(classid))
            setMealShowPost.classid = classid;
        // Sent last, after the adapter and listener exist, because onSuccess writes into the
        // adapter.
        setMealShowPost.execute();

    }

}
