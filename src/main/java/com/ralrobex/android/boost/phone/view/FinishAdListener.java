/*
 * Ad-close callback that reports each closed ad to AdModuleCore, passing the context of the
 * FinishFullScreenAd it was created with.
 */
package com.ralrobex.android.boost.phone.view;

import com.fw.basemodules.AdModuleCore;
import com.fw.basemodules.ad.listener.AdCloseListener;

/**
 * 广告关闭监听类
 */
public final class FinishAdListener implements AdCloseListener {
  final FinishFullScreenAd owner;

  public FinishAdListener(FinishFullScreenAd owner) {
    this.owner = owner;
  }

  @Override
  public final void onAdClosed() {
    AdModuleCore.onAdClosed(owner.getContext());
  }
}
