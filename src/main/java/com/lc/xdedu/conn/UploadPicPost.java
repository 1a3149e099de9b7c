/*
 * Uploads one image file through the form-post base and wraps the reply as an Info with message,
 * code, and the data string as fileurl.
 */
package com.lc.xdedu.conn;

import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import java.io.File;

import org.json.JSONObject;

/**
 * 上传图片
 */
@HttpInlet("Member/upload")
public class UploadPicPost extends BaseAsyPostForm<UploadPicPost.Info> {

    public File file;

    public UploadPicPost(AsyCallBack<Info> callBack) {
        super(callBack);
    }

    @Override
    protected Info parser(JSONObject data) throws Exception {
        super.parser(data);
        Info info = new Info();
        info.message = data.optString("message");
        info.code = data.optInt("code");
        info.fileurl = data.optString("data");

        // Info is returned for every code, so callers must check code themselves before using
        // fileurl.
        return info;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing UploadPicPost.
     */
    public  class  Info{
        public String message;
        public  int code;
        public String fileurl;//文件地址
    }
}
