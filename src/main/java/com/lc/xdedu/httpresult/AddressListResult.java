/*
 * Carries a list of AddressDataItem entries in data, which stays null until something assigns it.
 */
package com.lc.xdedu.httpresult;

import com.lc.xdedu.base.BaseDataResult;
import com.lc.xdedu.entity.AddressDataItem;

import java.util.List;

public class AddressListResult extends BaseDataResult{

    public List<AddressDataItem> data;
}
