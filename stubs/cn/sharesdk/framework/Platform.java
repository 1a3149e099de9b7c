// Stand-in for ShareSDK's Platform: its only platforms are WeChat's and no WeChat client is installed here, so
// share() reports onError as ShareSDK does then (WechatClientNotExistException).
package cn.sharesdk.framework;

import android.graphics.Bitmap;

public abstract class Platform {
    public static final int ACTION_SHARE = 9;

    private PlatformActionListener listener;

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        if (listener != null) listener.onError(this, ACTION_SHARE, new Throwable("WechatClientNotExistException"));
    }

    /** What to share; kept as given. */
    public static class ShareParams {
        private int shareType;
        private String title;
        private String text;
        private String url;
        private Bitmap imageData;

        public void setShareType(int shareType) { this.shareType = shareType; }
        public void setTitle(String title) { this.title = title; }
        public void setText(String text) { this.text = text; }
        public void setUrl(String url) { this.url = url; }
        public void setImageData(Bitmap imageData) { this.imageData = imageData; }
    }
}
