/*
 * Returns the new header image value as a string that starts empty rather than null.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;

public class ChangeAvatarResult extends BaseDataResult {

    public String header_img = "";
}
