/*
 * Carries nickname, avatar and member_id as top-level strings, not wrapped in data.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;

public class RegistResult extends BaseDataResult {

    public String nickname;
    public String avatar;
    public String member_id;
}
