// Stand-in for the NetEase IM UIKit, written for this project.
package com.netease.nim.uikit.common.ui.recyclerview.loadmore;

/** The row shown while a list pages; the stand-in draws none. */
public abstract class LoadMoreView {
}
