/*
 * Static helpers for servlet pages: paging arithmetic, cutting text by GBK byte width where a
 * Chinese character counts as two, and reading the host name, client address and full URL of a
 * request. For paging, calcMaxPage gives the bound for getCurPage, whose page then feeds
 * getStartIndex to get the query offset.
 */
package com.ixrelin.common;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

public class Tools {
    private static List<String> serverList = new ArrayList<String>();

    public Tools() {
    }

    /**
     * 看timestamp时间是否已经到期，当前时间超过prd后为true
     *
     * @param timestamp
     * @param prd       以秒为单位：3600为一小时
     * @return
     */
    public static boolean isExpired(long timestamp, long prd) {
        // timestamp is in epoch milliseconds and prd in seconds, so a stamp 10000 ms old with prd
        // 5 is expired because 10000 > 5000; exactly equal is not expired.
        if ((System.currentTimeMillis() - timestamp) > prd * 1000) {
            return true;
        }
        return false;
    }

    public static int calcMaxPage(int rowcount, int rowsPerPage) {
        int maxPage = 1;
        // Ceiling division: 25 rows at 10 per page gives 3 and 20 rows gives 2, while 0 rows gives
        // 0; rowsPerPage of 0 throws ArithmeticException.
        if (rowcount % rowsPerPage == 0) {
            maxPage = rowcount / rowsPerPage;
        } else {
            maxPage = rowcount / rowsPerPage + 1;
        }
        return maxPage;
    }

    public static int getCurPage(HttpServletRequest req, String parname, int minVal, int maxVal) {
        try {
            // A missing or non-numeric parameter makes parseInt throw, which returns minVal;
            // values below 1 become 1, not minVal, and values above maxVal are capped.
            int curPage = Integer.parseInt(req.getParameter(parname));
            if (curPage < 1) {
                curPage = 1;
            } else if (curPage > maxVal) {
                curPage = maxVal;
            }
            return curPage;
        } catch (Exception e) {
            return minVal;
        }
    }

    public static int getDayOfWeek() {
        // Uses the default time zone and locale; Calendar numbers Sunday as 1 through Saturday as
        // 7.
        Calendar cal = new GregorianCalendar();
        return cal.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 获取分页查询的身位置
     *
     * @param curPage     当前页码
     * @param rowsPerPage 每页显示的条数
     * @return 从第几条开始查询
     */
    public static int getStartIndex(int curPage, int rowsPerPage) {
        int startIndex = 0;
        // Page 3 at 10 per page starts at 20; page 1 and lower pages give 0.
        startIndex = (curPage - 1) * rowsPerPage;
        if (startIndex < 1) {
            startIndex = 0;
        }
        return startIndex;
    }

    public static String subString(String str, int tolength, String more) {
        int reint = 0;// 判断长度
        String restr = "";// 截取结果
        if (str == null) {
            return "";
        }
        // Chars are appended while the byte total is below tolength, so a final two-byte char can
        // overshoot by one: "中文abc" with tolength 3 takes 中 (2) and 文 (4), then stops.
        char[] tempchar = str.toCharArray();
        for (int i = 0; i < tempchar.length; i++) {
            if (tolength <= reint) {
                break;
            }
            String s1 = String.valueOf(tempchar[i]);
            // Each char is counted by its byte length in GBK.
            byte[] b = s1.getBytes(Charset.forName("GBK"));
            reint = reint + b.length;
            restr += tempchar[i];
        }
        // In the trace above, 3 == 4 - 1, so more is appended to "中文".
        if (tolength == reint || tolength == reint - 1) {
            restr += more;
        }
        return restr;
    }

    /**
     * 判断传入的字符为中文还是英文
     *
     * @param c
     * @return
     * @throws java.io.UnsupportedEncodingException
     */
    public static boolean isChineseChar(char c) throws UnsupportedEncodingException {
        // 如果字节数大于1，是汉字
        // 以这种方式区别英文字母和中文汉字并不是十分严谨，但在这个题目中，这样判断已经足够了
        return String.valueOf(c).getBytes("GBK").length > 1;
    }

    /**
     * 判断是否为中文，然后截取字符串的长度
     * @param orignal
     * @param count
     * @return
     * @throws UnsupportedEncodingException
     */
    public static String substring(String orignal, int count)
            throws UnsupportedEncodingException {
        // 原始字符不为null，也不是空字符串
        if (orignal != null && !"".equals(orignal)) {
            // Chars that GBK cannot encode become '?'.
            orignal = new String(orignal.getBytes("GBK"), "GBK");
            // 要截取的字节数大于0，且小于原始字符串的字节数
            if (count > 0 && count < orignal.getBytes("GBK").length) {
                StringBuffer buff = new StringBuffer();
                char c;
                // Each Chinese char lowers count by one, so the loop stops once the bytes taken
                // reach count: with count 4, "我太a爱…" takes 我 (count 3) and 太 (count 2), then stops
                // at i = 2 with "我太". With count 1, 我 is still taken whole.
                for (int i = 0; i < count; i++) {
                    c = orignal.charAt(i);
                    buff.append(c);
                    if (Tools.isChineseChar(c)) {
                        // 遇到中文汉字，截取字节总数减1
                        --count;
                    }
                }
                return buff.toString();
            }
        }
        // Null, empty, a non-positive count or a count covering every byte returns the text
        // unchanged.
        return orignal;
    }


    public static String getStrByLength (String strParameter, int limitLength) {
        String return_str = strParameter;
        int temp_int = 0;
        int cut_int = 0;
        // strParameter must not be null; if limitLength is wider than the whole text, the loop
        // ends without cutting.
        byte[] b = strParameter.getBytes(Charset.forName("GBK"));
        for(int i=0;i<b.length;i++) {
            // A negative byte is the start of a two-byte GBK char, and its second byte is
            // skipped.
            if(b[i] >= 0) {
                temp_int++;
            }else{
                //遇到双字节，改变进位变量。
                temp_int+=2;
                i++;
            }
            //达到临界值,且最后一个字节为双字节字符时,再在目前所在的字符累计上-1

            cut_int++;

            if(temp_int >= limitLength) {
                if(temp_int % 2 != 0) {
                    if(b[temp_int - 1] < 0) {
                        cut_int--;

                    }
                }
                // cut_int counts chars, since each pass consumes one char, so it can index the
                // String: "我太a爱…" with limit 4 reaches width 4 at cut_int 2, giving "我太".
                return_str  =   return_str.substring(0,cut_int);
                break;
            }
        }
        return return_str;
    }

    public static void main(String[] args) {
        // Prints sample cuts of a mixed Chinese and ASCII string to the console.
        String temp_str = "我太a爱他们了 ZWR 爱JAVA";
        System.out.println("原始字符串："+temp_str);
        try {
            System.out.println("截取前1位："+Tools.substring(temp_str, 1));
            System.out.println("截取前2位："+getStrByLength(temp_str, 4));
            System.out.println("截取前4位："+Tools.substring(temp_str, 4));
            System.out.println("截取前6位："+Tools.substring(temp_str, 6));
        } catch (UnsupportedEncodingException e) {
            // newString.getBytes(), 当前平台的默认编码
            // 可能此处会抛出UnsupportedEncodingException异常
            e.printStackTrace();
        }
    }

    public static String getLocalHostName() {
        try {
            // A failed lookup prints the stack trace and returns the fixed fallback text instead
            // of throwing.
            InetAddress ia = InetAddress.getLocalHost();
            return ia.getHostName();
        } catch (UnknownHostException ex) {
            ex.printStackTrace();
        }
        return "Unkonwn";
    }

    public static String getRemoteAddr(HttpServletRequest request) {
        // The sources are tried in order: X-Forwarded-For, then X-Real-IP, then the socket
        // address. A value that is null, empty or "unknown" is skipped. The header value is
        // returned whole, so behind several proxies it is the full comma-separated list.
        String ip = request.getHeader("X-Forwarded-For");
        // 如果通过了多级反向代理的话，X-Forwarded-For的值并不止一个，而是一串IP值，究竟哪个才是真正的用户端的真实IP呢？
        // 答案是取X-Forwarded-For中第一个非unknown的有效IP字符串。
        // 如：X-Forwarded-For：192.168.1.110, 192.168.1.120, 192.168.1.130,
        // 203.0.113.115
        // 用户真实IP为： 192.168.1.110
        if (ip == null || ip.length() == 0 || "unknown".equalsIgnoreCase(ip)) {
            ip = request.getHeader("X-Real-IP");
            if (ip == null || ip.length() == 0 || "unknown".equalsIgnoreCase(ip)) {
                ip = request.getRemoteAddr();
            }
        }
        return ip;
    }

    /**
     * 自定义获取完整访问路径方法
     *
     * @param request
     * @return
     */
    public static String getUrl(HttpServletRequest request) {
        // getRequestURL leaves out the query string, so it is added back after "?" when present:
        // ".../list" with "page=2" gives ".../list?page=2".
        String url = request.getRequestURL().toString();
        url += (request.getQueryString() == null ? "" : "?" + request.getQueryString());
        return url;
    }
}
