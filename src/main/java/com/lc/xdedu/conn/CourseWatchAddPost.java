/*
 * Records one viewing of a course chapter: where it was watched, which chapter, the progress
 * percentage and the seconds played. The reply is converted into a BaseDataResult through
 * JsonUtil. Unlike most posts here, it extends BaseAsyPostNoParamsForm.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 课程观看记录
 */
@HttpInlet("Course/watchadd")
public class CourseWatchAddPost extends BaseAsyPostNoParamsForm<BaseDataResult> {

    public String uid = BaseApplication.basePreferences.readMemberId();

    public String pid;//int 在哪个课程类型观看的(对应课程列表的id)
    /**
     * Defaults to 0, meaning live, unless set.
     */
    public int type;//	int	直播=0 录播=1
    public String chapter;//int 观看哪个章节ID
    /**
     * percentage and duration are held as strings, so the caller formats the numbers before
     * setting them.
     */
    public String percentage;//	string	观看进度百分比
    public String duration;//int 此次播放时长(以秒计算)

    public CourseWatchAddPost(AsyCallBack<BaseDataResult> back) {
        super(back);
    }

    @Override
    protected BaseDataResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        BaseDataResult result = null;
        try {
            // A failed conversion is printed and returns null, so a null result does not tell
            // whether the server accepted the record.
            result = JsonUtil.parseJsonToBean(jsonObject
                    .toString(), BaseDataResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
