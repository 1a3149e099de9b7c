// Stand-in for the zcx helper's Item: the empty base class of list entities.
package com.zcx.helper.adapter;

public class Item {
}
