/*
 * Empty subclass of RxFragment, giving the app's fragments a shared RxLifecycle base.
 */
package com.evterio.zhaoqing.mvvm.base.fragment;

import com.trello.rxlifecycle4.components.support.RxFragment;

public class RxBaseFragment extends RxFragment {

}
