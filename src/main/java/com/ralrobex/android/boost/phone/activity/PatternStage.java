package com.ralrobex.android.boost.phone.activity;

/**
 * Where LockPatternActivity is in making a new pattern: the first drawing or the second one that
 * confirms it.
 */
enum PatternStage {
    FIRST_DRAW, SECOND_DRAW
}
