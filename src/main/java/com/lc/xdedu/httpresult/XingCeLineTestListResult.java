// Answer of Practice/linetestclass for 行测: the classes of the line test.
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.entity.phase2.XingCeClassify;

import java.util.ArrayList;
import java.util.List;

public class XingCeLineTestListResult extends BaseDataResult {

    public List<XingCeClassify> data = new ArrayList<>();

}
