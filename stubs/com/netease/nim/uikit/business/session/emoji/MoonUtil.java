// Stand-in for the NetEase IM UIKit, written for this project.
package com.netease.nim.uikit.business.session.emoji;

import android.content.Context;
import android.text.SpannableString;

/** The stand-in has no emoticon pictures, so emoticon codes stay as the text they are. */
public class MoonUtil {
    public static SpannableString replaceEmoticons(Context context, String text, float scale, int align) {
        return new SpannableString(text == null ? "" : text);
    }
}
