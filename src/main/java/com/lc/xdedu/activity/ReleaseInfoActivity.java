// Discover publish screen: text plus up to nine album photos (SharePicAdapter), the photos uploaded with
// UpLoadMulitePicPost (Member/uploadarr), then the post sent with ReleaseCirclePost (Recovery/publishadd,
// picarr = the uploaded paths joined with commas). DiscoverFragment listens to no event, so success just finishes.
package com.lc.xdedu.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.xdedu.R;
import com.lc.xdedu.adapter.phase2.SharePicAdapter;
import com.lc.xdedu.base.BasePictureActivity;
import com.lc.xdedu.conn.ReleaseCirclePost;
import com.lc.xdedu.conn.UpLoadMulitePicPost;
import com.lc.xdedu.utils.Utils;
import com.zcx.helper.http.AsyCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The chosen photo paths are held only in paths. Each edit to that list is followed by
 * notifyDataSetChanged on the adapter that was handed it through setList.
 */
public class ReleaseInfoActivity extends BasePictureActivity {

    private EditText contentEt;
    private SharePicAdapter picAdapter;
    /**
     * paths never holds more than nine entries, because resultPhotoPath stops adding at nine.
     */
    private final List<String> paths = new ArrayList<>();

    /**
     * On success the screen shows the server message, or 发布成功 when the message is empty, and then
     * closes. On failure it shows the toast and stays open, so the user can submit again.
     */
    private ReleaseCirclePost releasePost = new ReleaseCirclePost(new AsyCallBack<String>() {
        @Override
        public void onSuccess(String toast, int type, String message) throws Exception {
            ToastUtils.showShort(TextUtils.isEmpty(message) ? "发布成功" : message);
            finish();
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort(toast);
        }
    });

    /**
     * This is the first of two steps. The uploaded paths are joined with commas, for example
     * ["a.jpg", "b.jpg"] becomes "a.jpg,b.jpg", and handed to publish. A failed upload never
     * reaches publish.
     */
    private UpLoadMulitePicPost upLoadPost = new UpLoadMulitePicPost(new AsyCallBack<List<String>>() {
        @Override
        public void onSuccess(String toast, int type, List<String> urls) throws Exception {
            publish(TextUtils.join(",", urls));
        }

        @Override
        public void onFail(String toast, int type) throws Exception {
            ToastUtils.showShort(toast);
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_info);
        setTitleName("发布动态");
        contentEt = findViewById(R.id.release_content_et);

        RecyclerView picRv = findViewById(R.id.release_pic_rv);
        // Three photos per row.
        picRv.setLayoutManager(new GridLayoutManager(this, 3));
        picAdapter = new SharePicAdapter(this);
        picAdapter.setOnItemAddClickListener(new SharePicAdapter.OnItemAddClickListener() {
            @Override
            public void onItemAddClick(int position) {
                startAlbum();
            }
        });
        picAdapter.setOnItemDeleteClickListener(new SharePicAdapter.OnItemDeleteClickListener() {
            @Override
            public void onItemDeleteClick(int position) {
                // The adapter position is used directly as the index into paths.
                paths.remove(position);
                picAdapter.notifyDataSetChanged();
            }
        });
        picRv.setAdapter(picAdapter);
        picAdapter.setList(paths);

        findViewById(R.id.release_submit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.notFastClick()) {
                    submit();
                }
            }
        });
    }

    @Override
    protected void resultPhotoPath(ImageView imageView, String photoPath) {
        // Empty paths are ignored, as is any photo after the ninth.
        if (!TextUtils.isEmpty(photoPath) && paths.size() < 9) {
            paths.add(photoPath);
            picAdapter.notifyDataSetChanged();
        }
    }

    private void submit() {
        // The text is trimmed, so whitespace-only text is rejected, and publish sends the same
        // trimmed text.
        if (TextUtils.isEmpty(contentEt.getText().toString().trim())) {
            ToastUtils.showShort("请输入内容");
            return;
        }
        // With no photos, the upload is skipped and the post is sent with an empty picarr.
        if (paths.isEmpty()) {
            publish("");
            return;
        }
        // The upload list is cleared first so that files from an earlier attempt are not sent
        // again. It is then rebuilt in the same order as paths.
        upLoadPost.file.clear();
        for (String path : paths) {
            upLoadPost.file.add(new File(path));
        }
        upLoadPost.execute();
    }

    private void publish(String picarr) {
        // The content is read again at publish time, after any upload, so it is the text as it
        // stands then.
        releasePost.content = contentEt.getText().toString().trim();
        releasePost.picarr = picarr;
        releasePost.execute();
    }
}
