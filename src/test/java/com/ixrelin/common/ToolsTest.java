/*
 * Pins down how Tools behaves for paging, expiry, request details and string cutting, using a
 * mocked servlet request. Within a method, a stub added later overrides an earlier one.
 */
package com.ixrelin.common;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import javax.servlet.http.HttpServletRequest;

import org.junit.Test;

public class ToolsTest {

	private HttpServletRequest request = mock(HttpServletRequest.class);

	@Test
	public void paging() {
		// The maximum page is the ceiling of total over page size: 25/10 gives 3, 20/10 gives 2,
		// and 0 items give 0 pages.
		assertEquals(3, Tools.calcMaxPage(25, 10));
		assertEquals(2, Tools.calcMaxPage(20, 10));
		assertEquals(0, Tools.calcMaxPage(0, 10));
		// The start index is (page-1)*size, so page 3 at size 10 starts at 20. Page 0 gives 0
		// rather than -10.
		assertEquals(20, Tools.getStartIndex(3, 10));
		assertEquals(0, Tools.getStartIndex(0, 10));

		// The stub answers the five calls below in turn.
		when(request.getParameter("p")).thenReturn("0", "9", "4", "x", null);
		// With a default of 2 and a maximum of 5, "0" rises to 1, "9" falls to 5 and "4" is kept.
		// The non-number "x" and a missing parameter both fall back to 2.
		assertEquals(1, Tools.getCurPage(request, "p", 2, 5));
		assertEquals(5, Tools.getCurPage(request, "p", 2, 5));
		assertEquals(4, Tools.getCurPage(request, "p", 2, 5));
		assertEquals(2, Tools.getCurPage(request, "p", 2, 5));
		assertEquals(2, Tools.getCurPage(request, "p", 2, 5));
	}

	@Test
	public void isExpired() {
		// A timestamp ten seconds old with a limit of 5 is expired, while a fresh one with 3600 is
		// not, which shows the limit is in seconds.
		assertTrue(Tools.isExpired(System.currentTimeMillis() - 10000, 5));
		assertFalse(Tools.isExpired(System.currentTimeMillis(), 3600));
	}

	@Test
	public void getRemoteAddrHeaderOrder() {
		// With no proxy headers the socket address is used. X-Real-IP wins while X-Forwarded-For
		// says unknown, and a real X-Forwarded-For value is returned whole, commas included.
		when(request.getRemoteAddr()).thenReturn("127.0.0.3");
		assertEquals("127.0.0.3", Tools.getRemoteAddr(request));
		when(request.getHeader("X-Real-IP")).thenReturn("127.0.0.2");
		when(request.getHeader("X-Forwarded-For")).thenReturn("unknown");
		assertEquals("127.0.0.2", Tools.getRemoteAddr(request));
		when(request.getHeader("X-Forwarded-For")).thenReturn("127.0.0.1, 127.0.0.2");
		assertEquals("127.0.0.1, 127.0.0.2", Tools.getRemoteAddr(request));
	}

	@Test
	public void getUrlWithAndWithoutQuery() {
		// The query string is joined with ? only when one is present.
		when(request.getRequestURL()).thenReturn(new StringBuffer("http://localhost:8080/a"));
		assertEquals("http://localhost:8080/a", Tools.getUrl(request));
		when(request.getQueryString()).thenReturn("b=1");
		assertEquals("http://localhost:8080/a?b=1", Tools.getUrl(request));
	}

	@Test
	public void subStringAppendsMoreOnlyWhenCut() {
		// The suffix is added only when text was cut, and null input gives an empty string.
		assertEquals("abc...", Tools.subString("abcdef", 3, "..."));
		assertEquals("ab", Tools.subString("ab", 5, "..."));
		assertEquals("", Tools.subString(null, 3, "..."));
	}

	@Test
	public void chineseCharsCountAsTwoBytes() throws Exception {
		// A Chinese character counts as two units. Taking 2 units from "我a" keeps only 我, and
		// taking 3 from "我ab" keeps 我a before the suffix is added.
		assertEquals("我", Tools.substring("我a", 2));
		assertEquals("我", Tools.getStrByLength("我", 4));
		assertEquals("我a...", Tools.subString("我ab", 3, "..."));
	}
}
