/*
 * Carries a profile under data: id, truename, head image and QR code URLs, website, and purchased,
 * wrongtopic and watch values.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;

public class MyInfoResult extends BaseDataResult{

    public DataResult data;

    public class DataResult{
        public String qrcode;
        public String id;
        public String website;
        /**
         * password is an int while the other fields are strings, so it reads 0 rather than null
         * when absent.
         */
        public int password;
        public String truename;
        public String headimgurl;
        public String purchased;
        public String wrongtopic;
        public String watch;
    }

    /**
     * Holds avatar, phone and nickname strings.
     */
    public class UserInfoData{
        public String avatar;
        public String phone;
        public String nickname;
    }
}
