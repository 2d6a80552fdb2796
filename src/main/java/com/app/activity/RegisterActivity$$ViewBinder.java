/*
 * Populates RegisterActivity's view fields from an inflated layout and clears them again. bind
 * looks up each view by resource id through the Finder and casts it to the declared field type.
 * unbind sets the same thirteen fields to null so the activity stops holding view references. The
 * two methods must stay in step: every field assigned in bind has to be nulled in unbind. Each
 * field name must match a field that RegisterActivity declares with package access.
 */
package com.app.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.chijiusong.o2otakeout.R;

// Generated code from Butter Knife. Do not modify!
public class RegisterActivity$$ViewBinder implements ButterKnife.ViewBinder<RegisterActivity> {
  /**
   * Each pair of lines does a required lookup, so a layout that lacks any listed id fails here
   * instead of leaving a null field. The quoted description names the field in that failure
   * message. castView converts the view to whatever type the target field declares, for example
   * CellView for cellLoginName or ImageView for ivCode.
   */
  @Override public void bind(final ButterKnife.Finder finder, final RegisterActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cell_login_name, "field 'cellLoginName'");
    target.cellLoginName = finder.castView(view, R.id.cell_login_name, "field 'cellLoginName'");
    view = finder.findRequiredView(source, R.id.cell_email, "field 'cellEmail'");
    target.cellEmail = finder.castView(view, R.id.cell_email, "field 'cellEmail'");
    view = finder.findRequiredView(source, R.id.cell_msg_info, "field 'cellMsgInfo'");
    target.cellMsgInfo = finder.castView(view, R.id.cell_msg_info, "field 'cellMsgInfo'");
    view = finder.findRequiredView(source, R.id.cell_password, "field 'cellPassword'");
    target.cellPassword = finder.castView(view, R.id.cell_password, "field 'cellPassword'");
    view = finder.findRequiredView(source, R.id.cell_repassword, "field 'cellRepassword'");
    target.cellRepassword = finder.castView(view, R.id.cell_repassword, "field 'cellRepassword'");
    view = finder.findRequiredView(source, R.id.textview_agree, "field 'textviewAgree'");
    target.textviewAgree = finder.castView(view, R.id.textview_agree, "field 'textviewAgree'");
    view = finder.findRequiredView(source, R.id.textview_licence, "field 'textviewLicence'");
    target.textviewLicence = finder.castView(view, R.id.textview_licence, "field 'textviewLicence'");
    view = finder.findRequiredView(source, R.id.button_submit, "field 'buttonSubmit'");
    target.buttonSubmit = finder.castView(view, R.id.button_submit, "field 'buttonSubmit'");
    view = finder.findRequiredView(source, R.id.btn_send_msg, "field 'btnSendMsg'");
    target.btnSendMsg = finder.castView(view, R.id.btn_send_msg, "field 'btnSendMsg'");
    view = finder.findRequiredView(source, R.id.rd_man, "field 'rdMan'");
    target.rdMan = finder.castView(view, R.id.rd_man, "field 'rdMan'");
    view = finder.findRequiredView(source, R.id.rd_women, "field 'rdWomen'");
    target.rdWomen = finder.castView(view, R.id.rd_women, "field 'rdWomen'");
    view = finder.findRequiredView(source, R.id.cell_picture_code, "field 'cellPictureCode'");
    target.cellPictureCode = finder.castView(view, R.id.cell_picture_code, "field 'cellPictureCode'");
    view = finder.findRequiredView(source, R.id.iv_code, "field 'ivCode'");
    target.ivCode = finder.castView(view, R.id.iv_code, "field 'ivCode'");
  }

  /**
   * The order matches bind, and nothing here touches the views themselves; it only drops the
   * references.
   */
  @Override public void unbind(RegisterActivity target) {
    target.cellLoginName = null;
    target.cellEmail = null;
    target.cellMsgInfo = null;
    target.cellPassword = null;
    target.cellRepassword = null;
    target.textviewAgree = null;
    target.textviewLicence = null;
    target.buttonSubmit = null;
    target.btnSendMsg = null;
    target.rdMan = null;
    target.rdWomen = null;
    target.cellPictureCode = null;
    target.ivCode = null;
  }
}
