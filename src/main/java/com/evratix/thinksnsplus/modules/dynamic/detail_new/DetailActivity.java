package com.evratix.thinksnsplus.modules.dynamic.detail_new;

import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailActivity;

/**
 * A post's detail as the friend circle and the personal page open it: "bundle_page_type" picks how its header
 * shows the likers (DetailHeader.TYPE_PERSONAL as avatars, TYPE_FRIEND as names).
 */
public class DetailActivity extends DynamicDetailActivity {
}
