/*
 * Raw Comparator that orders TripBean objects by ascending day using subtraction; any other type
 * fails with ClassCastException.
 */
package com.jallera.meldarix.utils;

import com.jallera.meldarix.ui.bean.TripBean;

import java.util.Comparator;

public class SortComparator implements Comparator {

	@Override
    public int compare(Object leftObject, Object rightObject) {
        TripBean left = (TripBean) leftObject;
        TripBean right = (TripBean) rightObject;
        return left.getDay() - right.getDay();
    }
}
