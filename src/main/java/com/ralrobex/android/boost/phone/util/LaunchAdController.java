/*
 * Shows a native splash ad over the host activity, then shrinks its icon toward the action bar and
 * fades the ad out. preloadSplashAd checks the ad strategy, sets the splash_ad flag on an intent
 * and starts loading an ad. showSplashAd acts only on an intent that carries that flag: it fetches
 * the ad, binds views and images, and schedules an automatic hide after 4000 ms. The skip button,
 * that timer and hideIfShown each call animateIconToCorner, whose end listener fades the container
 * and calls OnFinishedListener. bindEggMenu can run before or after showSplashAd, and release
 * stops pending work.
 */
package com.ralrobex.android.boost.phone.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrobex.android.boost.phone.R;
import com.squareup.picasso.Picasso;
import com.facebook.ads.NativeAd;
import com.fw.basemodules.ad.manager.AdEvent;
import com.fw.basemodules.ad.manager.AdManager;
import com.fw.basemodules.ad.model.AdError;
import com.fw.basemodules.ad.model.AdFactory;
import com.fw.basemodules.ad.model.AdResponse;
import com.fw.basemodules.ad.model.AdResponseItem;
import com.fw.basemodules.ad.report.AdReporter;
import com.fw.basemodules.ad.strategy.AdStrategy;
import com.fw.basemodules.data.config.ConfigLoader;
import com.fw.basemodules.data.config.rule.SplashConfig;
import com.fw.basemodules.entity.AdConfig;
import com.fw.basemodules.entity.AdPlacement;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad view controller for Launch Ad
 *
 */
public final class LaunchAdController {

	// Attributes
	private AdManager adManager;
	/**
	 * Result of adManager.fetch. Its response supplies the placement id used for reporting, and
	 * release() releases it.
	 */
	private AdEvent adResult;
	private NativeAd nativeAd;
	private SplashConfig splashConfig;

	// target handler
	private Handler handler = new Handler();
	/**
	 * Egg action item found by bindEggMenu. It is null until then, so showSplashAd and
	 * hideMenuItem check it before use.
	 */
	private MenuItem menuItem;

	/**
	 * Set true only when showSplashAd gets a non-null NativeAd; bindEggMenu reads it to decide
	 * whether to attach the egg view.
	 */
	private boolean adLoaded;

	// screen width and height
	private int screenWidth;
	private int screenHeight;
	//广告图片尺寸
	private int adWidth;
	private int adHeight;
	/**
	 * Computed as iconInitSize / iconFinalSize in float, because integer division would truncate
	 * any ratio below 1 to 0.
	 */
	private float iconScale;
	/**
	 * Computed as screenWidth / 2 - (titleHeight - iconInitSize) / 2 - adLogoWidth. With 1080,
	 * 168, 72 and 36 px, that is 540 - 48 - 36 = 456.
	 */
	private int iconTranslationX;
	/**
	 * Written by IconLayoutListener after layout; it stays 0 if the animation starts before that
	 * listener has run.
	 */
	int iconOffsetY;
	//广告是否正在显示
	boolean shown = false;
	/**
	 * Host activity; PostLayoutRunnable also uses it as the Blurry context.
	 */
	Activity activity;

	/**
	 * Created on the first close and reused afterwards; the start check in animateIconToCorner
	 * keeps a repeated call from restarting it while it plays.
	 */
	private AnimatorSet iconAnimator;
	//自动隐藏
	private Runnable hideRunnable = new AutoHideRunnable(this);

	// UI - Views
	public ImageView bgImage;
	public ImageView adImage;
	public ImageView iconImage;
	public TextView titleText;
	public TextView summaryText;
	public TextView actionText;
	public TextView skipText;

	public View rootContainer;
	/**
	 * Inflated in showSplashAd. It serves as the egg menu's action view and as a second clickable
	 * view for the ad, and it is null before that.
	 */
	View eggView;
	/**
	 * Called when the icon animation ends; release() sets it to null.
	 */
	public OnFinishedListener listener;

	/**
	 * 预加载广告的图标和大图
	 */
	static void preloadImages(Context context, NativeAd ad) {
		// Each image is requested only when the ad has it, and a null ad does nothing. No view
		// receives the results here; showSplashAd later requests the same URLs through Picasso.
		if (ad != null) {
			if (ad.getAdIcon() != null) {
				Picasso.with(context).load(ad.getAdIcon().getUrl()).into(new EmptyBitmapCallback());
			}
			if (ad.getAdCoverImage() != null) {
				Picasso.with(context).load(ad.getAdCoverImage().getUrl()).into(new EmptyBitmapCallback());
			}
		}
	}

	/**
	 * Constructor by host activity
	 * @param activity
	 */
	public LaunchAdController(Activity activity) {
		this.activity = activity;
	}

	/**
	 * 开屏广告是否显示
	 * @param intent: 通过intent来
	 * @return true or false
	 */
	public boolean showSplashAd(Intent intent) {
		// ret becomes true only on the path that reaches the end of the do-block; every earlier
		// break leaves it false.
		boolean ret = false;

		//判断是否要显示开屏广告
		if (intent.getBooleanExtra("splash_ad", false)) {
			// do { } while (false) runs once and lets each failed check leave through break
			// instead of nesting.
			do {
				AdStrategy strategy = AdStrategy.getInstance(activity);
				//SplashConfig为开屏广告配置，canShow判断是否可以显示
				splashConfig = (SplashConfig) strategy.getConfig(SplashConfig.class);
				// When the strategy refuses, nothing is fetched and no view is touched.
				if (!strategy.canShow(splashConfig, null)) {
					ret = false;
					break;
				}
				adManager = AdManager.getInstance(activity);
				adResult = adManager.fetch(10000);
				if (adResult == null) {
					// With no ad, any container or egg item left visible is hidden, and the method
					// returns false.
					hideAdViews();
					break;
				} else {
					nativeAd = (NativeAd) adResult.getAd();
					if (nativeAd == null) {
						hideAdViews();
						break;
					} else {
						adLoaded = true;
					}
				}

				Resources res = this.activity.getResources();

				//获取屏幕宽与高
				DisplayMetrics displayMetrics = res.getDisplayMetrics();
				this.screenWidth = displayMetrics.widthPixels;
				// Below, adHeight = 500 * adWidth / 1024 in integer math. An adWidth of 1000 gives
				// 500000 / 1024 = 488, with the fraction dropped; multiplying first avoids 500 /
				// 1024 truncating to 0.
				this.screenHeight = displayMetrics.heightPixels;
				//图片宽
				this.adWidth = this.screenWidth - res.getDimensionPixelSize(R.dimen.margin_26) * 2;
				//图片高按1024:500的比例计算
				this.adHeight = 500 * this.adWidth / 1024;

				//ActionBar高度
				int titleHeight = 0;
				TypedValue tv = new TypedValue();
				// resolveAttribute returns false if the theme has no actionBarSize, and
				// titleHeight then stays 0.
				if (this.activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
					titleHeight = TypedValue.complexToDimensionPixelSize(tv.data, this.activity.getResources()
							.getDisplayMetrics());
				}
				//24
				int iconInitSize = res.getDimensionPixelSize(R.dimen.margin_24);
				//72
				int iconFinalSize = res.getDimensionPixelSize(R.dimen.margin_72);
				//64
				int iconPaddingFinal = res.getDimensionPixelSize(R.dimen.margin_64);
				//48
				int iconTopFinal = res.getDimensionPixelSize(R.dimen.margin_48);
				//36
				int iconLeftFinal = res.getDimensionPixelSize(R.dimen.margin_36);
				//28
				int iconTextLeftFinal = res.getDimensionPixelSize(R.dimen.margin_28);
				//16
				int iconMarginFinal = res.getDimensionPixelSize(R.dimen.margin_16);
				//12
				int adLogoWidth = res.getDimensionPixelSize(R.dimen.margin_12);

				//动画缩放比例 = 24/72
				this.iconScale = (float) iconInitSize
						/ (float) iconFinalSize;
				//动画结束时的横向位移
				this.iconTranslationX = this.screenWidth / 2 - (titleHeight - iconInitSize) / 2 - adLogoWidth;

				//设置为可见
				this.rootContainer = activity.findViewById(R.id.launch_ad_root_container);
				// The container is shown while its views are still being set up; the ad content is
				// filled in after the loop.
				this.rootContainer.setVisibility(View.VISIBLE);

				this.bgImage = (ImageView) activity.findViewById(R.id.launch_ad_img_bg);
				this.adImage = (ImageView) activity.findViewById(R.id.launch_ad_img);

				//图片大小
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.adImage.getLayoutParams();
				// The ad image gets the computed adWidth by adHeight, so the picture keeps the
				// 1024:500 shape.
				params.width = this.adWidth;
				params.height = this.adHeight;
				this.adImage.setLayoutParams(params);

				this.iconImage = (ImageView) activity.findViewById(R.id.launch_ad_icon);
				this.titleText = (TextView) activity.findViewById(R.id.launch_ad_title);
				this.summaryText = (TextView) activity.findViewById(R.id.launch_ad_summary);
				this.actionText = (TextView) activity.findViewById(R.id.launch_ad_action);
				this.skipText = (TextView) activity.findViewById(R.id.launch_ad_skip);
				// Skip runs the same closing animation as the auto-hide timer.
				this.skipText.setOnClickListener(new SkipClickListener(this));

				//使用自定义布局作为彩蛋的View
				this.eggView = View.inflate(activity, R.layout.egg_custom_layout_clean_finish, null);

				//Icon下落动画的起始位置
				this.titleText.getViewTreeObserver().addOnGlobalLayoutListener(new IconLayoutListener(this, iconInitSize, titleHeight));

				ret = true;
				break;
			} while (false);
		}

		//如果广告获取成功 则弹出广告
		if (ret && adLoaded) {
			//展示广告后频率控制
			splashConfig.markShown();
			// The placement id of the first response item is reported as advertiserId. If the
			// response or its item list is null or empty, the initial value is passed on.
			String advertiserId = "";
			AdResponse response = adResult.getResponse();
			if (response != null && response.items != null && response.items.size() > 0) {
				AdResponseItem item = (AdResponseItem) response.items.get(0);
				advertiserId = item.placementId;
			}
			//view设置为可见
			this.rootContainer.setVisibility(View.VISIBLE);
			// shown stays true until the icon animation ends or release() runs, and hideIfShown
			// depends on it.
			this.shown = true;
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.adImage.getLayoutParams();
			params.width = this.adWidth;
			params.height = this.adHeight;
			//设置layout
			this.adImage.setLayoutParams(params);

			//开始下载图片
			if (nativeAd.getAdCoverImage() != null) {
				// The cover and icon load asynchronously, and their listeners fill the views
				// whenever the bitmaps arrive.
				Picasso.with(activity).load(
						nativeAd.getAdCoverImage().getUrl()).into(new CoverImageLoadListener(this));
			}

			if (nativeAd.getAdIcon() != null) {
				Picasso.with(activity)
						.load(nativeAd.getAdIcon().getUrl())
						.into(new IconImageLoadListener(this));
			}

			this.titleText.setText(nativeAd.getAdTitle());
			this.summaryText.setText(nativeAd.getAdBody());
			this.actionText.setText(nativeAd.getAdCallToAction());

			// The container and, once inflated, the egg view are registered together as the ad's
			// clickable views.
			List<View> clickAbleViews = new ArrayList<View>();
			clickAbleViews.add(this.rootContainer);
			if (this.eggView != null) {
				clickAbleViews.add(this.eggView);
			}

			nativeAd.registerViewForInteraction(this.rootContainer, clickAbleViews);

			AdReporter.reportEvent(activity, nativeAd, advertiserId, 10000, 1);
			AdReporter.reportImpression(activity, nativeAd, advertiserId, 10000, new EmptyAdListener(this));

			//显示彩蛋按钮
			if (this.menuItem != null) {
				// If bindEggMenu ran first, the item was hidden and disabled then, with no egg view;
				// this gives it the egg view and makes it visible and enabled again.
				if (this.menuItem.getActionView() == null) {
					this.menuItem.setActionView(this.eggView);
				}
				this.menuItem.setEnabled(true);
				this.menuItem.setVisible(true);
			}

			//开始倒计时
			this.handler.postDelayed(this.hideRunnable, 4000L);
		}

		// Returns true only when the ad is shown. It returns false when the intent lacks the flag,
		// the strategy refuses, or no native ad was fetched.
		return ret;
	}

	/**
	 * bind egg menu item to current ads
	 * @param menu
	 */
	public void bindEggMenu(Menu menu) {
		// The item is kept even when no ad has loaded, so a later successful showSplashAd can
		// attach the egg view and show it.
		this.menuItem = menu.findItem(R.id.action_egg);
		// Without a loaded ad, or when the item already has an action view, the item is hidden and
		// disabled.
		if (this.adLoaded && this.menuItem.getActionView() == null) {
			this.menuItem.setActionView(this.eggView);
			//显示彩蛋view
			this.menuItem.setVisible(true);
		} else {
			hideMenuItem();
		}
	}

	/**
	 * 该view是否正在显示
	 * @return
	 */
	public boolean hideIfShown() {
		// While the ad shows, this returns true and starts closing. Because shown turns false only
		// when the icon animation ends, calls during that animation also return true but do not
		// restart it.
		if (this.shown) {
			animateIconToCorner();
			return true;
		}
		return false;
	}

	/**
	 * 清理资源
	 */
	public void release() {
		// Clearing shown first means hideIfShown no longer starts the animation after release.
		this.shown = false;
		if (this.handler != null) {
			// Drops a pending auto-hide so that it cannot run after release.
			this.handler.removeCallbacks(this.hideRunnable);
		}
		if (this.iconAnimator != null && this.iconAnimator.isRunning()) {
			this.iconAnimator.cancel();
		}
		this.listener = null;
		if (this.adResult != null) {
			this.adResult.release();
		}
	}

	private void hideAdViews() {
		// rootContainer is null when this runs before any successful showSplashAd.
		if (this.rootContainer != null) {
			//本地隐藏
			this.rootContainer.setVisibility(View.GONE);
		}
		hideMenuItem();
	}

	/**
	 *  彩蛋隐藏
	 */
	private void hideMenuItem() {
		if (this.menuItem != null) {
			this.menuItem.setVisible(false);
			this.menuItem.setEnabled(false);
		}
	}

	final void animateIconToCorner() {
		// Cancels the pending auto-hide, so a skip tap or hideIfShown is not followed by a second
		// run from the timer.
		this.handler.removeCallbacks(this.hideRunnable);

		// Only the icon and background remain visible to animate; INVISIBLE keeps these views'
		// space in the layout.
		this.adImage.setVisibility(View.INVISIBLE);
		this.actionText.setVisibility(View.INVISIBLE);
		this.titleText.setVisibility(View.INVISIBLE);
		this.summaryText.setVisibility(View.INVISIBLE);
		this.skipText.setVisibility(View.INVISIBLE);

		//icon跌落动画
		if (this.iconAnimator == null) {
			this.iconAnimator = new AnimatorSet();
		}

		// The guard keeps a repeated call from adding animators and another end listener to a set
		// that is already playing.
		if (!this.iconAnimator.isStarted() && !this.iconAnimator.isRunning()) {
			ObjectAnimator iconXAnimator = ObjectAnimator.ofFloat(this.iconImage, "scaleX",
					1.0f, this.iconScale);
			ObjectAnimator iconYAnimator = ObjectAnimator.ofFloat(this.iconImage, "scaleY",
					1.0f, this.iconScale);
			// A negative translationY moves the icon up by iconOffsetY pixels; an offset of 624
			// moves it up 624 px.
			ObjectAnimator iconDownAnimator = ObjectAnimator.ofFloat(this.iconImage, "translationY",
					0.0f, -this.iconOffsetY);
			ObjectAnimator iconMoveAnimator = ObjectAnimator.ofFloat(this.iconImage, "translationX",
					0.0f, this.iconTranslationX);
			ObjectAnimator iconAlphaAnimator = ObjectAnimator.ofFloat(this.iconImage, "alpha",
					1.0f, 0.5f);

			this.iconAnimator.playTogether(
					iconXAnimator, iconYAnimator, iconDownAnimator, iconMoveAnimator, iconAlphaAnimator);
			this.iconAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
			// All five property animations share this 600 ms duration and the
			// accelerate-decelerate curve.
			this.iconAnimator.setDuration(600L);
			// When the animation ends, EggAnimatorListener fades the container and notifies
			// listener.
			this.iconAnimator.addListener(new EggAnimatorListener(this));
			this.iconAnimator.start();
		}

	}

	/**
	 * <code>preloadSplashAd</code> will check if show splash ad
	 * 通过intent是否携带splash_ad来判读，是否发起了开屏广告
	 *
	 * @param context: {@link Context}
	 * @param intent: {@link Intent}
	 */
	public static void preloadSplashAd(Context context, Intent intent) {
		// This is the same SplashConfig check as in showSplashAd; when it fails, the intent gets
		// no flag and nothing loads.
		AdStrategy strategy = AdStrategy.getInstance(context);
		//判断是否显示广告
		SplashConfig splashConfig = (SplashConfig) strategy.getConfig(SplashConfig.class);
		if (strategy.canShow(splashConfig, null)) {

			//通过intent携带来告知是否要显示开屏广告
			intent.putExtra("splash_ad", true);

			// The intent is flagged even if no placement is configured below; showSplashAd handles
			// a missing ad itself.
			AdError adItem = null;
			ConfigLoader configLoader = new ConfigLoader(context);
			//获取广告配置信息
			AdConfig config = configLoader.load();
			// A null config or placement leaves adItem null, and no load starts.
			if (config != null) {
				AdPlacement placement = config.placement;
				if (placement != null) {
					//返回对应的要显示的广告信息
					adItem = AdFactory.create(placement, 10000);
				}
			}
			if (adItem != null) {
				// The listener is registered before load so that it is in place for the callbacks
				// the load triggers.
				AdManager adManager = AdManager.getInstance(context);
				//注册一个loadListener，只是用来获取成功时的回调
				adManager.registerListener(adItem.placementId, new AdLoadListener(adManager, adItem, context));
				//开始加载广告
				adManager.load(adItem);
			}
		}
	}
}
