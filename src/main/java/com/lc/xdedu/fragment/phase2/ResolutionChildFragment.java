/*
 * Shows the worked resolution of one question: its subject with inline images, the answer text, a
 * linked web page, and the options marked as correct or chosen. newInstance stores tab, id, type
 * and biaoshi as arguments. Every onResume reads them back and requests page tab+1 through
 * mExaminationShowPost. When the reply's code is 200, the first entry of result.data.data fills
 * all the views. The WebView shares a loadError flag with its two clients: loadWeb clears it, an
 * error-like title or a received error sets it, and onPageFinished hides the view while it is set.
 */
package com.lc.xdedu.fragment.phase2;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lc.xdedu.adapter.basequick.ResolutionChildBottomAdapter;
import com.lc.xdedu.conn.ResultionShowPost;
import com.lc.xdedu.httpresult.ResultionShowResult;
import com.lc.xdedu.utils.MImageGetter;
import com.lc.xdedu.utils.TextUtil;
import com.lc.xdedu.view.NoScrollWebView;
import com.luck.picture.lib.R;
import com.zcx.helper.fragment.AppV4Fragment;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;

public class ResolutionChildFragment extends AppV4Fragment {

    @BindView(com.lc.xdedu.R.id.subject_tv)
    TextView subject_tv;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ResolutionChildBottomAdapter industryMeasureExpoundingChildBottomAdapter;

    @BindView(com.lc.xdedu.R.id.tv_answer)
    TextView tv_answer;

    @BindView(com.lc.xdedu.R.id.web_content)
    NoScrollWebView webView;

    private int tab;
    private int type;
    /**
     * Question-set id from the arguments, sent to the server as kid.
     */
    private String id;
    private String current_questions;


    @Override
    protected int layoutId() {
        return com.lc.xdedu.R.layout.fragment_resolution_child;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRecyclerView();
        initWebView();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The data is fetched on every resume, so returning to this fragment requests and redraws
        // the question again.
        initData();
    }

    private void initRecyclerView(){
        // The layout manager reports that it cannot scroll vertically, so the option list never
        // scrolls by itself and leaves scrolling to the enclosing layout.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        industryMeasureExpoundingChildBottomAdapter = new ResolutionChildBottomAdapter(new ArrayList<>());
        industryMeasureExpoundingChildBottomAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        recyclerView.setAdapter(industryMeasureExpoundingChildBottomAdapter);
    }

    private void initWebView() {
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        // setMixedContentMode exists only from Lollipop on; there, mixed content is always
        // allowed, so http resources can load inside https pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("shouldOverng: ", url);

                view.loadUrl(url);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The view stays disabled while a page loads; onPageFinished enables it again only
                // if no error was flagged.
                webView.setEnabled(false);

            }

            @Override
            public void onPageFinished(WebView view, String url) {

               // The null check covers a callback that arrives after the view field has been
               // cleared.
               if (webView != null) {
                    if (!loadError) {
                        webView.setEnabled(true);
                    } else {
                        webView.setEnabled(false);
                        webView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                super.onReceivedError(view, errorCode, description, failingUrl);
                // A load error sets the flag and hides the view at once, without waiting for
                // onPageFinished.
                loadError = true;
                webView.setVisibility(View.GONE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The check ignores case, so a title such as "Page Error" sets the flag. Any other
                // title, including an empty one, clears it.
                if (!TextUtils.isEmpty(title) && title.toLowerCase().contains("error")) {
                    //title 里面包含error
                    loadError = true;
                } else {
                    loadError = false;
                }
            }
        });
    }
    /**
     * Shared by loadWeb and both WebView clients; onPageFinished reads it to choose between
     * enabling and hiding the view.
     */
    private boolean loadError = false;

    private void loadWeb(String url) {
        // The flag is reset before each load, so an earlier failure does not hide the new page.
        loadError = false;
        webView.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
    }

    private void initData() {

        // getArguments is read without a null check, so the fragment must be created through
        // newInstance.
        tab = getArguments().getInt("tab", 0);
        type = getArguments().getInt("type", 0);
        id = getArguments().getString("id");

        // tab counts from 0 while pages count from 1; for example, tab 2 requests page 3.
        mExaminationShowPost.page = tab+1;
        mExaminationShowPost.kid = id;
        // Falls back to 0 when the biaoshi argument is missing.
        mExaminationShowPost.biaoshi = getArguments().getInt("biaoshi");
        mExaminationShowPost.pat = type;
        mExaminationShowPost.execute(false);
    }

    public static ResolutionChildFragment newInstance(int tab, String id, int type ,int biaoshi) {
        ResolutionChildFragment fragment = new ResolutionChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tab", tab);
        bundle.putString("id", id);
        bundle.putInt("type", type);
        bundle.putInt("biaoshi", biaoshi);
        fragment.setArguments(bundle);
        return fragment;
    }

    private ResultionShowPost mExaminationShowPost
            = new ResultionShowPost(new AsyCallBack<ResultionShowResult>() {

        @Override
        public void onSuccess(String toast, int type, ResultionShowResult result) throws Exception {
            super.onSuccess(toast, type, result);

            // Only code 200 updates the views; any other code leaves what is already shown
            // unchanged.
            if (result.code == 200){
                String titleString = result.data.data.get(0).subject;
                current_questions = result.data.data.get(0).id;
                tv_answer.setText("答案 ："+result.data.data.get(0).answer);

                loadWeb(result.data.data.get(0).linkurl);

                // The subject is first passed through TextUtil.getHtmlStr with a fixed color and
                // the label, then parsed by Html.fromHtml, with MImageGetter resolving image tags
                // for subject_tv.
                Spanned truckTimeSpanned = Html.fromHtml(TextUtil.getHtmlStr(getContext(), "#06cff7", "", "(单选题)", titleString),
                        new MImageGetter(subject_tv, getAppApplication()), null);

                subject_tv.setText(truckTimeSpanned);

                // The correctness flag, the right position and the chosen position are given to
                // the adapter before setNewData, so the new option rows are drawn with them.
                industryMeasureExpoundingChildBottomAdapter.setRight(result.data.data.get(0).isRight);
                industryMeasureExpoundingChildBottomAdapter.setRight_answer(result.data.data.get(0).rightPos);
                industryMeasureExpoundingChildBottomAdapter.setYou_answer(result.data.data.get(0).choosePos);
                industryMeasureExpoundingChildBottomAdapter.setNewData(result.data.data.get(0).option);

            }

        }
    });

}
