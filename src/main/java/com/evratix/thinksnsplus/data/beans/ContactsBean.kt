package com.evratix.thinksnsplus.data.beans

import com.github.tamir7.contacts.Contact

/**
 * A phone-book contact matched with the registered user who has its mobile number; initial sorts and indexes it.
 */
class ContactsBean {
    lateinit var phone: String
    lateinit var contact: Contact
    lateinit var user: UserInfoBean
    var initial: String? = null
}
