/*
 * Orders contacts by initial letter, with the "#" group placed last, and by display name within
 * the same initial.
 */
package com.evratix.thinksnsplus.modules.home.phonebook

import com.evratix.thinksnsplus.data.beans.ContactsBean

object ContactComparator : Comparator<ContactsBean> {
    override fun compare(lhs: ContactsBean, rhs: ContactsBean): Int {
        return if (lhs.initial == rhs.initial) {
            lhs.contact.displayName.compareTo(rhs.contact.displayName)
        } else {
            if ("#".equals(lhs.initial)) {
                1
            } else if ("#".equals(rhs.initial)) {
                -1
            } else {
                // Neither initial is "#" at this point, so plain string order applies: "A" sorts
                // before "B".
                lhs.initial!!.compareTo(rhs.initial!!)
            }
        }
    }
}
