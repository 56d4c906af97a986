/*
 * Decides what follows the finish page animation, in priority order. First comes a full finish ad,
 * when ads are enabled and the finish ad rule allows it. Next comes the notification cleaner
 * guide, when notification aggregation is not fully set up and its rule allows it. Otherwise an ad
 * is loaded on the finish page itself.
 */
package com.ralrobex.android.boost.phone.activity;

import android.animation.Animator;
import android.content.Intent;
import android.os.Build;

import com.ralrobex.android.boost.phone.notification.aggregation.AggregationSettings;
import com.fw.basemodules.ad.strategy.AdStrategyManager;
import com.fw.basemodules.data.ad.rules.FinishAdRule;
import com.fw.basemodules.data.ad.rules.NotificationGuideRule;
import com.fw.basemodules.util.AdStateChecker;

final class FinishPageAnimListener implements Animator.AnimatorListener {
    final BoostFinishActivity activity;

    FinishPageAnimListener(BoostFinishActivity boostFinishActivity) {
        this.activity = boostFinishActivity;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        boolean finished = false;
        BoostFinishActivity boostFinishActivity = this.activity;
        if (!AdStateChecker.isDisabled(boostFinishActivity)) {
            AdStrategyManager strategyManager = AdStrategyManager.getInstance(boostFinishActivity);
            FinishAdRule finishAdRule = (FinishAdRule) strategyManager.getStrategy(FinishAdRule.class);
            // The rule is marked as shown before the ad page opens, so the rule records this
            // showing.
            if (finishAdRule != null && strategyManager.shouldShow(finishAdRule, null)) {
                finishAdRule.markShown();
                finished = true;
            }
        }
        if (finished) {
            BoostFinishActivity.showFinishAdPage(this.activity);
            return;
        }
        boolean isAggregationOpen;
        boostFinishActivity = this.activity;
        // Notification listener features need API 18
        if (Build.VERSION.SDK_INT < 18 || (AggregationSettings.isEnabled(boostFinishActivity) && AggregationSettings.hasNotificationAccess(boostFinishActivity))) {
            isAggregationOpen = false;
        } else {
            // The guide is offered only on API 18 and above, when aggregation is off or
            // notification access is missing, and then only if the guide rule agrees.
            isAggregationOpen = AdStrategyManager.getInstance(boostFinishActivity).shouldShow((NotificationGuideRule) AdStrategyManager.getInstance(boostFinishActivity).getStrategy(NotificationGuideRule.class), null);
        }
        if (isAggregationOpen) {
            Intent intent = new Intent(this.activity, NotificationCleanerGuideActivity.class);
            intent.putExtra("page_from", "finish_page_whole");
            this.activity.startActivity(intent);
            ((NotificationGuideRule) AdStrategyManager.getInstance(this.activity).getStrategy(NotificationGuideRule.class)).markShown();
            this.activity.finish();
            return;
        }
        this.activity.loadAd();
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
