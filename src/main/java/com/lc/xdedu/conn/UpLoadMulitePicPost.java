/*
 * Uploads several image files through the form-post base and returns the server's list of strings
 * for them. parser copies message into TOAST. On code 200 it reads each element of the data array
 * as a string, in order; other codes return null.
 */
package com.lc.xdedu.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 上传多张图片
 */
@HttpInlet("Member/uploadarr")
public class UpLoadMulitePicPost extends BaseAsyPostForm<List<String>> {

    /**
     * Starts empty; callers add the files to upload.
     */
    public List<File> file = new ArrayList<>();

    /**
     * Builds an indexed field name, e.g. fieldKey("file", 0) gives "file[0]", so each file can
     * carry its own key.
     */
    protected  String fieldKey(String filed,int position){
        StringBuilder filedBuilder = new StringBuilder();
        filedBuilder.append(filed);
        filedBuilder.append("[");
        filedBuilder.append(position);
        filedBuilder.append("]");

        return filedBuilder.toString();
    }

    public UpLoadMulitePicPost(AsyCallBack<List<String>> callBack) {
        super(callBack);
    }

    @Override
    protected List<String> parser(JSONObject data) throws Exception {

        TOAST =data.optString("message");
        if (data.optInt("code") == 200) {

            List<String>  list = new ArrayList<>();

           JSONArray jsonArray = data.optJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(jsonArray.optString(i));
            }
            return list;
        }
        return null;

    }
}
