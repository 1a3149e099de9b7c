/*
 * Bottom-anchored share sheet. onCreate inflates the layout, binds the grid and cancel views,
 * fills the grid from ShareAdapter and builds one ShareSDK ShareParams that holds url. A grid
 * click goes only to the caller's SharediaOnItemClick when one was given. Otherwise it is handled
 * here: positions 0 and 1 share to WeChat friends or moments with the app logo as the image, 4
 * copies url to the clipboard, and 5 and 6 just close the dialog. isShowQr is read when onCreate
 * builds the adapter, and the PlatformActionListener is read when a share starts, so each must be
 * set before that point.
 */
package com.lc.xdedu.dialog;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.xdedu.R;
import com.lc.xdedu.adapter.ShareAdapter;
import com.zcx.helper.view.AppAdaptGrid;

public class NormalShareDialog extends BaseDialog {

    /**
     * Stays empty unless the url or four-argument constructor sets it; both WeChat shares send it,
     * and position 4 copies it.
     */
    private String url = "";
    private String imageUrl = "";
    /**
     * Used as the share text, and also as the title for moments; stays empty with the shorter
     * constructors.
     */
    private String title = "";
    private int type = 0;
    /**
     * Set only by the four-argument constructor; the click handling calls getContext() instead.
     */
    private Context mContext;

    @BindView(R.id.share_grid_view)
    AppAdaptGrid gridView;
    @BindView(R.id.share_cancel)
    TextView cancel;

    /**
     * Built once in onCreate and reused across clicks, so each share case sets its own title, text
     * and image before sharing.
     */
    private Platform.ShareParams sp;
    /**
     * Holds the platform looked up last; each share click overwrites it.
     */
    private Platform qzone;

    public boolean isShowQr = false;

    public NormalShareDialog(Context context) {
        super(context);
    }

    public NormalShareDialog(Context context, SharediaOnItemClick sharediaOnItemClick) {
        super(context);
        // With a callback set, grid clicks skip all built-in sharing and copying and only report
        // the position.
        this.sharediaOnItemClick = sharediaOnItemClick;
    }

    public NormalShareDialog(Context context, String url) {
        super(context);
        this.url = url;
    }

    public NormalShareDialog(Context context, String url, String imageUrl, String title) {
        super(context);
        mContext = context;
        this.url = url;
        this.imageUrl = imageUrl;
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * May stay null; it is handed to the platform as is at share time.
     */
    private PlatformActionListener platformActionListener;
    private SharediaOnItemClick sharediaOnItemClick;

    public void setPlatformActionListener(PlatformActionListener platformActionListener) {
        this.platformActionListener = platformActionListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.good_dialog_share);
        // Must come after setContentView, since the binding searches the window's decor view for
        // the views.
        ButterKnife.bind(this);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        getWindow().setGravity(Gravity.BOTTOM);
        // isShowQr is read only here, so changing it after the dialog was first shown does not
        // change the grid.
        gridView.setAdapter(new ShareAdapter(getContext(), isShowQr));

        sp = new Platform.ShareParams();
        sp.setShareType(1);
        sp.setShareType(4);
        sp.setTitle(getContext().getResources().getString(R.string.app_name));
        sp.setUrl(url);
        Log.e("onCreate: ", "file:" + url + "goods_name:" + title + "imageUrl:" + imageUrl);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (sharediaOnItemClick != null) {
                    sharediaOnItemClick.onItemClick(position);
                } else {
                    // Positions with no case, such as 2 and 3, do nothing and leave the dialog
                    // open.
                    switch (position) {
                        case 0://微信好友
                            // The friends share uses the app name as title and the goods title as
                            // text; moments below uses the goods title for both.
                            sp.setTitle(getContext().getResources().getString(R.string.app_name));
                            sp.setText(title);
                            // Decodes the logo again on every click and passes the bitmap as image
                            // data.
                            Bitmap iconbt = BitmapFactory.decodeResource(getContext().getResources(),
                                    R.mipmap.app_logo);
                            sp.setImageData(iconbt);
                            qzone = ShareSDK.getPlatform(Wechat.NAME);
                            qzone.setPlatformActionListener(platformActionListener);
                            qzone.share(sp);
                            // Dismisses right after starting the share; the outcome reaches the
                            // caller only through platformActionListener.
                            dismiss();
                            break;
                        case 1://微信朋友圈
                            sp.setTitle(title);
                            sp.setText(title);
                            Bitmap icon = BitmapFactory.decodeResource(getContext().getResources(),
                                    R.mipmap.app_logo);
                            sp.setImageData(icon);
                            qzone = ShareSDK.getPlatform(WechatMoments.NAME);
                            qzone.setPlatformActionListener(platformActionListener);
                            qzone.share(sp);
                            dismiss();
                            break;
                        case 4://复制链接
                            ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                            // With the shorter constructors this copies an empty string.
                            clipboardManager.setText(url);
                            ToastUtils.showShort("复制成功，可以发给朋友们了。");
                            dismiss();
                            break;
                        case 5:
                            dismiss();
                            break;
                        case 6:
                            dismiss();
                            break;
                    }
                }
            }
        });
    }

    /**
     * Receives the raw grid position; the caller decides what each index means.
     */
    public interface SharediaOnItemClick {
        void onItemClick(int position);
    }
}
