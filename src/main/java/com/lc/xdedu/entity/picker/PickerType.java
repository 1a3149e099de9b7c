/*
 * Enum listing six picker kinds, with no fields or methods.
 */
package com.lc.xdedu.entity.picker;

public enum  PickerType {
    IDENTITY,PROVINCE,COMPANY_IDENTITY,RELEVANCY_COMPANY,DIVISION,
    SELECT_CITY
}
