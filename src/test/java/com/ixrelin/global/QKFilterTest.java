/*
 * Drives a fresh QKFilter through init and doFilter with mocks. The cases cover the nonfilter
 * prefix bypass, the utf-8 encoding step and the regex URI check.
 */
package com.ixrelin.global;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Test;
import org.mockito.InOrder;

public class QKFilterTest {

	private HttpServletRequest request = mock(HttpServletRequest.class);
	private HttpServletResponse response = mock(HttpServletResponse.class);
	private FilterChain chain = mock(FilterChain.class);

	/**
	 * Builds a new filter on each call, so the nonfilter init parameter is read again for each
	 * case.
	 */
	private void filter(String nonfilter, String servletPath) throws Exception {
		FilterConfig config = mock(FilterConfig.class);
		when(config.getInitParameter("nonfilter")).thenReturn(nonfilter);
		when(request.getServletPath()).thenReturn(servletPath);
		QKFilter filter = new QKFilter();
		filter.init(config);
		filter.doFilter(request, response, chain);
	}

	@Test
	public void requestGetsUtf8BeforeTheChainGoesOn() throws Exception {
		filter("/static/", "/user/info");
		// InOrder requires the encoding to be set before the request is passed down the chain.
		InOrder order = inOrder(request, chain);
		order.verify(request).setCharacterEncoding("utf-8");
		order.verify(chain).doFilter(request, response);
	}

	@Test
	public void nonfilterPrefixGoesOnDownTheChain() throws Exception {
		// Prefixes are separated by commas. A path starting with any of them skips the Referer
		// read but still reaches the chain.
		filter("/img/,/static/", "/static/a.css");
		verify(chain).doFilter(request, response);
		verify(request, never()).getHeader("Referer");
	}

	@Test
	public void blankNonfilterTurnsTheBypassOff() throws Exception {
		// A blank value leaves no prefixes, so even a /static/ path has its Referer read before it
		// is passed on.
		filter(" ", "/static/a.css");
		verify(request).getHeader("Referer");
		verify(chain).doFilter(request, response);
	}

	@Test
	public void isValidateURIFindsAPatternAnywhereIgnoringCase() {
		// The pattern may match anywhere in the URI and case is ignored. ^ anchors to the start of
		// the whole URI, which begins with /, so ^user fails.
		assertTrue(QKFilter.isValidateURI("user/\\d+", "/APP/USER/12?x=1"));
		assertFalse(QKFilter.isValidateURI("^user", "/user/12"));
	}
}
