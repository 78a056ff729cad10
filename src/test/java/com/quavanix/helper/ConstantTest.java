/*
 * Checks that month differences count calendar-month boundaries rather than elapsed days, and turn
 * negative when the second date is earlier.
 */
package com.quavanix.helper;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Test;

public class ConstantTest {

	@Test
	@SuppressWarnings("deprecation")
	public void monthsDifferenceCountsCalendarMonths()
	{
		assertEquals(1, Constant.getMonthsDifference(new Date(126, 0, 31), new Date(126, 1, 1)));
		assertEquals(-14, Constant.getMonthsDifference(new Date(126, 2, 15), new Date(125, 0, 15)));
	}
}
