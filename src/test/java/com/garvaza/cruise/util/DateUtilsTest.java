/*
 * Checks the conversions between dashed and Chinese-form dates, and adding days to a date as month
 * and day. Input without three dashed parts comes back unchanged, and null stays null.
 */
package com.garvaza.cruise.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class DateUtilsTest {

    @Test
    public void chineseDateConvertsOnlyThreePartDates() {
        assertEquals("2017年03月05日", DateUtils.toChineseDate("2017-03-05"));
        // A year-and-month string has no day, so it is returned as given.
        assertEquals("2017-03", DateUtils.toChineseDate("2017-03"));
        assertNull(DateUtils.toChineseDate(null));
        assertEquals("2017-03-05", DateUtils.fromChineseDate("2017年03月05日"));
        assertNull(DateUtils.fromChineseDate(null));
    }

    @Test
    public void addDaysToMonthDayCrossesMonthAndYearEnds() {
        assertEquals("03-11", DateUtils.addDaysToMonthDay("2017-03-10", 1));
        assertEquals("02-01", DateUtils.addDaysToMonthDay("2017-01-31", 1));
        // 31 December plus 2 days passes the year's end and gives 01-02.
        assertEquals("01-02", DateUtils.addDaysToMonthDay("2017-12-31", 2));
        // Without a day part nothing is added, and the input comes back.
        assertEquals("2017-01", DateUtils.addDaysToMonthDay("2017-01", 1));
    }
}
