/*
 * Fetches one page of the middle section of the featured-course home, filtered by region, class
 * and recommended ids. The response is converted into a CurrindexResult through JsonUtil, and null
 * is returned when conversion fails.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.httpresult.CurrindexResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * 精品课程首页中间部分
 */
@HttpInlet("Curriculum/currindex")
public class CurriculumCurrindexPost extends BaseAsyPostForm<CurrindexResult> {

    public String regionid;//int 区域ID
    /**
     * Pages count from 1, which is the starting value.
     */
    public int page=1;//	int	页数
    public String classid;//int 班级ID
    /**
     * Several course ids go in one comma-separated string, for example "10,12,13".
     */
    public String recom;//int 推荐的课程ID(10,12,13)


    public CurriculumCurrindexPost(AsyCallBack<CurrindexResult> back) {
        super(back);
    }

    @Override
    protected CurrindexResult parser(JSONObject jsonObject) throws Exception {
        super.parser(jsonObject);
        CurrindexResult result = null;
        try {
            // Conversion errors are printed and result stays null.
            result = JsonUtil.parseJsonToBean(jsonObject.toString(),CurrindexResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
