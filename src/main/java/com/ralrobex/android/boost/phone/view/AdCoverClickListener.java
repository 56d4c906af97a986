/*
 * Click handler for the ad cover: each click opens the native ad dialog with the parent view's
 * context and the ad, tag, style, layout and show values held by the owning AdCoverRunnable.
 */
package com.ralrobex.android.boost.phone.view;

import android.view.View;

import com.fw.basemodules.activity.NotifyFBAdDialogNoPadding;

final class AdCoverClickListener implements View.OnClickListener {
    final AdCoverRunnable owner;

    AdCoverClickListener(AdCoverRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        NotifyFBAdDialogNoPadding.show(owner.parentView.getContext(), owner.nativeAd, owner.tag, owner.styleType, owner
                .layoutType, owner.showType);
    }
}
