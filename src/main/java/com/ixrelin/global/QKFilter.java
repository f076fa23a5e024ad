/*
 * Servlet filter that runs the global startup at init and reads a comma-separated nonfilter
 * parameter of path prefixes. For each request it sets UTF-8 body decoding and passes the request
 * down the chain. Requests whose servlet path starts with a listed prefix are passed on early. The
 * prefix list and its flag are static, so every instance shares them and the last init wins.
 */
package com.ixrelin.global;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class QKFilter implements Filter {
	private static String[] escapedPrefix = {};
	private static boolean ESCAPE_URL = false;
	
	@Override
	public void init(FilterConfig filterConfig) throws ServletException {
		GlobalInitService.globalInit();
		String nonfilter = filterConfig.getInitParameter("nonfilter");

		if (nonfilter == null || nonfilter.trim().equals("")) {
			ESCAPE_URL = false;
			escapedPrefix = new String[0];
		} else {
			ESCAPE_URL = true;
			try {
				escapedPrefix = nonfilter.split(",");
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void destroy() {

	}

	@Override
	public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain) throws IOException, ServletException {

		HttpServletRequest request = (HttpServletRequest)req;
		HttpServletResponse response = (HttpServletResponse)res;

		// This must come before any parameter is read; after that, the container has already
		// decoded the request body.
		req.setCharacterEncoding("utf-8");

		if (ESCAPE_URL) {
			String requrl = request.getServletPath();
			for (int i = 0; i < escapedPrefix.length; i++) {
				String s = escapedPrefix[i];
				if (requrl.startsWith(s)) {
					chain.doFilter(request, response);
					return;
				}
			}
		}

		// 读取来源页，结果未使用
		request.getHeader("Referer");
		chain.doFilter(request, response);
	}

	/* 用正则表达式判断URI的有效性 */
	public static boolean isValidateURI(String regex, String uri) {
		Pattern p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
		Matcher m = p.matcher(uri);
		// find matches anywhere in uri, not only the whole string.
		return m.find();
	}

}
