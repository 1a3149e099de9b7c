/*
 * Publishes a post with content and picarr for the stored member. Success is judged only by code
 * 200: that case returns the server message, and any other code returns null.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.BaseApplication;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet("Recovery/publishadd")
public class ReleaseCirclePost extends BaseAsyPost<String> {

    public String uid = BaseApplication.basePreferences.readMemberId();
    public String content;
    public String picarr;

    public ReleaseCirclePost(AsyCallBack<String> callBack) {
        super(callBack);
    }

    @Override
    protected String parser(JSONObject data) throws Exception {
        TOAST = data.optString("message");
        if (data.optInt("code") == 200) {

            return TOAST;

        }
        return null;
    }


    /**
     * Builds an indexed key, e.g. fieldKey("pic", 2) gives "pic[2]".
     */
    protected  String fieldKey(String filed,int position){
        StringBuilder filedBuilder = new StringBuilder();
        filedBuilder.append(filed);
        filedBuilder.append("[");
        filedBuilder.append(position);
        filedBuilder.append("]");

        return filedBuilder.toString();
    }


}
