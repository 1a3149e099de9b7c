/*
 * Carries a title, content and linkurl string trio inside data.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;

public class OtherInfoResult extends BaseDataResult{

    public OtherInfoData data;

    public class OtherInfoData{
        public String title;
        public String content;
        public String linkurl;
    }
}
