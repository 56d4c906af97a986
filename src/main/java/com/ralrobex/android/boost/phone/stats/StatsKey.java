/*
 * Empty final class with no fields or methods, so it carries nothing.
 */
package com.ralrobex.android.boost.phone.stats;

public final class StatsKey {
}
