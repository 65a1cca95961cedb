/*
 * Lists received answers with one row type: isForViewType accepts every item, and each row shows
 * the answerer's avatar, display name, answer text and creation time from the answer bean.
 */
package com.evratix.thinksnsplus.modules.qa.answer.recieve;

import android.content.Context;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * A received answer: who answered and the answer.
 */
public class QARecieveAnswerListAdapter extends MultiItemTypeAdapter<DynamicDetailBean> {
    public QARecieveAnswerListAdapter(Context context, List<DynamicDetailBean> datas) {
        super(context, datas);
        addItemViewDelegate(new ItemViewDelegate<DynamicDetailBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_dynamic_detail_comment;
            }

            @Override
            public boolean isForViewType(DynamicDetailBean item, int position) {
                // The only delegate, so it must accept every position.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, DynamicDetailBean answer, DynamicDetailBean lastT, int position, int itemCount) {
                // A missing user info is passed straight to loadUserHead; the name line below
                // falls back to an empty string in that case.
                ImageUtils.loadUserHead(answer.getUserInfoBean(), holder.getView(R.id.iv_headpic), false);
                holder.setText(R.id.tv_name, answer.getUserInfoBean() == null ? "" : answer.getUserInfoBean().getShowName());
                holder.setText(R.id.tv_content, answer.getFeed_content());
                // The time text is the raw created_at value, with no formatting here.
                holder.setText(R.id.tv_time, answer.getCreated_at());
            }
        });
    }
}
