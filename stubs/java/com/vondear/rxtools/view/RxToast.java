// Stand-in for RxTools (com.vondear.rxtools.view.RxToast): the same toasts as view.e_2.
package com.vondear.rxtools.view;

public class RxToast extends e_2 {
}
