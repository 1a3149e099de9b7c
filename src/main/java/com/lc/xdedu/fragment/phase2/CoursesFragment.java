/*
 * Shows a horizontal strip of course categories above a vertical list of grouped courses, filled
 * by a chain of three requests. Loading starts with the region list (what 0). When that request
 * ends it requests the categories. setSelectType then picks a category and stores its id, name and
 * relation flag in app preferences. initData reads the saved class id and region id from those
 * preferences to load the courses, so selection and loading share state only through preferences.
 * Pull-to-refresh, a city pick, a category tap and payment events all end in initData.
 */
package com.lc.xdedu.fragment.phase2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jaeger.library.StatusBarUtil;
import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.R;
import com.lc.xdedu.activity.CourseDetailNewActivity;
import com.lc.xdedu.activity.CourseDetailsActivity;
import com.lc.xdedu.activity.CoursePackageNewAct;
import com.lc.xdedu.activity.LinuxDetailActivity;
import com.lc.xdedu.activity.LoginActivity;
import com.lc.xdedu.adapter.phase2.CourseListAdapter;
import com.lc.xdedu.adapter.phase2.TitleTypeAdapter;
import com.lc.xdedu.conn.CourseIndexPost;
import com.lc.xdedu.conn.CurriculumTypePost;
import com.lc.xdedu.conn.IndexProvPost;
import com.lc.xdedu.entity.CurriculumTypeItem;
import com.lc.xdedu.entity.SelectCityItem;
import com.lc.xdedu.entity.phase2.CourseBean;
import com.lc.xdedu.eventbus.PaySuccessEvent;
import com.lc.xdedu.httpresult.CurriculumTypeResult;
import com.lc.xdedu.httpresult.IndexProResult;
import com.lc.xdedu.utils.ConverUtils;
import com.lc.xdedu.utils.PopupUtil;
import com.lc.xdedu.utils.PropertyUtils;
import com.lc.xdedu.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.Http;
import com.zcx.helper.util.UtilToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 课程页面
 */
public class CoursesFragment extends AppV4Fragment {


	/**
	 * The id is stored under "class_ID" and read back in onActivityCreated, where it picks which
	 * category starts selected once the categories arrive.
	 */
	public static CoursesFragment newInstance(String id) {
		Bundle b = new Bundle();
		CoursesFragment fragment = new CoursesFragment();
		b.putString("class_ID", id);
		fragment.setArguments(b);
		return fragment;
	}

	@Override
	protected int layoutId() {
		return R.layout.fragment_course;
	}

	/**
	 * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
	 */
	private Unbinder unbinder;
	@BindView(R.id.home_bar_high_layout)
	FrameLayout barHighLayout;
	@BindView(R.id.ll_top)
	LinearLayout ll_top;
	@BindView(R.id.header_location_city_tv)
	TextView header_location_city_tv;
	@BindView(R.id.course_rv_type)
	RecyclerView course_rv_type;
	@BindView(R.id.course_rv)
	RecyclerView course_rv;
	@BindView(R.id.smart_refresh_layout)
	SmartRefreshLayout smartRefreshLayout;
	private TitleTypeAdapter titleTypeAdapter;
	private CourseListAdapter courseListAdapter;
	private String[] titles;
	private String[] ids;
	private String[] relations;
	/**
	 * The title adapter holds this same list through setList, so clearing and refilling it and
	 * then notifying redraws the strip; its emptiness also tells pull-to-refresh whether to
	 * restart the whole chain.
	 */
	private List<CurriculumTypeItem> typeItemList = new ArrayList<>();
	/**
	 * Empty until a region request succeeds; the city label's click handler checks its size to
	 * decide between fetching regions first or opening the picker directly.
	 */
	private List<SelectCityItem> mSelectCityItem = new ArrayList<>();
	/**
	 * On code 200 the category list is replaced and setSelectType chooses one, which in turn
	 * starts the course load; any other code leaves the previous categories in place.
	 */
	private CurriculumTypePost mCurriculumTypePost = new CurriculumTypePost(new AsyCallBack<CurriculumTypeResult>() {
		@Override
		public void onSuccess(String toast, int what, CurriculumTypeResult result) throws Exception {
			super.onSuccess(toast, what, result);
			if (result.code == 200) {
				typeItemList.clear();
				typeItemList.addAll(result.data);
				setSelectType();
			}
		}

		@Override
		public void onEnd(String toast, int what) throws Exception {
			super.onEnd(toast, what);
			// With no types there is no course load to stop the refresh spinner.
			if (typeItemList.size() == 0) {
				smartRefreshLayout.finishRefresh();
			}
		}
	});
	/**
	 * Outer list holds one entry per course group and each inner list holds that group's courses;
	 * the course adapter shares this reference, and clicks index it as
	 * list.get(father).get(adapterPosition).
	 */
	public List<List<CourseBean>> list = new ArrayList<>();
	private CourseIndexPost courseIndexPost = new CourseIndexPost(new AsyCallBack<CourseIndexPost.Info>() {
		@Override
		public void onSuccess(String toast, int what, Object o, CourseIndexPost.Info info) throws Exception {
			super.onSuccess(toast, what, o, info);
			// The list is replaced, not appended to, because load-more is disabled and each
			// request returns the full course set.
			list.clear();
			list.addAll(info.list);
			courseListAdapter.notifyDataSetChanged();
		}

		@Override
		public void onFail(String toast, int what) throws Exception {
			super.onFail(toast, what);
			UtilToast.show(toast);
		}

		@Override
		public void onEnd(String toast, int what) throws Exception {
			super.onEnd(toast, what);
			// Ends the pull-to-refresh animation whether the course request succeeded or failed.
			smartRefreshLayout.finishRefresh();
		}
	});


	/**
	 * The what value marks the caller: 0 for the initial load and refresh chain, 1 for a tap on
	 * the city label that found no regions cached.
	 */
	private IndexProvPost mIndexProvPost = new IndexProvPost(new AsyCallBack<IndexProResult>() {
		@Override
		public void onSuccess(String toast, int what, IndexProResult result) throws Exception {
			super.onSuccess(toast, what, result);
			if (result.code == 200) {
				mSelectCityItem = result.data;
				// The first region only becomes the default when no city is saved yet; on a first
				// run the label then shows that region's name instead of "请选择".
				if (TextUtils.isEmpty(BaseApplication.basePreferences.readCity())) {
					header_location_city_tv.setText(mSelectCityItem.get(0).name);
					BaseApplication.basePreferences.saveCity(mSelectCityItem.get(0).name);
				}
				// The region id is saved separately because initData sends it as regionid.
				if (TextUtils.isEmpty(BaseApplication.basePreferences.readCityId()))
					BaseApplication.basePreferences.saveCityId(mSelectCityItem.get(0).id);
				if (what == 1) {
					showCityPickerView();
				}
			}

		}

		@Override
		public void onEnd(String toast, int what) throws Exception {
			super.onEnd(toast, what);
			// Only the what 0 chain goes on to load categories, so a city-label tap never reloads
			// the category strip.
			if (what == 0) {
				mCurriculumTypePost.execute(getContext(), true);
			}
		}
	});

	/**
	 * Taken from the arguments and used once by setSelectType; it is cleared after a match, so
	 * later category reloads no longer honour it.
	 */
	private String classID = "";

	/**
	 * Restores the light status bar each time the fragment is shown again by a hide/show switch.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		if (!hidden) {
			StatusBarUtil.setLightMode(getActivity());
		}

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Paired with the unregister in onDestroyView; PaySuccessEvent is delivered to
		// onIndustryBasicsEvent while registered.
		EventBus.getDefault().register(this);
		ConverUtils.setStatusBarHeight(barHighLayout, PropertyUtils.getNoticeHeight(getActivity()));
		// The saved city is shown if present, otherwise the placeholder until regions load.
		header_location_city_tv.setText(TextUtils.isEmpty(BaseApplication.basePreferences.readCity()) ? "请选择" : BaseApplication.basePreferences.readCity());

		Bundle b = getArguments();
		if (b != null) {
			classID = b.getString("class_ID");
		}
		initSmartRefreshLayout();
		initRecyclerView();
		mIndexProvPost.execute(0);
	}

	private void initSmartRefreshLayout() {
		// Load-more is turned off, which is why onLoadMore does nothing.
		smartRefreshLayout.setEnableLoadMore(false);
		smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshLayout) {
			}

			@Override
			public void onRefresh(RefreshLayout refreshLayout) {
				// No categories means the first chain has not produced any, so refresh restarts
				// from the region request instead of loading courses with no class id.
				if (typeItemList.size() == 0) {
					mIndexProvPost.execute(0);
				} else {
					initData();
				}
			}
		});
	}

	private void initRecyclerView() {
		course_rv_type.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
		titleTypeAdapter = new TitleTypeAdapter(getContext());
		course_rv_type.setAdapter(titleTypeAdapter);
		titleTypeAdapter.setList(typeItemList);
		titleTypeAdapter.setSelectColorId(R.color.text_black);
		titleTypeAdapter.setOnItemClickListener(new TitleTypeAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				// Clears every flag before setting the tapped one, so exactly one category is
				// marked chosen.
				for (CurriculumTypeItem item : typeItemList) {
					item.isChoose = false;
				}
				typeItemList.get(position).isChoose = true;
				titleTypeAdapter.notifyDataSetChanged();
				BaseApplication.basePreferences.saveClassId(typeItemList.get(position).id);
				// The relation value "1" is stored as a boolean and also decides below whether the
				// city label is visible.
				BaseApplication.basePreferences.setRelation(typeItemList.get(position).relation.equals("1"));
				BaseApplication.basePreferences.saveClassName(typeItemList.get(position).title);
				if (typeItemList.get(position).relation.equals("1")) {
					header_location_city_tv.setVisibility(View.VISIBLE);
				} else {
					header_location_city_tv.setVisibility(View.GONE);
				}
				// The course load runs after the new class id is saved, since initData reads it
				// from preferences.
				initData();
			}
		});


		course_rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
		course_rv.setNestedScrollingEnabled(false);
		course_rv.setHasFixedSize(true);
		courseListAdapter = new CourseListAdapter(getContext());
		course_rv.setAdapter(courseListAdapter);
		courseListAdapter.setList(list);
		courseListAdapter.setOnItemClickListener(new CourseListAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int father, int adapterPosition) {
				myOnClickItem(father, adapterPosition);
			}
		});
	}

	/**
	 * 点击课程
	 */
	private void myOnClickItem(int father, int adapterPosition) {
		CourseBean bean = list.get(father).get(adapterPosition);
		// Type 2 opens course details, type 1 requires login and opens a package (rich 1) or
		// course detail, type 0 opens LinuxDetailActivity; any other type is ignored.
		switch (bean.type) {
			case 2:
				// Only the type 2 branch is guarded against rapid repeated taps.
				if (Utils.notFastClick()) {
					Intent intent = new Intent(getActivity(), CourseDetailsActivity.class).putExtra("id", bean.id);
					startActivity(intent);
				}
				break;
			case 1:
				// The callback runs once the user is logged in, and the saved class id is passed
				// along to either detail screen.
				LoginActivity.CheckLoginStartActivity(getActivity(), new LoginActivity.LoginCallBack() {
					@Override
					public void login() {
						if (bean.rich == 1) {
							startVerifyActivity(CoursePackageNewAct.class, new Intent().putExtra("id", bean.id).putExtra("classid", BaseApplication.basePreferences.readClassId()));
						} else {
							CourseDetailNewActivity.launchActivity(getActivity(), BaseApplication.basePreferences.readClassId(), bean.id, bean.title, false);
						}
					}
				});

				break;
			case 0:
				LinuxDetailActivity.launchActivity(getContext(), 1, 1, bean.id, bean.title, true);
				break;

		}
	}

	private void showCityPickerView() {
		// The popup is anchored to the top bar and lists the cached regions.
		PopupUtil popupUtil = new PopupUtil(getContext(), ll_top);
		popupUtil.showBackReason(mSelectCityItem, new PopupUtil.OnChooseCityListener() {
			@Override
			public void OnChoose(int pos) {
				// pos indexes mSelectCityItem, the same list the popup was given; the pick is
				// saved before reloading, so initData sends the new region id.
				SelectCityItem city = mSelectCityItem.get(pos);
				header_location_city_tv.setText(city.name);
				BaseApplication.basePreferences.saveCity(city.name);
				BaseApplication.basePreferences.saveCityId(city.id);
				initData();
			}
		});
	}

	private void initData() {
		Http.getInstance().dismiss();
		// Both parameters come from preferences, so callers must save the class and city before
		// calling this.
		courseIndexPost.classid = BaseApplication.basePreferences.readClassId();
		courseIndexPost.regionid = BaseApplication.basePreferences.readCityId();
		courseIndexPost.execute(getContext(), true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The base class inflates the layout from layoutId; binding must follow so the annotated
		// fields point at views in it.
		View view = super.onCreateView(inflater, container, savedInstanceState);
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
		EventBus.getDefault().unregister(this);
	}

	@OnClick({R.id.header_location_city_tv})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.header_location_city_tv:
				// The picker needs the region list, so an empty cache triggers a fetch with what 1
				// that opens the picker on success.
				if (mSelectCityItem.size() == 0) {
					mIndexProvPost.execute(1);
				} else {
					showCityPickerView();
				}
				break;
		}
	}

	@Subscribe
	public void onIndustryBasicsEvent(PaySuccessEvent event) {
		// A payment event reloads the course list with the current class and region.
		initData();
	}

	public void setSelectType() {
		if (typeItemList.size() > 0) {
			// Counts categories that do not match classID; it equals the list size only when
			// nothing matched. With 3 categories and a match at index 1, the loop breaks with
			// isChoose at 1 and the fallback is skipped; with no match it reaches 3 and the first
			// category is selected.
			int isChoose = 0;
			for (int i = 0; i < typeItemList.size(); i++) {
				if (classID.equals(typeItemList.get(i).id)) {
					for (CurriculumTypeItem item : typeItemList) {
						item.isChoose = false;
					}
					BaseApplication.basePreferences.saveClassId(typeItemList.get(i).id);
					BaseApplication.basePreferences.saveClassName(typeItemList.get(i).title);
					BaseApplication.basePreferences.setRelation(typeItemList.get(i).relation.equals("1"));
					// Here the label is hidden only for relation "2" and shown for any other
					// value.
					header_location_city_tv.setVisibility(typeItemList.get(i).relation.equals("2") ? View.GONE : View.VISIBLE);
					typeItemList.get(i).isChoose = true;
					titleTypeAdapter.notifyDataSetChanged();
					// Scrolls the horizontal strip so a preselected category further along is
					// brought into view.
					course_rv_type.smoothScrollToPosition(i);
					initData();
					classID = "";
					break;
				} else {
					isChoose++;
				}
			}
			// The fallback selects the first category without clearing other flags, relying on the
			// list having just been refilled from the response.
			if (isChoose == typeItemList.size()) {
				BaseApplication.basePreferences.saveClassId(typeItemList.get(0).id);
				BaseApplication.basePreferences.saveClassName(typeItemList.get(0).title);
				BaseApplication.basePreferences.setRelation(typeItemList.get(0).relation.equals("1"));
				header_location_city_tv.setVisibility(typeItemList.get(0).relation.equals("2") ? View.GONE : View.VISIBLE);
				typeItemList.get(0).isChoose = true;
				titleTypeAdapter.notifyDataSetChanged();
				initData();
			}
		}
	}
}
