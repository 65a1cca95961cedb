/*
 * Names List<String>, so stored JSON text comes back as a list of strings.
 */
package com.evratix.thinksnsplus.data.source.local.data_convert;

import java.util.List;

public class StringListConvert extends BaseConvert<List<String>> {
}
