/*
 * Names MineVipBean as the type BaseConvert's Gson rebuilds from text.
 */
package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.evratix.thinksnsplus.data.beans.vip.MineVipBean;

public class MineVipBeanConvert extends BaseConvert<MineVipBean> {
}
