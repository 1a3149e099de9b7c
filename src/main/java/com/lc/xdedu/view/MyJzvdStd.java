// The course video player: JzvdStd that can resume at a saved position and tells the screen, by a
// JzvdStdEvent carrying STATE_AUTO_COMPLETE, when a video has played to its end.
package com.lc.xdedu.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lc.xdedu.eventbus.JzvdStdEvent;

import org.greenrobot.eventbus.EventBus;

import cn.jzvd.JzvdStd;

public class MyJzvdStd extends JzvdStd {

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Moves to the position in milliseconds: at once while a video is playing or paused,
     * otherwise as soon as the next video is prepared.
     */
    public void seekTo(long position) {
        if (mediaInterface != null && (state == STATE_PLAYING || state == STATE_PAUSE)) {
            mediaInterface.seekTo(position);
        } else {
            seekToInAdvance = position;
        }
    }

    /** 0 until a video has been started: JiaoZi makes its media interface only then, and the screens ask on back. */
    @Override
    public long getDuration() {
        return mediaInterface == null ? 0 : super.getDuration();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        EventBus.getDefault().post(new JzvdStdEvent(STATE_AUTO_COMPLETE));
    }
}
