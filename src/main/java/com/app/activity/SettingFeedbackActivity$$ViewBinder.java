/*
 * Fills SettingFeedbackActivity's text box, counter and submit button by required id lookups cast
 * to each field's type, and nulls the same three fields on unbind.
 */
package com.app.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.chijiusong.o2otakeout.R;

// Generated code from Butter Knife. Do not modify!
public class SettingFeedbackActivity$$ViewBinder implements ButterKnife.ViewBinder<SettingFeedbackActivity> {
  @Override public void bind(final ButterKnife.Finder finder, final SettingFeedbackActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edittext_feedback, "field 'editTextFeedBack'");
    target.editTextFeedBack = finder.castView(view, R.id.edittext_feedback, "field 'editTextFeedBack'");
    view = finder.findRequiredView(source, R.id.textview_feedback_num, "field 'textviewNum'");
    target.textviewNum = finder.castView(view, R.id.textview_feedback_num, "field 'textviewNum'");
    // The field buttonSubmit is bound from the id button_feedback; because the field and id names
    // differ, both must change together.
    view = finder.findRequiredView(source, R.id.button_feedback, "field 'buttonSubmit'");
    target.buttonSubmit = finder.castView(view, R.id.button_feedback, "field 'buttonSubmit'");
  }

  @Override public void unbind(SettingFeedbackActivity target) {
    target.editTextFeedBack = null;
    target.textviewNum = null;
    target.buttonSubmit = null;
  }
}
