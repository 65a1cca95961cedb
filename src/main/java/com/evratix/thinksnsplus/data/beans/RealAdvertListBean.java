package com.evratix.thinksnsplus.data.beans;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * A row of REAL_ADVERT_LIST_BEAN (see RealAdvertListBeanDao); nothing reads more than its key yet.
 */
public class RealAdvertListBean {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * A tapped advert: its link (link) opens in the browser; an advert without a link does nothing. type is the
     * advert's kind.
     */
    public static void handleAdervtClick(Context context, String link, String type) {
        if (TextUtils.isEmpty(link)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
