package com.lc.xdedu.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper around a NavIconItem list that starts empty rather than null.
 */
public class HomeNavIconData {
    public List<NavIconItem> list = new ArrayList<>();
}
