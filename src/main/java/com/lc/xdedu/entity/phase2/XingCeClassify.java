/*
 * Serializable string id and title pair, the same shape as ShenLunClassify.
 */
package com.lc.xdedu.entity.phase2;

import java.io.Serializable;

public class XingCeClassify implements Serializable {

    public String id;
    public String title;
}
