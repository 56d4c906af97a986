/*
 * Tree node for reclaimable junk. Group nodes hold child JunkItem entries and add each child's
 * size to their own. Selection flows downward: setting NONE or ALL on a node applies it to every
 * descendant and sets selectedSize to 0 or to the full size.
 */
package com.ralrobex.android.boost.phone.bean;

import android.content.Context;
import android.text.TextUtils;

import com.ralrobex.android.boost.phone.appsmanager.AppFileHelper;

import java.util.ArrayList;
import java.util.List;

public final class JunkItem {
    public String name;
    public long size;
    public String path;
    public List children; //List<JunkItem>
    public JunkType type;
    public boolean selected;
    public int appType;
    public int itemCount;
    public long selectedSize;
    public int selectionState;
    public String originalName;
    
    public JunkItem(Context ctx, String name, JunkType type, long size, int selectionState, boolean group) {
        this.itemCount = 0;
        this.name = name;
        this.type = type;
        this.size = size;
        // Groups start with an empty child list. For a non-group of the two app-backed types, the
        // given name is resolved through AppFileHelper.getAppName and kept in originalName, which
        // is used again when the lookup is empty.
        if (group) {
            this.children = new ArrayList();
        } else if (type == JunkType.APP_SYSTEM_CACHE || type == JunkType.PROCESS_MEMORY) {
            originalName = name;
            this.name = AppFileHelper.getAppName(ctx, name);
            
            if (TextUtils.isEmpty(this.name)) {// fall back to the original name
                this.name = originalName;
            }
        }
        setSelectionState(selectionState);
    }
    
    public final void setSelectionState(int state) {
        selectionState = state;
        // Any other state is only stored, and selectedSize and the children keep their previous
        // values.
        if (state == JunkCategory.NONE || state == JunkCategory.ALL) {
            if (state == JunkCategory.NONE) {
                selectedSize = 0L;
            } else {
                if (state == JunkCategory.ALL) {
                    selectedSize = size;
                }
            }

            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                JunkItem child = getChild(i);
                if (child != null) {
                    child.setSelectionState(state);
                }
            }
        }
    }

    public final int getChildCount() {
        return children == null ? 0 : children.size();
    }

    /**
     * An index past the end gives null instead of throwing.
     */
    public final JunkItem getChild(int index) {
        return children != null && children.size() > index ? (JunkItem) children.get(index) : null;
    }

    /**
     * Adds the child's size at the time of the call, so children of 10 and 30 raise an empty group
     * to 40. selectedSize is not touched.
     */
    public final void addChild(JunkItem child) {
        if (children == null) {
            children = new ArrayList();
        }
        children.add(child);
        size += child.size;
    }
}
