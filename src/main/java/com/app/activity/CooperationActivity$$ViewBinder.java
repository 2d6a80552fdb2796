/*
 * Binds the merchant-cooperation form into CooperationActivity: eight CellView fields, a submit
 * TextView, two radio buttons and their radio group. bind fetches each view by id from the source
 * with findRequiredView and casts it to the field's type through castView. unbind clears all
 * twelve fields again.
 */
package com.app.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.chijiusong.o2otakeout.R;

public class CooperationActivity$$ViewBinder implements ViewBinder<CooperationActivity> {
  @Override public void bind(final Finder finder, final CooperationActivity target, Object source) {
    View view;
    // The eight cell lookups share one pattern: the id, the field and the description string must
    // name the same view, or the cast lands in the wrong field.
    view = finder.findRequiredView(source, R.id.cell_name, "field 'cellName'");
    target.cellName = finder.castView(view, R.id.cell_name, "field 'cellName'");
    view = finder.findRequiredView(source, R.id.cell_city, "field 'cellCity'");
    target.cellCity = finder.castView(view, R.id.cell_city, "field 'cellCity'");
    view = finder.findRequiredView(source, R.id.cell_countryside, "field 'cellCountryside'");
    target.cellCountryside = finder.castView(view, R.id.cell_countryside, "field 'cellCountryside'");
    view = finder.findRequiredView(source, R.id.cell_detail_address, "field 'cellDetailAddress'");
    target.cellDetailAddress = finder.castView(view, R.id.cell_detail_address, "field 'cellDetailAddress'");
    view = finder.findRequiredView(source, R.id.cell_contract, "field 'cellContract'");
    target.cellContract = finder.castView(view, R.id.cell_contract, "field 'cellContract'");
    view = finder.findRequiredView(source, R.id.cell_area, "field 'cellArea'");
    target.cellArea = finder.castView(view, R.id.cell_area, "field 'cellArea'");
    view = finder.findRequiredView(source, R.id.cell_store_type, "field 'cellStoreType'");
    target.cellStoreType = finder.castView(view, R.id.cell_store_type, "field 'cellStoreType'");
    view = finder.findRequiredView(source, R.id.cell_other_store, "field 'cellOtherStore'");
    target.cellOtherStore = finder.castView(view, R.id.cell_other_store, "field 'cellOtherStore'");
    // button_delete is the id CooperationActivity's onClick switches on to validate and submit the
    // form.
    view = finder.findRequiredView(source, R.id.button_delete, "field 'buttonDelete'");
    target.buttonDelete = finder.castView(view, R.id.button_delete, "field 'buttonDelete'");
    // rb_has and rb_nohas are the ids the activity's checked-change listener maps to a licence
    // value of 1 and 0.
    view = finder.findRequiredView(source, R.id.rb_has, "field 'rbHas'");
    target.rbHas = finder.castView(view, R.id.rb_has, "field 'rbHas'");
    view = finder.findRequiredView(source, R.id.rb_nohas, "field 'rbNohas'");
    target.rbNohas = finder.castView(view, R.id.rb_nohas, "field 'rbNohas'");
    // radioGroup is the field onCreate attaches the checked-change listener to, so it must be
    // bound first.
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
  }

  /**
   * Nulls exactly the twelve fields bind assigned, so the activity holds no reference to the views
   * after unbinding.
   */
  @Override public void unbind(CooperationActivity target) {
    target.cellName = null;
    target.cellCity = null;
    target.cellCountryside = null;
    target.cellDetailAddress = null;
    target.cellContract = null;
    target.cellArea = null;
    target.cellStoreType = null;
    target.cellOtherStore = null;
    target.buttonDelete = null;
    target.rbHas = null;
    target.rbNohas = null;
    target.radioGroup = null;
  }
}
