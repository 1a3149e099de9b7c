/*
 * Paged form request for the coupon list, filtered by status. The reply is mapped to
 * CouponListResult, or to null when mapping fails.
 */
package com.lc.xdedu.conn;

import com.lc.xdedu.httpresult.CouponListResult;
import com.lc.xdedu.utils.JsonUtil;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

@HttpInlet(Conn.COUPON_LIST)
public class CouponListPost extends BaseAsyPostForm<CouponListResult> {

    public CouponListPost(AsyCallBack<CouponListResult> back) {
        super(back);
    }
    /**
     * status is a String with a default of "0", the all-coupons code. Switching the filter means
     * assigning "1", "2" or "3" as text.
     */
    public String status="0";//0全部,1未使用,2已使用,3已过期
    public int page=1;
    @Override
    protected CouponListResult parser(JSONObject o) throws Exception {
        super.parser(o);
        // Only exceptions from this mapping are caught; failures in the base parser above
        // propagate to the caller.
        try {
            CouponListResult couponListResult = JsonUtil.parseJsonToBean(o.toString(), CouponListResult.class);
            return couponListResult;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
