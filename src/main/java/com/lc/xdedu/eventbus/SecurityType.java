package com.lc.xdedu.eventbus;

/**
 * 修改密码和支付密码的提示
 */
public class SecurityType {
    /**
     * 1 提示开通支付密码，2 提示修改密码
     */
    public String type;

}
