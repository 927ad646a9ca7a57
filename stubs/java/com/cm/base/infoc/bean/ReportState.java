// Stand-in for the analytics (infoc) SDK (not in Maven Central): whether reports are sent,
// only saved locally, or dropped.
package com.cm.base.infoc.bean;

public enum ReportState {
    OPEN, SAVE_ONLY, CLOSED
}
