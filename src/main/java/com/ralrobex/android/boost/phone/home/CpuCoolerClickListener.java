/*
 * Click handler that opens CpuCoolerActivity from its ToolsFragment, passing target set to cooler
 * and from_home set to home as Intent extras.
 */
package com.ralrobex.android.boost.phone.home;

import android.content.Intent;
import android.view.View;

import com.ralrobex.android.boost.phone.activity.CpuCoolerActivity;

final class CpuCoolerClickListener implements View.OnClickListener {
    final ToolsFragment host;
    
    CpuCoolerClickListener(ToolsFragment host) {
        super();
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(host.getActivity(), CpuCoolerActivity.class);
        intent.putExtra("target", "cooler");
        intent.putExtra("from_home", "home");
        host.startActivity(intent);
    }
}
