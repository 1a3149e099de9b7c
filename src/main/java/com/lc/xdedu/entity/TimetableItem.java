/*
 * Serializable type with no fields, so its instances carry no data.
 */
package com.lc.xdedu.entity;

import java.io.Serializable;

public class TimetableItem implements Serializable {
}
