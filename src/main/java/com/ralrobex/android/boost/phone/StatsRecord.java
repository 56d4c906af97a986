/*
 * Empty final class with no fields or methods, so it holds no state.
 */
package com.ralrobex.android.boost.phone;

public final class StatsRecord {
}
