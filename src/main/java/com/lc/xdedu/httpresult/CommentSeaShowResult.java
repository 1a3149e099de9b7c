/*
 * Carries a flat, unpaged list of ClassilyItem entries in data.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.entity.ClassilyItem;

import java.util.List;

public class CommentSeaShowResult extends BaseDataResult {
    public List<ClassilyItem> data;

}
