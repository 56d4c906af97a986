// Stand-in for com.fw.basemodules.ad.report.AdReportListener of the maker's base SDK.
package com.fw.basemodules.ad.report;

public interface AdReportListener {
    void onReported();
}
