/*
 * Fetches the course home data and turns a code-200 response into an Info with three CourseBean
 * lists. Trial live items come from "basicsarr" and are tagged type 0, the user's classes come
 * from "classlist" and are tagged type 1, and offline courses come from "curriculum" and are
 * tagged type 2. Each section uses the same per-item copy, including nested teachers. The three
 * lists are then also put into Info.list in that fixed order. Any other code returns null.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.entity.phase2.AuditioningItem;
import com.lc.xdedu.entity.phase2.CourseBean;
import com.lc.xdedu.entity.phase2.CourseItem;
import com.lc.xdedu.entity.phase2.TeacherBean;
import com.lc.xdedu.fragment.phase2.OffLineCourseItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 优课课程
 */
@HttpInlet("Index/index")
public class CourseIndexPost extends BaseAsyPost<CourseIndexPost.Info> {

    /**
     * Member id is read from saved preferences once, when the object is constructed, so this
     * instance never picks up a later change of member.
     */
    public String uid = BaseApplication.basePreferences.readMemberId();
    public String classid;//	int	班级ID
    public String regionid;//int 区域ID

    public CourseIndexPost(AsyCallBack<Info> back) {
        super(back);
    }

    @Override
    protected CourseIndexPost.Info parser(JSONObject jsonObject) throws Exception {
        // The base parser runs first, and any exception it throws is not caught here.
        super.parser(jsonObject);
        // A missing or non-numeric "code" reads as 0, so only an explicit 200 builds an Info;
        // every other value falls through to null.
        if (jsonObject.optInt("code") == 200) {
            CourseIndexPost.Info info = new CourseIndexPost.Info();
            JSONObject templObj = jsonObject.optJSONObject("data");
            //体验直播
            JSONArray basicsArr = templObj.optJSONArray("basicsarr");
            // optJSONArray gives null when the key is absent or is not an array, so that section
            // is skipped and nothing is added to its list.
            if (basicsArr != null)
                for (int i = 0; i < basicsArr.length(); i++) {
                    JSONObject temp = basicsArr.optJSONObject(i);
                    CourseBean entity = new CourseBean();
                    entity.id = temp.optString("id");
                    entity.title = temp.optString("title");
                    entity.intro = temp.optString("intro");
                    entity.oldprice = temp.optString("oldprice");
                    entity.price = temp.optString("price");
                    // rich falls back to 0 when absent or not numeric, and missing text fields
                    // become empty strings.
                    entity.rich = temp.optInt("rich", 0);
                    // The type tag matches this section's index in Info.list: 0 here, 1 for
                    // classlist, 2 for curriculum.
                    entity.type = 0;
                    JSONArray teach = temp.optJSONArray("teacherarr");
                    // Only the avatar URL and name of each teacher are kept, appended in response
                    // order. Without teacherarr the bean's teacher list is left as constructed.
                    if (teach != null) {
                        for (int j = 0; j < teach.length(); j++) {
                            TeacherBean teacherBean = new TeacherBean();
                            JSONObject teac = teach.optJSONObject(j);
                            teacherBean.headimgurl = teac.optString("headimgurl");
                            teacherBean.tname = teac.optString("tname");
                            entity.teacherarr.add(teacherBean);
                        }
                    }
                    info.auditioningItem.basicsarr.add(entity);
                }
            //我的课程
            JSONArray classListArr = templObj.optJSONArray("classlist");
            if (classListArr != null)
                for (int i = 0; i < classListArr.length(); i++) {
                    JSONObject temp = classListArr.optJSONObject(i);
                    CourseBean entity = new CourseBean();
                    entity.id = temp.optString("id");
                    entity.title = temp.optString("title");
                    entity.intro = temp.optString("intro");
                    entity.oldprice = temp.optString("oldprice");
                    entity.price = temp.optString("price");
                    entity.rich = temp.optInt("rich", 0);
                    // Same copy as the trial section, but tagged 1 and stored in
                    // courseItem.classlist.
                    entity.type = 1;
                    JSONArray teach = temp.optJSONArray("teacherarr");
                    if (teach != null) {
                        for (int j = 0; j < teach.length(); j++) {
                            TeacherBean teacherBean = new TeacherBean();
                            JSONObject teac = teach.optJSONObject(j);
                            teacherBean.headimgurl = teac.optString("headimgurl");
                            teacherBean.tname = teac.optString("tname");
                            entity.teacherarr.add(teacherBean);
                        }
                    }
                    info.courseItem.classlist.add(entity);
                }
            //线下课程
            JSONArray curriculumArr = templObj.optJSONArray("curriculum");
            if (curriculumArr != null)
                for (int i = 0; i < curriculumArr.length(); i++) {
                    JSONObject temp = curriculumArr.optJSONObject(i);
                    CourseBean entity = new CourseBean();
                    entity.id = temp.optString("id");
                    entity.title = temp.optString("title");
                    entity.intro = temp.optString("intro");
                    entity.oldprice = temp.optString("oldprice");
                    entity.price = temp.optString("price");
                    entity.rich = temp.optInt("rich", 0);
                    // Same copy again, tagged 2 and stored in offLineCourseItem.curriculum.
                    entity.type = 2;
                    JSONArray teach = temp.optJSONArray("teacherarr");
                    if (teach != null)
                        for (int j = 0; j < teach.length(); j++) {
                            TeacherBean teacherBean = new TeacherBean();
                            JSONObject teac = teach.optJSONObject(j);
                            teacherBean.headimgurl = teac.optString("headimgurl");
                            teacherBean.tname = teac.optString("tname");
                            entity.teacherarr.add(teacherBean);
                        }
                    info.offLineCourseItem.curriculum.add(entity);
                }

            // The section lists are added by reference, so Info.list.get(0) is the same object as
            // auditioningItem.basicsarr. Starting from empty section lists, 2 trial items, 0
            // classes and 3 offline courses give sizes 2, 0, 3 at indexes 0, 1, 2.
            info.list.add(info.auditioningItem.basicsarr);
            info.list.add(info.courseItem.classlist);
            info.list.add(info.offLineCourseItem.curriculum);

            return info;
        }
        return null;
    }

    /**
     * Keeps each section under its own item object and, after a successful parse, the same three
     * lists again in list for index-based access.
     */
    public static class Info {
        public AuditioningItem auditioningItem;//体验直播
        public CourseItem courseItem;//我的课程

        public OffLineCourseItem offLineCourseItem;//线下课程

        public List<List<CourseBean>> list;

        /**
         * Every holder is created up front so the parser can add to them directly.
         */
        public Info() {
            auditioningItem = new AuditioningItem();
            courseItem = new CourseItem();
            offLineCourseItem = new OffLineCourseItem();
            list = new ArrayList<>();
        }
    }
}
