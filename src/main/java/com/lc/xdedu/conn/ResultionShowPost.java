/*
 * Builds the full answer-analysis page by hand because each question needs derived fields. On code
 * 200 it copies message, code and the four paging numbers. Then, for every element of data, it
 * creates an ExaminationShowItem2 with its text, options and link, plus flags and letter positions
 * computed from the user's answer ans and the correct answer. getPos turns an option letter into a
 * zero-based index for both answers. Non-200 replies give null.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.lc.xdedu.entity.ExaminationShowItem2;
import com.lc.xdedu.httpresult.ResultionShowResult;
import com.lc.xdedu.utils.TextUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 全部解析的显示
 */
@HttpInlet("Practice/qunbujiexi")
public class ResultionShowPost extends BaseAsyPost<ResultionShowResult> {

    public String kid;
    public int page = 1;
    public int biaoshi;
    public String uid = BaseApplication.basePreferences.readMemberId();
    public int pat;
    public ResultionShowPost(AsyCallBack<ResultionShowResult> callBack) {
        super(callBack);
    }
    @Override
    protected ResultionShowResult parser(JSONObject data) throws Exception {
        super.parser(data);
        if(data.optInt("code") == 200){

            JSONObject jsonObject = data.optJSONObject("data");
            ResultionShowResult bean = new ResultionShowResult();
            bean.message = data.optString("message");
            bean.code = data.optInt("code");
            // Each paging value falls back to 1 when absent, so an empty reply still reads as page
            // 1 of 1.
            bean.data.current_page = jsonObject.optInt("current_page",1);
            bean.data.total = jsonObject.optInt("total",1);
            bean.data.per_page = jsonObject.optInt("per_page",1);
            bean.data.last_page = jsonObject.optInt("last_page",1);
            JSONArray dataArray = jsonObject.optJSONArray("data");
            if(dataArray!=null){
                for (int i = 0; i < dataArray.length(); i++) {
                    ExaminationShowItem2 releHomeItem = new ExaminationShowItem2();
                    JSONObject jsonObject1 = dataArray.optJSONObject(i);
                    releHomeItem.id = jsonObject1.optString("id");
                    releHomeItem.subject = jsonObject1.optString("subject");
                    releHomeItem.answer = jsonObject1.optString("answer");
                    releHomeItem.ans = jsonObject1.optString("ans");
                    // isChoose takes TextUtil.isNull of ans directly, so it follows whether the
                    // user's answer counts as empty.
                    releHomeItem.isChoose = TextUtil.isNull(releHomeItem.ans);
                    // optString yields an empty string, never null, for a missing key, so equals
                    // cannot fail. The isNull check keeps an unanswered item from counting as
                    // right when both strings are empty.
                    releHomeItem.isRight = releHomeItem.ans.equals(releHomeItem.answer)&&!TextUtil.isNull(releHomeItem.ans);
                    // Example: ans "B" and answer "D" give choosePos 1 and rightPos 3; an empty
                    // ans gives -1.
                    releHomeItem.choosePos = getPos(releHomeItem.ans);
                    releHomeItem.rightPos = getPos(releHomeItem.answer);
                    releHomeItem.linkurl = jsonObject1.optString("linkurl");

                    JSONArray optionArray = jsonObject1.optJSONArray("option");
                    if (optionArray != null) {
                        for (int k = 0; k < optionArray.length(); k++) {
                            // Options are kept in array order, so option k lines up with the index
                            // getPos returns for the k-th letter.
                            releHomeItem.option.add(optionArray.optString(k));
                        }
                    }

                    bean.data.data.add(releHomeItem);
                }
            }
            return bean;
        }
        return null;
    }
    public int getPos(String abc){
        int itemPos = -1;
        switch (abc){
            case "A":
                itemPos = 0;
                break;
            case "B":
                itemPos = 1;
                break;
            case "C":
                itemPos = 2;
                break;
            case "D":
                itemPos = 3;
                break;
            case "E":
                itemPos = 4;
                break;
            case "F":
                itemPos = 5;
                break;
            case "G":
                itemPos = 6;
                break;
            case "H":
                itemPos = 7;
                break;
            case "I":
                itemPos = 8;
                break;
        }

        return  itemPos;
    }
}
