/*
 * Parses a CRLF-separated server reply of "[common]", "result=<n>" and "time=<t>" lines into a
 * resultCode. Callers treat 1 as success, and null or 0 as failure.
 */
package infoc.report2;

import android.text.TextUtils;

import infoc.report.InfocUtils;

/**
 * 上报响应
 */
public class ReportResponse {

    /**
     * Stays 0 when the result line is missing from a short reply or not numeric.
     */
    public int     resultCode;

    public ReportResponse() {
        resultCode  = 0;
    }

    public static ReportResponse parse(String respStr) {
        if (TextUtils.isEmpty(respStr)) {
            return null;
        }

        String lines[] = respStr.split("\r\n");

        ReportResponse resp = new ReportResponse();


        // Fewer than three lines gives an object with resultCode 0 rather than null; both read as
        // failure to callers.
        if (lines == null || lines.length < 3) {
            return resp;
        }

        if (!lines[0].contains("[common]") ) {
            return null;
        }

        if ( !lines[1].startsWith("result=") ) {
            return null;
        } else {
            // substring(7) drops "result=", so "result= 1" yields 1.
            String result= lines[1].substring(7).trim();
            try {
                resp.resultCode = Integer.parseInt(result);
            } catch (NumberFormatException ex) {
                InfocUtils.logException(ex);
            }
        }

        if (lines[2].startsWith("time=")) {
            String t= lines[2].substring(5).trim();
            try {
                // The time value is only checked as a number and then discarded. A missing "time="
                // line still makes the whole reply null.
                Long.parseLong(t);
            } catch (NumberFormatException ex) {
                InfocUtils.logException(ex);
            }
        } else {
            return null;
        }



        return resp;
    }
}
