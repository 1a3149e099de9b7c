// Answer of Member/wrongbook: one page of the wrong-question book.
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.entity.ErrorRecordItem;

import java.util.ArrayList;
import java.util.List;

public class WrongBookResult extends BaseDataResult {

    public List<ErrorRecordItem> data = new ArrayList<>();

}
