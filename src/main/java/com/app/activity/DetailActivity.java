/*
 * Shows one store's menu with a cart badge, a running total and checkout. onCreate reads the store
 * id, title, delivery fee and minimum order from the intent and creates the CartDao. initViews
 * then adds a CategoryFragment for that store and builds the badge. Through the
 * DetailAdapterCallback methods, onPlusClicked flies a dot image from the tapped view toward the
 * cart bar, and onMinusClicked refreshes the badge and total. The count and total are recomputed
 * from cart.getAll() on every refresh rather than tracked, and the cart is cleared in onDestroy.
 */
package com.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.app.common.widget.BadgeView;
import com.app.common.widget.imageview.CircleImageView;
import com.app.dao.CartDao;
import com.app.fragment.CategoryFragment;
import com.app.fragment.DetailAdapterCallback;
import com.app.model.CartItem;
import com.chijiusong.o2otakeout.R;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorInflater;
import com.yy.activity.base.YYNavActivity;
import com.yy.common.util.UserSession;

import java.util.ArrayList;

public class DetailActivity extends YYNavActivity implements
		DetailAdapterCallback {

	@Bind(R.id.fl_category)
	FrameLayout flCategory;
	@Bind(R.id.fl_detail)
	FrameLayout flDetail;
	@Bind(R.id.ll_content_layout)
	LinearLayout llContentLayout;
	@Bind(R.id.line)
	View line;
	@Bind(R.id.tv_total_price)
	TextView tvTotalPrice;
	@Bind(R.id.iv_cart)
	CircleImageView ivCart;
	@Bind(R.id.tv_total_cart)
	TextView tvTotalCart;
	@Bind(R.id.btn_submit)
	Button btnSubmit;
	@Bind(R.id.rl_bottom)
	RelativeLayout rlBottom;
	BadgeView cartBadge;
	@Bind(R.id.parent)
	RelativeLayout parent;
	private CartDao cart;
	/**
	 * Last badge count written by loadXmlAnim; the other refresh paths use local copies instead.
	 */
	private int cartCount = 0; //购物车销售数量
	private String storeId = ""; //商店ID
	private String storeTitle = ""; //商店名称
	private String priceDistribution = ""; //配送费
	private String priceSending = ""; //起送价


	private ViewGroup animContainer;
	private int bottomBarHeight;
	/**
	 * Checked at checkout to decide between the login screen and order submission.
	 */
	private UserSession userSession = UserSession.getInstance();


	/**
	 * Places imgCopy at the window coordinates in xy by using them as left and top margins.
	 * LinearLayout params suit the LinearLayout overlay that holds it.
	 */
	private View positionView(ViewGroup view, View imgCopy, int[] xy) {
		LinearLayout.LayoutParams cp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		cp.leftMargin = xy[0];
		cp.topMargin = xy[1];

		imgCopy.setLayoutParams(cp);
		return imgCopy;
	}

	private void flyToCart(View imgCopy, int[] start) {

		animContainer = null;
		// Each fly animation gets a fresh full-window overlay on the decor view, so the dot can
		// move over any part of the screen.
		animContainer = createOverlayLayer();
		// 将需要的copy的VIEW加入的动画容器中
		animContainer.addView(imgCopy);
		View view = positionView(animContainer, imgCopy,
				start); // 确定copy view的位置
		int[] end = new int[2];
		tvTotalPrice.getLocationInWindow(end); // 购物车的位置

		// The dot ends at x = 40 whatever its start: a tap at x 600 gives endX -560. endY is the
		// drop to tvTotalPrice's top: from y 300 to 1800 gives 1500.
		int endX = 0 - start[0] + 40;// 动画位移的X坐标
		int endY = end[1] - start[1];// 动画位移的y坐标

		// Linear horizontal motion combined with the accelerating vertical motion below gives a
		// falling, curved path.
		TranslateAnimation translateAnimationX = new TranslateAnimation(0,
				endX, 0, 0);
		translateAnimationX.setInterpolator(new LinearInterpolator());
		translateAnimationX.setRepeatCount(0);// 动画重复执行的次数
		translateAnimationX.setFillAfter(true);

		TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0,
				0, endY);
		translateAnimationY.setInterpolator(new AccelerateInterpolator());
		translateAnimationY.setRepeatCount(0);// 动画重复执行的次数
		translateAnimationX.setFillAfter(true);

		// false lets each child keep its own interpolator, while the 300 ms duration set below
		// applies to both.
		AnimationSet set = new AnimationSet(false);

		set.setFillAfter(false);
		set.addAnimation(translateAnimationY);
		set.addAnimation(translateAnimationX);
		set.setDuration(300);// 动画的执行时间
		view.startAnimation(set);
		// 动画监听事件
		set.setAnimationListener(new CartAnimationListener(this, imgCopy));
	}

	private void initViews() {

		// The fragment learns which store to list from its "storeId" argument.
		Bundle bundle = new Bundle();
		bundle.putString("storeId", storeId);
		CategoryFragment fragment = new CategoryFragment();
		fragment.setArguments(bundle);
		getSupportFragmentManager().beginTransaction()
				.add(R.id.fl_category, fragment).commit();
		// All three views route to this activity's onClick.
		bindClickListeners(tvTotalPrice, btnSubmit, ivCart);

		cartBadge = new BadgeView(getActivity(), ivCart);
		cartBadge.setTextColor(Color.WHITE);
		cartBadge.setBackgroundColor(getResources().getColor(R.color.orange_button));
		cartBadge.setBackgroundResource(R.drawable.circle_orange);
		cartBadge.setTextSize(6);
		cartBadge.setGravity(Gravity.CENTER);
		cartBadge.setBadgeMargin(10);
		cartBadge.setOnClickListener(new DetailCartClickListener(this));
		// Reads the cart, so onCreate must create the CartDao before calling initViews.
		updateTotalPrice();
	}

	/**
	 * Builds a transparent LinearLayout filling the window, with id Integer.MAX_VALUE, and adds it
	 * as the top child of the decor view.
	 */
	private ViewGroup createOverlayLayer() {
		ViewGroup decor = (ViewGroup) getWindow().getDecorView();
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);

		LinearLayout content = new LinearLayout(this);
		content.setLayoutParams(lp);
		content.setId(Integer.MAX_VALUE);
		content.setBackgroundResource(android.R.color.transparent);

		decor.addView(content);

		return content;
	}

	/**
	 * Sums count × price over the cart: 2 × 12.5 + 1 × 8 shows "￥ 33.0" in tvTotalCart.
	 */
	public void updateTotalPrice() {
		ArrayList<CartItem> c = cart.getAll();
		double totalPrice = 0;
		for ( CartItem it : c ) {
			totalPrice += it.count * it.price;
		}

		tvTotalCart.setText("￥" + " " + totalPrice);
	}

	/**
	 * The local cartCount shadows the field; only the badge text and total are refreshed.
	 */
	@Override
	public void onMinusClicked(View view) {
		//加入购物车后修改整个购物车的数量
		int cartCount = getCartCount();
		cartBadge.setText("" + cartCount);
		updateTotalPrice();
	}

	@Override
	public void onPlusClicked(View view) {
		int[] startLocation = new int[2];
		view.getLocationInWindow(startLocation);
		ImageView imageView = new ImageView(getActivity());
		imageView.setImageResource(R.drawable.shoppage_icon_shopcart_dot);
		flyToCart(imageView, startLocation);
	}

	/**
	 * Same sum as updateTotalPrice, returned instead of displayed, so checkout compares against
	 * the exact cart value.
	 */
	public double computeTotalPrice() {
		ArrayList<CartItem> c = cart.getAll();
		double result = 0;
		for (CartItem item : c) {
			result += item.price * item.count;
		}
		return result;
	}

	/**
	 * A null list from the cart yields 0.
	 */
	public int getCartCount() {
		ArrayList<CartItem> c = cart.getAll();

		int result = 0;
		if ( c != null ) {
			for (CartItem item : c) {
				result += item.count;
			}
		}
		return result;
	}

	@Override
	public CartDao getCart() {
		return cart;
	}

	/**
	 * Plays the scale_property_big animator on v, then refreshes the field count, pins the badge
	 * top-right and shows it; this is the only badge.show() call here.
	 */
	public void loadXmlAnim(View v) {
		Animator mAnimatorSet = AnimatorInflater.loadAnimator(this, R.anim.scale_property_big);
		v.invalidate();
		mAnimatorSet.setTarget(v);
		mAnimatorSet.start();
		cartCount = getCartCount();
		cartBadge.setText("" + cartCount);
		cartBadge.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
		cartBadge.show();

		updateTotalPrice();
	}

	@Override
	public void onClick(View v) {

		super.onClick(v);
		switch (v.getId()) {


			case R.id.tv_total_price: //展开购物车
			case R.id.iv_cart:
			case R.id.iv_cart1:
				// The launching intent's extras are copied, so the cart screen receives the same
				// store id, title and prices.
				startActivity(new Intent(this, PopCartActivity.class).putExtras(getIntent()));
				overridePendingTransition(R.anim.slide_in_from_bottom,R.anim.slide_out_to_bottom);
				break;
			case R.id.btn_submit: //提交订单

				double totalPrice = computeTotalPrice();
				// priceSending must be a numeric string, since parseDouble throws on null or
				// non-numeric text.
				double priceSendingDouble = Double.parseDouble(priceSending);

				// Checks run as empty cart, then below minimum, then login; a null list skips the
				// empty check. The shortfall is rounded to cents: minimum 20 and total 13.456
				// gives 6.544 → 654 → 6.54.
				if ( cart.getAll() != null && cart.getAll().size() == 0 ) {
					showToast("购物还没有东西哦~~");
				} else {
					if ( totalPrice < priceSendingDouble ) {
						showToast("还差" + Math.round((priceSendingDouble - totalPrice) * 100) / 100.0 + "元才可以配送哦~");
					} else {
						if ( !userSession.isLoggedIn() ) {
							showToast("您还没有登录呢~~");
							openActivity(UserLoginActivity.class);
						} else {
							// The total goes to SubmitOrderActivity as a string alongside the
							// delivery fee and store id.
							double orderMoney = computeTotalPrice();
							userSession.getUserId();
							final Intent intent = new Intent(getActivity(), SubmitOrderActivity.class);
							intent.putExtra("priceDistribution",priceDistribution); //商户配送费
							intent.putExtra("ordermoney","" + orderMoney); //商品合计
							intent.putExtra("storeId",storeId); //商店id
							startActivity(intent);
						}
					}
				}
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentLayout(R.layout.activity_detail);

		storeId = getIntent().getStringExtra("storeId");
		storeTitle = getIntent().getStringExtra("storeTitle");
		priceDistribution = getIntent().getStringExtra("priceDistribution");
		priceSending = getIntent().getStringExtra("priceSending");
		navBar.setTitle(storeTitle);
		cart = new CartDao(this);
		initViews();
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		// 退出该界面是要清空售货车
		if ( cart != null ) {
			cart.clear();
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshes the badge and total on return, so cart changes made while another screen was
		// in front appear.
		int cartCount = getCartCount();
		cartBadge.setText("" + cartCount);
		updateTotalPrice();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		// Records the nav bar's measured height, which is only meaningful once layout has run, as
		// it has when the window gains focus.
		bottomBarHeight = navBarParent.getMeasuredHeight();
		super.onWindowFocusChanged(hasFocus);
	}


}
