/*
 * Phases of the cleaner service. ScanTask and CleanTask set the scanning, cleaning and completed
 * states in their pre and post steps.
 */
package com.ralrobex.android.boost.phone.service;

public enum CleanerState {
   IDLE,
   SCANNING,
   SCAN_COMPLETED,
   CLEANING,
   CLEAN_COMPLETED;
}
