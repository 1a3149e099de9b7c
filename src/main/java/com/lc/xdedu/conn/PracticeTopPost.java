/*
 * Parses the practice page's top section into an Info holding a class list and a banner list,
 * declared with @HttpInlet("Practice/index"). parser first copies message into TOAST; only a code
 * of 200 then yields an Info, and any other code returns null. Inside data, the practiceclass
 * array becomes CurriculumTypeItem entries with the first one preselected, and the banner array
 * becomes BannerItem entries. A missing array leaves its list empty rather than null.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.entity.BannerItem;
import com.lc.xdedu.entity.CurriculumTypeItem;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 练习顶部的信息
 */
@HttpInlet("Practice/index")
public class PracticeTopPost extends BaseAsyPost<PracticeTopPost.Info> {

    /**
     *班级和轮播图信息
     */
    public static class Info {
        /**
         * Both lists start empty, so callers can iterate them even when the reply lacks an array.
         */
        public List<BannerItem> banner = new ArrayList<>();
        public List<CurriculumTypeItem> practiceclass = new ArrayList<>();

    }
    public PracticeTopPost(AsyCallBack<Info> callBack){
        super(callBack);
    }

    @Override
    protected PracticeTopPost.Info parser(JSONObject data) throws Exception{

        TOAST = data.optString("message");
        if(data.optInt("code") == 200){
            Info info = new Info();
            JSONObject jsonObject = data.optJSONObject("data");
            // Despite the variable name, this reads the practiceclass array; the banner array is
            // read further down.
            JSONArray bannerArray = jsonObject.optJSONArray("practiceclass");
            if(bannerArray!=null){
                //班级，默认选中第一个
                for (int i = 0; i < bannerArray.length(); i++) {
                    JSONObject jsonObject1 = bannerArray.optJSONObject(i);
                    CurriculumTypeItem typeItem = new CurriculumTypeItem();
                    typeItem.id = jsonObject1.optString("id");
                    typeItem.title = jsonObject1.optString("title");
                    // Only index 0 gets isChoose true, so three classes give true, false, false
                    // and one tab is selected by default.
                    typeItem.isChoose = i==0 ;
                    info.practiceclass.add(typeItem);
                }
            }

            JSONArray advArray = jsonObject.optJSONArray("banner");
            if (advArray!=null) {
                //轮播图
                for (int i = 0; i < advArray.length(); i++) {
                    JSONObject adv = advArray.optJSONObject(i);
                    BannerItem releHomeItem = new BannerItem();
                    releHomeItem.id = adv.optInt("id");
                    releHomeItem.title = adv.optString("title");
                    releHomeItem.picurl = adv.optString("picurl");
                    releHomeItem.linkurl = adv.optString("linkurl");
                    releHomeItem.type = adv.optInt("type");
                    releHomeItem.classid = adv.optString("classid");
                    info.banner.add(releHomeItem);
                }
            }


            return info;
        }
        // Non-200 codes return null, with the server message still left in TOAST.
        return null;
    }
}
