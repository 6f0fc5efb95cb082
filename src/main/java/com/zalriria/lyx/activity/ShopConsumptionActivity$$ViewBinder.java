/*
 * Binds the three views of ShopConsumptionActivity for ButterKnife. bind finds each id in source
 * as a required view, casts it to the field's type and assigns it to the target, and the quoted
 * text names that field in any error. unbind sets the same three fields back to null.
 */
package com.zalriria.lyx.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.zalriria.lyx.R;
import com.zalriria.lyx.ui.view.IndicatorEditText;
import com.zalriria.lyx.ui.view.IndicatorTextView;

public class ShopConsumptionActivity$$ViewBinder<T extends com.zalriria.lyx.activity.ShopConsumptionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_indicator_text, "field 'shopTxt'");
    target.shopTxt = finder.<IndicatorTextView>castView(view, R.id.shop_indicator_text, "field 'shopTxt'");
    view = finder.findRequiredView(source, R.id.money_indicator_edit, "field 'moneyETxt'");
    target.moneyETxt = finder.<IndicatorEditText>castView(view, R.id.money_indicator_edit, "field 'moneyETxt'");
    view = finder.findRequiredView(source, R.id.buy_btn, "field 'buyBtn'");
    target.buyBtn = finder.<Button>castView(view, R.id.buy_btn, "field 'buyBtn'");
  }

  @Override
  public void unbind(T target) {
    target.shopTxt = null;
    target.moneyETxt = null;
    target.buyBtn = null;
  }
}
