// Stand-in for Instabug's survey SheetType (SDK code, not served): how tall the survey sheet is.
package com.instabug.survey.ui;

public enum SheetType {
    PARTIAL,
    PRIMARY,
    SECONDARY
}
