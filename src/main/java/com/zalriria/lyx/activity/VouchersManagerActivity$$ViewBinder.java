/*
 * ButterKnife view binder for VouchersManagerActivity: bind finds the required voucher TextView in
 * the source and assigns it to the target's mVoucherTxt field, and unbind clears that field so the
 * activity no longer holds the view.
 */
package com.zalriria.lyx.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalriria.lyx.R;

public class VouchersManagerActivity$$ViewBinder<T extends VouchersManagerActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.voucher, "field 'mVoucherTxt'");
        target.mVoucherTxt = (TextView) finder.castView(view, R.id.voucher, "field 'mVoucherTxt'");
    }

    @Override public void unbind(T target) {
        target.mVoucherTxt = null;
    }
}
