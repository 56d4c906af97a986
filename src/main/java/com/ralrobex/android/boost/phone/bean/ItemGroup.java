package com.ralrobex.android.boost.phone.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled group of entries. The entries list starts empty, not null.
 */
public final class ItemGroup {
    public String title;
    public String key;
    public List entries = new ArrayList();
}
