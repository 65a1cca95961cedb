/*
 * Names Avatar as the type BaseConvert reads to rebuild JSON text.
 */
package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.evratix.baseproject.base.Avatar;

public class AvatarConvert extends BaseConvert<Avatar> {
}
