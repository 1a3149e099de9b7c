/*
 * Serializable holder of one entry's string id and title, nothing else.
 */
package com.lc.xdedu.entity.phase2;

import java.io.Serializable;

public class ShenLunClassify implements Serializable {

    public String id;
    public String title;
}
