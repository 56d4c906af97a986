package com.ralrobex.android.boost.phone.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled group of items. The items list starts empty, not null.
 */
public final class ItemGroup {
    public String title;
    public String summary;
    public List items = new ArrayList();
}
