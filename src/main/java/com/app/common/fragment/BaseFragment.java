/*
 * Concrete fragment base with no members, inheriting everything from YYBaseFragment.
 */
package com.app.common.fragment;

public class BaseFragment extends YYBaseFragment {
}
