package com.lc.xdedu.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable record like ExaminationShowItem plus linkurl and local choice state; option starts
 * as an empty list.
 */
public class ExaminationShowItem2 implements Serializable {
    public String id;
    public List<String> option = new ArrayList<>();
    public String answer;
    public String ans;
    public String subject;
    public String linkurl;

    public boolean isChoose;
    /**
     * Both positions start at -1 and keep that value until code assigns one.
     */
    public int choosePos = -1;
    public int rightPos = -1;
    public boolean isRight;
}
