// Stand-in for the NetEase IM UIKit, written for this project (minimal working pieces the app uses).
package com.netease.nim.uikit.common.ui.recyclerview.loadmore;

public class MsgListFetchLoadMoreView extends LoadMoreView {
}
